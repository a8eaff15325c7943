// Stand-in for the AppCompat text helper (library not available here).
package textview;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
