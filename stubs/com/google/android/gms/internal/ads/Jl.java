// Stand-in for AndroidSwipeLayout SwipeItemRecyclerMangerImpl (GMA-looking name; library not available here): tracks open row SwipeLayouts, closes them all.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.WeakHashMap;

public class Jl {
    public final HashSet<SwipeLayout> d = new HashSet<>();
    private final WeakHashMap<SwipeLayout, Integer> positions = new WeakHashMap<>();

    public void a(View itemView, int position) {
        SwipeLayout layout = findSwipeLayout(itemView);
        if (layout == null) {
            return;
        }
        Integer previous = positions.put(layout, position);
        if (previous == null) {
            layout.x.add(new t1.a_2() {
                @Override
                public void a(SwipeLayout opened) {
                    // Opening one row always closes the others, since the library's Multiple mode
                    // is absent.
                    for (SwipeLayout other : d.toArray(new SwipeLayout[0])) {
                        if (other != opened) {
                            d.remove(other);
                            other.close();
                        }
                    }
                    d.add(opened);
                }

                @Override
                public void b(SwipeLayout closed) {
                    d.remove(closed);
                }
            });
        } else if (previous != position && d.remove(layout)) {
            layout.close();
        }
    }

    public void b() {
        SwipeLayout[] open = d.toArray(new SwipeLayout[0]);
        d.clear();
        for (SwipeLayout layout : open) {
            layout.close();
        }
    }

    private static SwipeLayout findSwipeLayout(View view) {
        if (view instanceof SwipeLayout) {
            return (SwipeLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
