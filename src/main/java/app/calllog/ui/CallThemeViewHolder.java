/*
 * Holds the two views a theme grid cell uses: the thumbnail that CallThemeAdapter loads, whose
 * scale type decides what a click does, and the checkmark for the saved theme.
 */
package app.calllog.ui;

import android.view.View;
import android.widget.ImageView;

import com.mitaLio.BrileTo.R;

import recycler.RecyclerViewHolder;

public final class CallThemeViewHolder extends RecyclerViewHolder {
    public final ImageView checkmark;
    public final ImageView thumbnail;

    public CallThemeViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.bgNew);
        this.checkmark = itemView.findViewById(R.id.imgSelect);
    }
}
