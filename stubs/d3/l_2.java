// Stand-in for the User Messaging Platform consent-form view (renamed; SDK not available here): q is the content view, a() sends a form event.
package d3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class l_2 extends FrameLayout {
    public final View q;
    public Object r;

    public l_2(Context context) {
        super(context);
        this.q = this;
    }

    // No form page is loaded in this stand-in, so there is nothing to receive the event.
    public void a(String event, String args) {
    }
}
