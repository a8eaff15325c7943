/*
 * Binds a Handler to the given looper and stores the service and a kind number beside it; since
 * handleMessage is not overridden, only posted Runnables do anything.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import com.mitaLio.BrileTo.PhoneCallServicesMore.CallService;

/**
 * CallService's handler on the main looper (kept as CallService.mainHandler).
 */
public final class SidebarListener extends Handler {
    public final CallService service;
    public final int kind;

    public SidebarListener(CallService service, Looper looper, int kind) {
        super(looper);
        this.service = service;
        this.kind = kind;
    }
}
