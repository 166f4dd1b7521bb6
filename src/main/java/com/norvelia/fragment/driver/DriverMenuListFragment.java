/*
 * Uses the driver menu array and puts the badge count on the row at the driver position constant.
 */
package com.norvelia.fragment.driver;

import com.norvelia.R;
import com.norvelia.fragment.MenuListFragment;
import com.norvelia.utils.AppConstants;

public class DriverMenuListFragment extends MenuListFragment {

    public DriverMenuListFragment() {
        super(R.array.driver_menu, AppConstants.NOTIFICATION_COUNT_DRIVER_POSITION);
    }
}
