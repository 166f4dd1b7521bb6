/*
 * Builds a menu list from a string-array resource and adds a count to one row. onCreateView keeps
 * the original rows in menuRows and a copy in shownRows, which backs the adapter.
 * setNotificationCount rebuilds the counted row from the original text each time, so counts never
 * pile up on an already counted row. Subclasses choose the array and row index through the
 * constructor.
 */
package com.norvelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvelia.R;
import com.norvelia.application.ApplicationController;
import com.norvelia.ui.AbstractFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sliding menu: the common header and the rows of a string array, with the notification count
 * on the notifications row.
 */
public abstract class MenuListFragment extends AbstractFragment {

    private final int menuArrayId;
    private final int notificationCountPosition;
    private String[] menuRows;
    private List<String> shownRows;
    private ArrayAdapter<String> menuAdapter;

    protected MenuListFragment(int menuArrayId, int notificationCountPosition) {
        this.menuArrayId = menuArrayId;
        this.notificationCountPosition = notificationCountPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        menuRows = getResources().getStringArray(menuArrayId);
        shownRows = new ArrayList<>(Arrays.asList(menuRows));
        menuAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, shownRows);
        ((ListView) view.findViewById(R.id.list_menu)).setAdapter(menuAdapter);
        initUI(view);
        // setNotificationCount needs menuRows, shownRows and menuAdapter, so it can only run once
        // onCreateView has built them.
        setNotificationCount(ApplicationController.BADGE_COUNT);
        return view;
    }

    /** Shows the count on the notifications row, and none at 0. */
    public void setNotificationCount(int count) {
        String row = menuRows[notificationCountPosition];
        // E.g. a row "Inbox" with count 3 shows "Inbox (3)"; a count of 0 or less restores
        // "Inbox".
        shownRows.set(notificationCountPosition, count > 0 ? row + " (" + count + ")" : row);
        menuAdapter.notifyDataSetChanged();
    }
}
