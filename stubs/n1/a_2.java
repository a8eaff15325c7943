// Stand-in for Glide BaseRequestOptions (library not available here): placeholder, error, centre crop, theme, signature, listener.
package n1;

import android.content.res.Resources;

import bitmaps.CenterTransform;
import bitmaps.SampleStrategy;
import options.CacheKey;

public class a_2 {
    protected int placeholderId;
    protected int errorId;
    protected boolean centerCrop;
    protected Resources.Theme theme;
    protected CacheKey signature;
    protected f_2 listener;

    public a_2() {
    }

    protected void copyFrom(a_2 other) {
        // Zero ids are not copied, while Glide's apply copies every option other set, zero
        // included.
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        if (other.centerCrop) centerCrop = true;
        if (other.theme != null) theme = other.theme;
        if (other.signature != null) signature = other.signature;
        if (other.listener != null) listener = other.listener;
    }

    public a_2 t(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public a_2 q(CacheKey signature) {
        this.signature = signature;
        return this;
    }

    public a_2 v(SampleStrategy strategy, CenterTransform transform) {
        // Both arguments are ignored, while Glide applies them.
        this.centerCrop = true;
        return this;
    }

    public a_2 l(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    public a_2 f(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public a_2 F(f_2 listener) {
        this.listener = listener;
        return this;
    }
}
