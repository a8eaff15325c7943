// Stand-in for Material AppBarLayout.OnOffsetChangedListener (library not available here).
package appbar;

import com.google.android.material.appbar.AppBarLayout;

public interface AppBarOffsetListener {
    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
}
