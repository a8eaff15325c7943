/*
 * Photo-load listener whose success callback only casts the resource to a Bitmap; failure does
 * nothing.
 */
package app.calllog.ui;

import Y0.w_2;

import android.graphics.Bitmap;

import n1.f_2;

public final class BitmapLoadListener implements f_2 {
    @Override
    public void a(Object resourceObj) {
        Bitmap bitmap = (Bitmap) resourceObj;
    }

    @Override
    public void l(w_2 e) {
    }
}
