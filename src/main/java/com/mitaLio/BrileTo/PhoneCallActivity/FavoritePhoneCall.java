/*
 * Lists contacts with a search field that filters them, narrowing the field to make room for a
 * clear button while a search is active. onCreate binds the views and reads the isFav extra into
 * showFavourites. It then posts two LayoutMeasurer tasks to run after layout, wires the key, text,
 * focus and clear listeners, and starts a contact load through RequestHelper that reports to
 * FavoriteListListener. animateSearchBar restores the wide field and animates only once all four
 * stored sizes are positive. The clear handler empties the filter and the text and drops focus.
 */
package com.mitaLio.BrileTo.PhoneCallActivity;

import app.brileto.listeners.ActionClickListener;
import app.brileto.listeners.FavoriteListListener;
import app.brileto.listeners.LayoutMeasurer;
import app.brileto.listeners.EnterKeyListener;
import app.brileto.listeners.SearchTextWatcher;
import app.brileto.listeners.FocusChangeListener;

import app.calllog.ui.ContactsListAdapter;

import anim.ResizeAnimation;

import util.AppUtils;

import requests.RequestHelper;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaLio.BrileTo.R;
import com.mitaLio.BrileTo.PhoneCallLibrary.Phone_ScrollView.EasyRecyclerViewSidebar;
import com.mitaLio.BrileTo.PhoneCallLibrary.PinnedHeaderListView;
import com.mitaLio.BrileTo.PhoneCallView.KeyboardEditText;

import base.ObserverHost;

public class FavoritePhoneCall extends ObserverHost {

    public LinearLayout searchBarLayout;
    public PinnedHeaderListView contactListView;
    public KeyboardEditText searchEditText;
    public TextView clearText;
    public TextView searchLabel;
    public EasyRecyclerViewSidebar sideBar;
    public ContactsListAdapter contactAdapter;
    public boolean showFavourites = false;
    public int lastSectionIndex = -1;
    /**
     * The four sizes start at 0, and animateSearchBar skips its animations until all of them are
     * above 0.
     */
    public int clearWidth = 0;
    public int clearHeight = 0;
    public int searchWidth = 0;
    public int searchHeight = 0;
    /**
     * Reset to false whenever the search bar is widened back.
     */
    public boolean searchActive = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_phonecall);
        searchBarLayout = findViewById(R.id.malamallmain_ll_search);
        contactListView = findViewById(R.id.malamallmain_lv_numbers);
        searchEditText = findViewById(R.id.malamalletSearch);
        clearText = findViewById(R.id.malamalltv_clear);
        searchLabel = findViewById(R.id.malamalltv_search);
        sideBar = findViewById(R.id.malamallmain_sidrbar);
        showFavourites = getIntent().getBooleanExtra("isFav", false);
        // Posting delays the work until after the first layout pass, when the views have real
        // sizes.
        searchLabel.post(new LayoutMeasurer(this, 0));
        searchEditText.post(new LayoutMeasurer(this, 1));
        searchEditText.setOnKeyListener(new EnterKeyListener(0, this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(0, this));
        searchEditText.setOnFocusChangeListener(new FocusChangeListener(0, this));
        clearText.setOnClickListener(new ActionClickListener(4, this));
        new RequestHelper(this).loadContacts(new FavoriteListListener(this));
    }

    // Widens the search field back and hides the clear button once both sizes are measured
    public final void animateSearchBar() {
        searchActive = false;
        if (searchWidth > 0 && searchHeight > 0 && clearWidth > 0 && clearHeight > 0) {
            // The field grows from its narrowed width to its full width. For example, with
            // searchWidth 300 and clearWidth 60 it goes from 300 - 60 - 10dp to 300 over 300 ms,
            // while the clear button shrinks from 60 to 0.
            Animation _searchWidthAnim = new ResizeAnimation(searchEditText,
                (searchWidth - clearWidth - AppUtils.dpToPx(10)), searchHeight, searchWidth,
                    searchHeight);
            _searchWidthAnim.setDuration(300);
            searchEditText.startAnimation(_searchWidthAnim);
            Animation _clearWidthAnim = new ResizeAnimation(clearText, clearWidth, clearHeight, 0, clearHeight);
            _clearWidthAnim.setDuration(300);
            clearText.startAnimation(_clearWidthAnim);
        }
    }

    public void malamalltv_clear_click(View _view) {
        // Requires contactAdapter to be assigned before the clear button is tapped.
        contactAdapter.filter.filter("");
        searchEditText.setText("");
        animateSearchBar();
        final InputMethodManager _inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        _inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        // Turning focusable off and back on takes focus away from the field while keeping it
        // tappable.
        searchEditText.setFocusable(false);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
    }

    @Override
    public final void onBackPressed() {
        // Calls super first, then sets the slide-out transition for the closing screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
