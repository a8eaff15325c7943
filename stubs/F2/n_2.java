// Stand-in for a Google Mobile Ads internal adapter loader (renamed; SDK not available here): a the context, b the registry, b() whether it is done.
package F2;

import android.content.Context;

public abstract class n_2 {
    public Context a;
    public A_2 b;

    public abstract boolean b();
}
