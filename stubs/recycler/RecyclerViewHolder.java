// Stand-in for AndroidX RecyclerView.ViewHolder (library not available here): one item view and its current adapter position.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder {
    public final View itemView;
    public final View a;
    public RecyclerView owner;

    public RecyclerViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
        this.a = itemView;
    }

    // -1 when the holder is not shown by a RecyclerView.
    public int getAdapterPosition() {
        return owner == null ? -1 : owner.indexOfHolder(this);
    }

    public int b() {
        return getAdapterPosition();
    }
}
