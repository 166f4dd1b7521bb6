package com.norvelia.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.norvelia.R;

/**
 * A FragmentActivity with a sliding menu beside its content.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    private DrawerLayout drawerLayout;
    private View menuFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        drawerLayout = findViewById(R.id.drawer_layout);
        menuFrame = findViewById(R.id.menu_frame);
    }

    /** Puts the menu fragment in the sliding menu and shows the menu. */
    protected void setMenuFragment(Fragment menuFragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, menuFragment).commit();
        drawerLayout.openDrawer(menuFrame, false);
    }

    /** Opens the menu when it is closed, and closes it when it is open. */
    public void toggle() {
        if (drawerLayout.isDrawerOpen(menuFrame)) {
            drawerLayout.closeDrawer(menuFrame, false);
        } else {
            drawerLayout.openDrawer(menuFrame, false);
        }
    }
}
