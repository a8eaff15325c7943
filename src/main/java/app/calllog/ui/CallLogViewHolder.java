/*
 * Looks up, once per inflated row, every view that CallLogAdapter fills in or attaches listeners
 * to, so binding a recycled row needs no further view searches.
 */
package app.calllog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.mitaLio.BrileTo.R;

import recycler.RecyclerViewHolder;

public final class CallLogViewHolder extends RecyclerViewHolder {
    public final LinearLayout container;
    public final ImageView detailButton;
    public final SwipeLayout swipeLayout;
    public final ImageView avatar;
    public final RelativeLayout copyArea;
    public final MaterialButton moreButton;
    public final TextView numberText;
    public final TextView nameText;
    public final TextView typeLabel;

    public CallLogViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the inflated row layout. A missing id leaves its field null, and
        // the first use of that field in CallLogAdapter throws a NullPointerException.
        container = itemView.findViewById(R.id.recent_conatiner);
        swipeLayout = itemView.findViewById(R.id.recent_swipe_container);
        nameText = itemView.findViewById(R.id.name);
        numberText = itemView.findViewById(R.id.number);
        avatar = itemView.findViewById(R.id.avatar);
        copyArea = itemView.findViewById(R.id.callLogContentArea);
        detailButton = itemView.findViewById(R.id.detailbtn);
        typeLabel = itemView.findViewById(R.id.callTypeLabel);
        moreButton = itemView.findViewById(R.id.moreBtn);
    }
}
