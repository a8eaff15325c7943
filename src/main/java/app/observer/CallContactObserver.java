/*
 * Forwards content-change callbacks to one listener and tags each one with "contact" or "call",
 * depending on which constructor built the observer. The kind field is fixed at construction and
 * selects both the tag and the cast applied to the shared listener field.
 */
package app.observer;

import android.database.ContentObserver;

import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;

import base.ObserverHost;

public final class CallContactObserver extends ContentObserver {
    // 0: reports contact changes to the screen; otherwise reports call changes to the listener
    public final int kind;
    public final ObserverHost listener;

    public CallContactObserver(TabScreenPhoneCall screen) {
        // With a null handler, onChange runs directly on the notifying thread instead of being
        // posted to a looper.
        super(null);
        this.kind = 0;
        this.listener = screen;
    }

    public CallContactObserver(ChangeListener listener) {
        super(null);
        this.kind = 1;
        this.listener = (ObserverHost) listener;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                super.onChange(selfChange);
                ((TabScreenPhoneCall) this.listener).notifyChange("contact");
                break;
            default:
                super.onChange(selfChange);
                ((ChangeListener) this.listener).notifyChange("call");
                break;
        }
    }
}
