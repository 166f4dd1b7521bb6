/*
 * Opens the sliding-menu screen with the driver's menu list, which the base class puts in the menu
 * frame and opens.
 */
package com.norvelia.driver;

import android.os.Bundle;

import com.norvelia.app.SlidingFragmentActivity;
import com.norvelia.fragment.driver.DriverMenuListFragment;

public class DriverMenuActivity extends SlidingFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragment(new DriverMenuListFragment());
    }
}
