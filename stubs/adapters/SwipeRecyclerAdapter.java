// Stand-in for AndroidSwipeLayout RecyclerSwipeAdapter (library not available here): an adapter whose rows' SwipeLayouts are tracked by one item manager.
package adapters;

import com.google.android.gms.internal.ads.Jl;

import recycler.RecyclerAdapter;

public abstract class SwipeRecyclerAdapter extends RecyclerAdapter {
    public final Jl itemManager = new Jl();
    public final Jl d = itemManager;
}
