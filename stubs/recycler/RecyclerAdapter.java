// Stand-in for AndroidX RecyclerView.Adapter (library not available here); the readable names and the short ones (a, d, e, f, c) lead to the same calls.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import l0.B_2;

public abstract class RecyclerAdapter {
    public final B_2 a_3 = new B_2();
    public final B_2 observable = a_3;

    public int getItemCount() {
        return a();
    }

    public int a() {
        return 0;
    }

    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return f(parent);
    }

    public RecyclerViewHolder f(ViewGroup parent) {
        // RecyclerView.Adapter makes creation abstract; here a subclass that overrides neither
        // name compiles and throws only when a holder is first requested.
        throw new IllegalStateException(getClass().getName() + " does not create view holders");
    }

    // Entry point used by RecyclerView for every bind.
    public void e(RecyclerViewHolder holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        d(holder, position);
    }

    public void d(RecyclerViewHolder holder, int position) {
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        a_3.registerObserver(observer);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        a_3.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        a_3.notifyChanged();
    }

    public void reload() {
        notifyDataSetChanged();
    }

    public void c() {
        notifyDataSetChanged();
    }
}
