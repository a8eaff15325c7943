// Stand-in for LiveEventBus (library not available here): one channel per key; posted values reach that key's observers on the main thread.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveEventBus {
    private static final HashMap<String, Channel> CHANNELS = new HashMap<>();

    public static Channel get(String key) {
        synchronized (CHANNELS) {
            Channel channel = CHANNELS.get(key);
            if (channel == null) {
                channel = new Channel();
                CHANNELS.put(key, channel);
            }
            return channel;
        }
    }

    public static final class Channel {
        private final CopyOnWriteArrayList<Observer<Object>> observers = new CopyOnWriteArrayList<>();

        Channel() {
        }

        // Only values posted after an observer is added reach it.
        public void observeForever(Observer<Object> observer) {
            observers.addIfAbsent(observer);
        }

        public void removeObserver(Observer<Object> observer) {
            observers.remove(observer);
        }

        public void post(Object value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(value);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> deliver(value));
            }
        }

        public void postDelay(Object value, long delayMs) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> deliver(value), delayMs);
        }

        private void deliver(Object value) {
            for (Observer<Object> observer : observers) {
                observer.onChanged(value);
            }
        }
    }
}
