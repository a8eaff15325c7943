// Stand-in for Glide RequestManager (library not available here): starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import n1.a_2;

public class RequestManager {
    // The decode type is the resource class given to the RequestBuilder; these options add nothing to it.
    public static final a_2 DECODE_TYPE_BITMAP = new a_2();
    public static final a_2 A_3 = DECODE_TYPE_BITMAP;
    public final Glide glide;
    public final Glide q;
    public final Context context;
    public final Context r;

    /**
     * Keeps only Glide and the context, whereas Glide's own RequestManager also registers with a
     * lifecycle to pause and resume its requests.
     */
    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.q = glide;
        this.context = context;
        this.r = context;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(glide, this, Drawable.class, context).G(model);
    }

    public RequestBuilder l(String model) {
        return load(model);
    }

    public RequestBuilder f(Bitmap bitmap) {
        return new RequestBuilder(glide, this, Drawable.class, context).G(bitmap);
    }
}
