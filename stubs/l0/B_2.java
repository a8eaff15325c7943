// Stand-in for AndroidX RecyclerView.AdapterDataObservable (library not available here): tells the attached views about adapter changes.
package l0;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import java.util.ArrayList;

public class B_2 {
    private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

    public void registerObserver(AdapterDataObserver observer) {
        // A repeat is ignored and null is accepted here, while Android's Observable throws on
        // both.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(AdapterDataObserver observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onChanged();
        }
    }

    public void notifyItemRemoved(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(position, 1);
        }
    }

    public void d(int position) {
        notifyItemRemoved(position);
    }

    public void c(int start, int count) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(start, count);
        }
    }
}
