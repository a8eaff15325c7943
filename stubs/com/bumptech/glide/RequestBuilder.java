// Stand-in for Glide RequestBuilder (library not available here): decodes the model with BitmapFactory off the main thread and delivers it on the callback executor.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import Y0.w_2;
import bitmaps.CenterTransform;
import bitmaps.SampleStrategy;
import n1.a_2;
import n1.f_2;

public class RequestBuilder extends a_2 {
    // The latest request per ImageView; an older request that finishes later is dropped.
    private static final Map<ImageView, Object> ACTIVE = Collections.synchronizedMap(new WeakHashMap<>());
    public final Context context;
    private final Glide glide;
    private final Class resourceClass;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.glide = glide;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder apply(a_2 options) {
        copyFrom(options);
        return this;
    }

    public RequestBuilder a(a_2 options) {
        return apply(options);
    }

    public RequestBuilder G(Object model) {
        this.model = model;
        return this;
    }

    public Object transform(SampleStrategy strategy, CenterTransform transform) {
        return v(strategy, transform);
    }

    // I() and b() are option calls whose Glide meaning is not known; they change nothing here.
    public RequestBuilder I() {
        return this;
    }

    public RequestBuilder b() {
        return this;
    }

    @Override
    public RequestBuilder F(f_2 listener) {
        super.F(listener);
        return this;
    }

    public void into(ImageView view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        Object token = new Object();
        // The older request is not cancelled: its decode still runs to the end and is only dropped
        // in deliver, whereas Glide clears it.
        ACTIVE.put(view, token);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        // The view's current size is used as it stands. Before layout it is 0x0, which gives a
        // full-size decode and no crop, whereas Glide waits until the view is measured.
        start(view, token, null, glide.mainExecutor, view.getWidth(), view.getHeight());
    }

    public void D(ImageView view) {
        into(view);
    }

    public void E(f_2 target, f_2 listener, a_2 options, Executor callbackExecutor) {
        if (options != this) {
            copyFrom(options);
        }
        if (listener != null) {
            this.listener = listener;
        }
        // Targets always get a full-size decode, because no size is asked of them; Glide's targets
        // report a size first.
        start(null, null, target, callbackExecutor, 0, 0);
    }

    private void start(ImageView view, Object token, f_2 target, Executor callbackExecutor, int width, int height) {
        f_2 requestListener = listener;
        // Every request reads and decodes afresh on the shared pool, with no memory or disk cache
        // such as Glide keeps.
        glide.decodeExecutor.execute(() -> {
            Object resource = null;
            w_2 failure = null;
            try {
                resource = load(width, height);
            } catch (Throwable error) {
                failure = new w_2("Failed to load resource: " + model, error);
            }
            Object loaded = resource;
            w_2 error = failure;
            callbackExecutor.execute(() -> deliver(view, token, target, requestListener, loaded, error));
        });
    }

    private void deliver(ImageView view, Object token, f_2 target, f_2 requestListener, Object resource, w_2 error) {
        if (view != null && ACTIVE.get(view) != token) {
            return;
        }
        if (error == null) {
            if (requestListener != null) requestListener.a(resource);
            if (view != null) {
                if (resource instanceof Bitmap) view.setImageBitmap((Bitmap) resource);
                else view.setImageDrawable((Drawable) resource);
            }
            if (target != null && target != requestListener) target.a(resource);
        } else {
            if (requestListener != null) requestListener.l(error);
            int fallback = errorId != 0 ? errorId : placeholderId;
            if (view != null && fallback != 0) view.setImageResource(fallback);
            if (target != null && target != requestListener) target.l(error);
        }
    }

    private Object load(int width, int height) throws IOException {
        Bitmap bitmap = decode(width, height);
        if (centerCrop && width > 0 && height > 0) {
            bitmap = centerCrop(bitmap, width, height);
        }
        // Any class other than Bitmap gets a BitmapDrawable, so an animated image shows only the
        // frame BitmapFactory decodes, unlike Glide's GifDrawable.
        return resourceClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    private Bitmap decode(int width, int height) throws IOException {
        if (model instanceof Bitmap) return (Bitmap) model;
        if (model instanceof Integer) return decodeResource((Integer) model, width, height);
        Uri uri = null;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof String && !((String) model).startsWith("/")) {
            uri = Uri.parse((String) model);
        }
        if (uri != null && ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())) {
            return decodeResource(resourceId(uri), width, height);
        }
        byte[] bytes = readBytes(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        // Only power-of-two subsampling is done, never Glide's exact rescale. For example, a
        // 4000x3000 image for a 900x600 view gives sample 2 (2000≥900, 1500≥600), then 4
        // (1000≥900, 750≥600). It stops there because 500<900, so the decode is 1000x750.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("BitmapFactory could not decode " + model);
        }
        return bitmap;
    }

    private byte[] readBytes(Uri uri) throws IOException {
        InputStream in;
        String scheme = uri == null ? null : uri.getScheme();
        if (model instanceof File) {
            in = new FileInputStream((File) model);
        } else if (uri == null || scheme == null) {
            in = new FileInputStream(String.valueOf(model));
        } else if ("file".equals(scheme)) {
            in = new FileInputStream(uri.getPath());
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + uri);
            }
            in = connection.getInputStream();
        } else {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new FileNotFoundException("No stream for " + uri);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    // android.resource://package/<id> or android.resource://package/<type>/<name>
    private int resourceId(Uri uri) throws IOException {
        java.util.List<String> segments = uri.getPathSegments();
        int id = 0;
        if (segments.size() == 1) {
            try {
                id = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException ignored) {
            }
        } else if (segments.size() == 2) {
            id = context.getResources().getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
        }
        if (id == 0) throw new FileNotFoundException("No resource for " + uri);
        return id;
    }

    private Bitmap decodeResource(int id, int width, int height) throws IOException {
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(id, theme != null ? theme : context.getTheme());
        if (drawable == null) throw new IOException("No drawable for resource " + id);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(width, 1);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(height, 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Scales the bitmap to cover width x height and crops the overflow evenly from both sides.
    private static Bitmap centerCrop(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) return source;
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }
}
