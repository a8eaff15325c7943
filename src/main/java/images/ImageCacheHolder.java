/*
 * A single eagerly created instance owns the photo cache, and a static helper turns any photo into
 * a round, square ARGB_8888 bitmap.
 */
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import q.f_2;

/**
 * Process-wide holder of the contact photo cache, plus the round crop used for contact photos in
 * notifications.
 */
public final class ImageCacheHolder {
    /**
     * Created when the class loads, and the private constructor allows no other instance, so every
     * screen shares one cache.
     */
    public static final ImageCacheHolder instance = new ImageCacheHolder();

    /** Contact photos keyed by photo URI (the favourites tab appends "fav"). */
    public final f_2 cache = new f_2(64);

    private ImageCacheHolder() {
    }

    /**
     * Crops the photo to a centred circle. A null photo (contact without one) throws, so callers
     * fall back to their placeholder.
     */
    public static Bitmap process(Bitmap source) {
        if (source == null) {
            throw new IllegalArgumentException("no photo");
        }
        // The circle's diameter is the shorter side, e.g. a 300 by 200 photo gives a 200 by 200
        // output.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifting the shader centres the crop: for 300 by 200 the offset is (-50, 0), so source
        // columns 50 to 249 fill the circle.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Only the circle is painted, so the corners stay transparent; anti-aliasing smooths its
        // edge.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
