/*
 * Mutable box around a single Cursor that stays null until a caller stores one.
 */
package app.ads.remote;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor = null;
}
