package com.google.android.gms.internal.ads;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Incoming-call flash: blinks the camera torch (CameraManager.setTorchMode). A plain stand-in for
 * the device's LED; devices without a flash unit do nothing.
 */
public final class xo {
    private static final long BLINK_MS = 300L;
    private static xo instance;

    private final CameraManager cameraManager;
    private final Handler handler;
    private String cameraId;
    private int remaining;
    private boolean torchOn;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            if (!torchOn && remaining == 0) {
                return;
            }
            torchOn = !torchOn;
            setTorch(torchOn);
            // One blink is torch on then off; -1 keeps blinking until b(0).
            if (!torchOn && remaining > 0) {
                remaining--;
            }
            if (torchOn || remaining != 0) {
                handler.postDelayed(this, BLINK_MS);
            }
        }
    };

    private xo(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        HandlerThread thread = new HandlerThread("call-flash");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized xo a(Context context) {
        if (instance == null) {
            instance = new xo(context);
        }
        return instance;
    }

    /** Blinks times times; -1 blinks until stopped, 0 stops and turns the torch off. */
    public void b(int times) {
        handler.post(() -> {
            handler.removeCallbacks(blink);
            remaining = times;
            if (times == 0) {
                if (torchOn) {
                    torchOn = false;
                    setTorch(false);
                }
                return;
            }
            blink.run();
        });
    }

    private void setTorch(boolean on) {
        try {
            String id = findFlashCamera();
            if (id != null) {
                cameraManager.setTorchMode(id, on);
            }
        } catch (CameraAccessException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private String findFlashCamera() throws CameraAccessException {
        if (cameraId == null && cameraManager != null) {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    cameraId = id;
                    break;
                }
            }
        }
        return cameraId;
    }
}
