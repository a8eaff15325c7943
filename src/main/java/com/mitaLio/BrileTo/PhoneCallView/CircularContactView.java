/*
 * Stacks two children that both fill the frame: a TextView showing an initial on a recolourable
 * oval, and over it a PhotoView for the photo. The whole view is clipped to an oval outline.
 * PhotoView reports every image change back to the avatar, which shows the initial only while no
 * image is set, so callers never toggle visibility themselves. showInitial and showPlaceholder set
 * colour and text together, while setImageBitmap and setImageResource go straight to the photo.
 */
package com.mitaLio.BrileTo.PhoneCallView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaLio.BrileTo.R;

/**
 * Round contact avatar: the contact photo cropped to a circle or, without a photo, an initial (or
 * a placeholder icon) on a coloured circle. Setting an image on the inner ImageView, directly or
 * through getImageView(), hides the initial; showing an initial clears the image.
 */
public class CircularContactView extends FrameLayout {
    public final ImageView imageView;
    public final TextView letterView;
    /**
     * One drawable is the letter's background for the view's whole life, so showInitial and
     * showPlaceholder recolour it in place instead of building a new background.
     */
    private final GradientDrawable circle = new GradientDrawable();

    public CircularContactView(Context context) {
        this(context, null);
    }

    public CircularContactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.GRAY);
        letterView = new TextView(context);
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(Color.WHITE);
        letterView.setBackground(circle);
        // Added first, so the FrameLayout draws it below the photo, which covers it whenever an
        // image is set.
        addView(letterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The photo view gets this avatar so that its image setters can switch the initial's
        // visibility.
        imageView = new PhotoView(context, this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clipping to the outline crops both children, so a square photo and the letter background
        // both render round; outline clipping needs API 21 or later.
        setOutlineProvider(new OvalOutline());
        setClipToOutline(true);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return letterView;
    }

    /** Text size of the initial, in sp. */
    public void setTextSize(float size) {
        letterView.setTextSize(size);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /** Shows letter on a circle of color. */
    public void showInitial(String letter, int color) {
        // Clearing the image goes through PhotoView.setImageDrawable, which reports no image and
        // makes the letter visible before the colour and text change.
        imageView.setImageDrawable(null);
        circle.setColor(color);
        letterView.setText(letter);
    }

    public void setLetter(String letter, int color) {
        // Same effect as showInitial, under a second name.
        showInitial(letter, color);
    }

    /** A person icon on a circle of color, for contacts without a name. */
    public void showPlaceholder(int color) {
        circle.setColor(color);
        // Empty text so no earlier initial lingers; the non-zero resource set next makes PhotoView
        // hide the letter view.
        letterView.setText("");
        imageView.setImageResource(R.drawable.person_pin);
    }

    private void onImageChanged(boolean hasImage) {
        // INVISIBLE rather than GONE keeps the letter view laid out, so showing it again needs no
        // relayout.
        letterView.setVisibility(hasImage ? View.INVISIBLE : View.VISIBLE);
    }

    /** The avatar's outline: the oval of its bounds, to which it is clipped. */
    private static final class OvalOutline extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            // The oval follows the current size, e.g. 120 by 80 gives an ellipse, so a round
            // avatar needs equal width and height.
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    }

    /** The photo view; tells the avatar whenever its image changes. */
    private static final class PhotoView extends ImageView {
        private final CircularContactView owner;

        PhotoView(Context context, CircularContactView owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            // owner is assigned only after super(context) returns, so a call made while
            // ImageView's constructor runs would see null here.
            if (owner != null) {
                owner.onImageChanged(drawable != null);
            }
        }

        @Override
        public void setImageResource(int resId) {
            super.setImageResource(resId);
            // A resource id of 0 counts as no image.
            owner.onImageChanged(resId != 0);
        }

        @Override
        public void setImageURI(Uri uri) {
            super.setImageURI(uri);
            // The resulting drawable is checked instead of the URI, so a URI that yields no image
            // keeps the initial visible.
            owner.onImageChanged(getDrawable() != null);
        }
    }
}
