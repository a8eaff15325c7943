/*
 * Recycler adapter for blocked contacts. Each bind shows the name or, lacking one, the number,
 * then draws the photo in one of three ways: a bitmap request for a stored photo URI, a fixed
 * drawable when there is no name, or the name's initial. It then wires the unblock button. The
 * contacts list is shared with BlockedContactClickListener, which removes entries from it and
 * notifies this adapter.
 */
package app.calllog.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import colors.ColorUtils;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;
import model.BlockedContact;

public final class BlockedContactsAdapter extends RecyclerAdapter {
    public final Activity activity;
    /**
     * Shared with the click listeners, which remove unblocked contacts from it in place.
     */
    public ArrayList contacts;

    public BlockedContactsAdapter(Activity activity, ArrayList contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public final int a() {
        return contacts.size();
    }

    @Override
    public final void d(RecyclerViewHolder holder, int position) {
        BlockedContactViewHolder viewHolder = (BlockedContactViewHolder) holder;
        MaterialTextView nameView = viewHolder.nameView;
        MaterialTextView numberView = viewHolder.numberView;
        BlockedContact contact = (BlockedContact) contacts.get(position);
        String name = contact.name;
        Uri photoUri = contact.photoUri;
        String number = contact.number;

        // A contact without a name shows its number in the name line and hides the number line, so
        // the number never appears twice.
        if (name == null) {
            nameView.setText(number);
            numberView.setVisibility(View.GONE);
        } else {
            nameView.setText(name);
            numberView.setVisibility(View.VISIBLE);
        }

        CircularContactView photoView = viewHolder.photoView;
        // The number text is set even when its line is hidden, so a recycled row shows correct
        // text if made visible again.
        numberView.setText(number);

        if (photoUri != null) {
            ImageView imageView = photoView.getImageView();
            com.bumptech.glide.RequestManager glideManager = com.bumptech.glide.Glide.with(imageView.getContext());
            glideManager.getClass();
            // The request builder is created for Bitmap output from the Glide instance and context
            // of the image view's manager.
            com.bumptech.glide.RequestBuilder requestBuilder = new com.bumptech.glide.RequestBuilder(glideManager.glide, glideManager, Bitmap.class, glideManager.context)
                    .apply(com.bumptech.glide.RequestManager.DECODE_TYPE_BITMAP);

            n1.a_2 request = requestBuilder.G(photoUri);

            // Resource URIs also key the request on the theme, the app version and the night mode
            if ("android.resource".equals(photoUri.getScheme())) {
                Context context = requestBuilder.context;
                n1.a_2 themedRequest = request.t(context.getTheme());
                String packageName = context.getPackageName();
                // Shared map from package name to version signature, so the package lookup below
                // runs once per package rather than once per bind.
                ConcurrentHashMap versionCache = q1.b_2.a;
                options.CacheKey signature = (options.CacheKey) versionCache.get(packageName);

                if (signature == null) {
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    }
                    // The version code becomes the signature, e.g. versionCode 42 gives "42". If
                    // the package can't be resolved, a random UUID is used instead, and it is then
                    // cached like any other signature.
                    String versionString = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                    signature = new q1.d_2(versionString);
                    // putIfAbsent keeps whichever signature was stored first when two binds race,
                    // so every request uses the same one.
                    options.CacheKey prev = (options.CacheKey) versionCache.putIfAbsent(packageName, signature);
                    if (prev != null) {
                        signature = prev;
                    }
                }

                // Masking uiMode with UI_MODE_NIGHT_MASK (0x30) keeps only the night-mode bits. For
                // example, 0x21 becomes 0x20, so switching between day and night gives a different
                // key.
                int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                request = themedRequest.q(new q1.a_2(nightMode, signature));
            }

            request.getClass();
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request
                .v(bitmaps.SampleStrategy.c, new bitmaps.CenterTransform()))
                .l(2131230894))
                .f(2131230894))
                .F(new BitmapLoadListener())
                .into(imageView);
        } else if (name == null) {
            // No photo and no name: the same drawable id that was passed to l and f on the photo
            // request.
            photoView.getImageView().setImageResource(2131230894);
        } else {
            // The initial is the first character, uppercased in the default locale, e.g. "alice"
            // gives "A"; an empty name gives an empty initial.
            String initial = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
            photoView.showInitial(initial, ColorUtils.getColor(activity, 2131100468));
        }

        // Mode 1 makes a tap open the confirm dialog rather than unblock at once.
        viewHolder.unblockButton.setOnClickListener(new BlockedContactClickListener(this, contact, viewHolder, 1));
    }

    @Override
    public final void e(RecyclerViewHolder holder, int position) {
        // Binding here is the same as d for the given holder and position.
        d((BlockedContactViewHolder) holder, position);
    }

    @Override
    public final RecyclerViewHolder f(ViewGroup parent) {
        // The row layout is inflated with the parent for its layout params but not attached to it.
        return new BlockedContactViewHolder(
            LayoutInflater.from(activity).inflate(2131558481, parent, false)
        );
    }
}
