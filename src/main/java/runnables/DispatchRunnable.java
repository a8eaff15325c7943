/*
 * Blocks one number and then refreshes the block-list screen. The block call runs first, on
 * whatever thread runs this job. A one-item reactive chain then reloads the list on the io
 * scheduler and hands the result to the main thread for the screen's holder.
 */
package runnables;

import app.ads.remote.DialerUtils;
import app.brileto.listeners.BlockCallHolder;
import app.calls.CallTask;
import app.calls.ContactsPresenter;

import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;

import mainthread.MainThreadSchedulers;
import reactive.ReactiveSource;
import schedulers.BackgroundSchedulers;

/**
 * Background job of the block list (kind 12): blocks a typed number, then reloads the block list
 * the same way the screen loads it on resume.
 */
public final class DispatchRunnable implements Runnable {
    public final BlockCallPhoneCall activity;
    public final String number;
    public final int kind;

    public DispatchRunnable(BlockCallPhoneCall activity, String number, int kind, boolean unused) {
        this.activity = activity;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The number is blocked before the reload starts, so the reloaded list already includes
        // it.
        DialerUtils.blockNumber(activity, number);
        CallTask task = new CallTask(activity);
        new ReactiveSource(1)
                .map(new ContactsPresenter(17, task))
                .subscribeOn(BackgroundSchedulers.io)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new CallTask(task, new BlockCallHolder(activity), 21, false));
    }
}
