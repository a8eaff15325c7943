// Stand-in for the User Messaging Platform ConsentForm (renamed; SDK not available here): never built, as no form is available.
package d3;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class h {
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<Object> k = new AtomicReference<>();
    public final ActivityHolder b = new ActivityHolder();
    public boolean l;
    public l_2 g;
    public Application a;
    public Dialog f;

    public static final class ActivityHolder {
        public Activity a;
    }
}
