// Stand-in for AndroidX RecyclerView OrientationHelper (library not available here).
package androidx.emoji2.text;

import android.view.View;

public abstract class g_2 {
    // total space
    public abstract int l();

    // decorated end
    public abstract int b(View view);

    // decorated start
    public abstract int e(View view);

    // start after padding
    public abstract int k();
}
