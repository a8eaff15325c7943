/*
 * Handles long presses in two unrelated roles chosen by mode. Mode 0 treats the owner as a
 * DialerKeypadController and appends "+". Any other mode treats it as a SwipeLayout and, when the
 * row is closed, forwards the press to the enclosing list as an item long press. The event is
 * reported as consumed in every case.
 */
package app.dialer.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.daimajia.swipe.SwipeLayout;

import java.lang.reflect.Method;

import swipe.SwipeStatus;

public final class LongPressListener implements View.OnLongClickListener {
    public final int mode;
    /**
     * Typed as Object because its real type depends on mode; a mismatched pair fails with a
     * ClassCastException.
     */
    public final Object owner;

    public LongPressListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View ignored) {
        switch (this.mode) {

            // ---- Zero key long-press -> inserts "+" ----
            case 0:
                ((DialerKeypadController) owner).appendDigit("+");
                return true;

            // ---- Closed swipe row long-press -> long-press of the parent list ----
            default:
                SwipeLayout swipe = (SwipeLayout) owner;
                // Rows that are not fully closed ignore the press.
                if (swipe.getOpenStatus() == SwipeStatus.Close) {
                    ViewParent parent = swipe.getParent();
                    if (parent instanceof AdapterView) {
                        AdapterView adapterView = (AdapterView) parent;
                        int position = adapterView.getPositionForView(swipe);
                        // -1 means the row is not currently bound to a list position.
                        if (position != -1) {
                            long itemId = adapterView.getItemIdAtPosition(position);
                            boolean result = false;
                            try {
                                Class<?>[] paramTypes = new Class[]{View.class, Integer.TYPE, Long.TYPE};
                                // Calls the list's non-public performLongPress by reflection so
                                // the normal item long-press handling runs for the row. If the
                                // parent is not an AbsListView or the method is absent, the
                                // exception sends control to the fallback.
                                Method performLongPress = AbsListView.class.getDeclaredMethod("performLongPress", paramTypes);
                                performLongPress.setAccessible(true);
                                Object invokeResult = performLongPress.invoke(adapterView, swipe, position, itemId);
                                Boolean isLongClickDetectedObj = (Boolean) invokeResult;
                                boolean isLongPressDetected = isLongClickDetectedObj;
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                if (adapterView.getOnItemLongClickListener() != null) {
                                    result = adapterView.getOnItemLongClickListener()
                                            .onItemLongClick(adapterView, swipe, position, itemId);
                                }
                                // The haptic feedback fires only when the listener reports that it
                                // handled the press.
                                if (result) {
                                    adapterView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                                }
                            }
                        }
                    }
                }
                return true;
        }
    }
}
