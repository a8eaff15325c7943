/*
 * Sets up the contacts search header. It finds the header views, posts ViewSizeTask runs that
 * record the title view and search field sizes after layout, and attaches key, text, focus and
 * click listeners to the field and buttons. animateSearchBarOut uses those recorded sizes to widen
 * the field and collapse the clear button. showSearchBar brings the header forward and triggers a
 * clear when text remains.
 */
package app.dialer.ui;

import app.brileto.listeners.EnterKeyListener;
import app.brileto.listeners.FocusChangeListener;
import app.brileto.listeners.SearchTextWatcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.ResizeAnimation;

import app.calllog.ui.ContactsListAdapter;

import com.mitaLio.BrileTo.PhoneCallActivity.TabScreenPhoneCall;
import com.mitaLio.BrileTo.PhoneCallLibrary.Phone_ScrollView.EasyRecyclerViewSidebar;
import com.mitaLio.BrileTo.PhoneCallLibrary.PinnedHeaderListView;
import com.mitaLio.BrileTo.PhoneCallView.KeyboardEditText;

import util.AppUtils;

public final class SearchBarController {

    public final TabScreenPhoneCall activity;

    // Views
    public final RelativeLayout headerLayout;
    public final LinearLayout buttonBar;
    public final PinnedHeaderListView contactList;
    public final TextView clearButton;
    public final TextView titleView;
    public final EasyRecyclerViewSidebar sidebar;
    public final ImageView addContactButton;
    public final KeyboardEditText searchField;

    // Track view sizes for animations
    public int pendingWidth = 0;
    /**
     * Despite the name, this is filled from titleView's size by ViewSizeTask mode 0, and it stays
     * zero until that posted task runs.
     */
    public int clearButtonWidth = 0;
    public int clearButtonHeight = 0;
    public int searchFieldWidth = 0;
    public int searchFieldHeight = 0;
    public boolean animating = false;
    /**
     * Null until assigned elsewhere; the clear handler checks it before filtering.
     */
    public ContactsListAdapter filterAdapter;

    public SearchBarController(TabScreenPhoneCall activity) {
        this.activity = activity;

        this.headerLayout = activity.findViewById(2131362440);
        this.buttonBar = activity.findViewById(2131362449);
        this.contactList = activity.findViewById(2131362447);
        this.clearButton = activity.findViewById(2131362445);
        this.titleView = activity.findViewById(2131362446);
        this.sidebar = activity.findViewById(2131362448);
        this.addContactButton = activity.findViewById(2131362441);
        this.searchField = activity.findViewById(2131362444);

        // Posting defers the measurement until the views have been laid out, when getWidth and
        // getHeight return real sizes.
        this.titleView.post(new ViewSizeTask(this, 0));
        this.searchField.post(new ViewSizeTask(this, 1));

        // The add-contact button uses mode 0, which opens the add-contact screen.
        this.addContactButton.setOnClickListener(new CallScreenClickListener(this, 0));
        this.searchField.setOnKeyListener(new EnterKeyListener(1, this));
        this.searchField.addTextChangedListener(new SearchTextWatcher(1, this));
        this.searchField.setOnFocusChangeListener(new FocusChangeListener(1, this));
        this.clearButton.setOnClickListener(new CallScreenClickListener(this, 1));
    }

    public final void animateSearchBarOut() {
        animating = false;
        // Until both ViewSizeTask runs have stored positive sizes, the method only resets
        // animating and skips the animation.
        if (searchFieldWidth <= 0 || searchFieldHeight <= 0 || clearButtonWidth <= 0 || clearButtonHeight <= 0) {
            return;
        }
        // Widen the search field from the shorter width back to its full width
        float shrinkWidth = (searchFieldWidth - clearButtonWidth) - AppUtils.dpToPx(10);
        float height = searchFieldHeight;

        // Resize animation for the search field
        ResizeAnimation fieldShrink = new ResizeAnimation(
                searchField, shrinkWidth, height,
                searchFieldWidth, height);
        fieldShrink.setDuration(300L);
        searchField.startAnimation(fieldShrink);

        // Hide the clear button (shrink from full width to 0)
        float btnWidth = clearButtonWidth;
        float btnHeight = clearButtonHeight;
        // The clear button shrinks from its recorded width to zero at constant height over the
        // same 300 ms.
        ResizeAnimation btnShrink = new ResizeAnimation(
                clearButton, btnWidth, btnHeight,
                0.0f, btnHeight);
        btnShrink.setDuration(300L);
        clearButton.startAnimation(btnShrink);
    }

    /**
     * bringToFront keeps the header above sibling views.
     */
    public final void showSearchBar() {
        headerLayout.setVisibility(View.VISIBLE);
        headerLayout.bringToFront();
        // A non-empty query is cleared by clicking the clear button, which runs the
        // CallScreenClickListener clear path instead of repeating it here.
        if (!searchField.getEditableText().toString().equals("")) {
            clearButton.performClick();
        }
    }
}
