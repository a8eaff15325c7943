// Stand-in for the Google Mobile Ads audio-sink event Runnable (SDK not available here): the listener takes no release event here.
package com.google.android.gms.internal.ads;

import audiosink.AudioSinkListener;

public final class cn implements Runnable {
    public cn(AudioSinkListener listener, int kind, zF payload) {
    }

    @Override
    public void run() {
    }
}
