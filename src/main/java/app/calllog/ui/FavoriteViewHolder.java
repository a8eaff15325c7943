/*
 * Row holder for the swipeable favorites list. It looks up the swipe layout, photo, name and label
 * views, the row container, the info button and the delete button once, from the inflated row.
 * FavoritesAdapter attaches a swipe listener and click handlers to these on every bind.
 */
package app.calllog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.mitaLio.BrileTo.PhoneCallView.CircularContactView;

import recycler.RecyclerViewHolder;

public final class FavoriteViewHolder extends RecyclerViewHolder {
    public static final int DEFAULT_FLAGS = 0;

    public final CircularContactView photoView;
    public final LinearLayout deleteButton;
    /**
     * Despite its name, the adapter fills this with the contact's label, not its number.
     */
    public final TextView numberView;
    public final RelativeLayout rowView;
    public final SwipeLayout swipeLayout;
    public final TextView nameView;
    public final ImageView infoButton;

    public FavoriteViewHolder(View view) {
        super(view);

        this.swipeLayout = (SwipeLayout) view.findViewById(2131362500);
        this.photoView = (CircularContactView) view.findViewById(2131362494);
        this.infoButton = (ImageView) view.findViewById(2131362508);
        this.nameView = (TextView) view.findViewById(2131362544);
        this.numberView = (TextView) view.findViewById(2131362545);
        this.rowView = (RelativeLayout) view.findViewById(2131362542);
        this.deleteButton = (LinearLayout) view.findViewById(2131362501);
    }
}
