// Stand-in for the Google Mobile Ads flag registry (SDK not available here): every flag reads its default.
package flags;

import com.google.android.gms.internal.ads.v7;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    public static final class Store {
        public Object get(v7 flag) {
            return flag.p();
        }
    }
}
