/*
 * Uses the passenger menu array and puts the badge count on the row at the passenger position
 * constant.
 */
package com.norvelia.fragment.passenger;

import com.norvelia.R;
import com.norvelia.fragment.MenuListFragment;
import com.norvelia.utils.AppConstants;

public class PassengerMenuListFragment extends MenuListFragment {

    public PassengerMenuListFragment() {
        super(R.array.passenger_menu, AppConstants.NOTIFICATION_COUNT_POSITION);
    }
}
