// Stand-in for AndroidX ViewCompat (library not available here).
package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    public static float elevationOf(View view) {
        return view.getElevation();
    }
}
