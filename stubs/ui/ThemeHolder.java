// Stand-in for an unidentified theme holder (library not available here).
package ui;

import android.content.Context;

public class ThemeHolder {
    public final Context context;

    public ThemeHolder(Context context) {
        this.context = context;
    }
}
