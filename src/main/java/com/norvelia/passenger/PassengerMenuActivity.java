/*
 * Opens the sliding-menu screen with the passenger's menu list, which the base class puts in the
 * menu frame and opens.
 */
package com.norvelia.passenger;

import android.os.Bundle;

import com.norvelia.app.SlidingFragmentActivity;
import com.norvelia.fragment.passenger.PassengerMenuListFragment;

public class PassengerMenuActivity extends SlidingFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMenuFragment(new PassengerMenuListFragment());
    }
}
