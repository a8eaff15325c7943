// Stand-in for emoji2 EmojiEditableFactory (library not available here): the framework Editable.Factory, shared through instance.
package textwatch;

import android.text.Editable;

public class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;
}
