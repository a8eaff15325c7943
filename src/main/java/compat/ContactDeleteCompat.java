/*
 * Deletes every row the content URI matches, with no selection, and returns how many rows were
 * removed.
 */
package compat;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

/**
 * API 30 form of ContentResolver.delete (extras instead of a selection).
 */
public final class ContactDeleteCompat {
    private ContactDeleteCompat() {
    }

    public static int delete(ContentResolver resolver, Uri uri) {
        // The cast picks the Bundle overload over delete(Uri, String, String[]).
        return resolver.delete(uri, (Bundle) null);
    }
}
