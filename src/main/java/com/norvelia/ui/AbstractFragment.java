/*
 * Base fragment that sets up shared helpers and a badge-count receiver in onCreate, removes the
 * receiver in onDestroy, and in initUI(View) wires a common header with fonts, the menu toggle,
 * the driver on-duty button and the notification badge. Each FragmentHelper method forwards to one
 * ActivityHelperImpl, so these methods only work after onCreate. The badge count lives in the
 * static ApplicationController.BADGE_COUNT. The receiver writes it on every broadcast, and initUI
 * reads it so that a newly built screen starts with the latest value. Subclasses must call
 * initUI(View) after onCreate, because it reads appPreferenceManager and ah.
 */
package com.norvelia.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvelia.R;
import com.norvelia.app.SlidingFragmentActivity;
import com.norvelia.application.ApplicationController;
import com.norvelia.dao.DbHelper;
import com.norvelia.fragment.driver.DriverMenuListFragment;
import com.norvelia.fragment.passenger.PassengerMenuListFragment;
import com.norvelia.networking.DriverOnDutyApi;
import com.norvelia.networking.ResponseParser;
import com.norvelia.utils.AlertDialogMessage;
import com.norvelia.utils.AppConstants;
import com.norvelia.utils.AppPreferenceManager;

import java.text.NumberFormat;

public class AbstractFragment extends Fragment implements FragmentHelper {

    /**
     * Created in onCreate and null until then, so a forwarding method called earlier throws
     * NullPointerException.
     */
    private ActivityHelper ah;
    /**
     * Same view as rltLayoutRoot, since both come from rlt_layout_root in initUI; the menu toggle
     * hides the keyboard through this one.
     */
    private ViewGroup root;
    private RelativeLayout rltLayoutRoot;
    protected ImageButton ibtnLeft, ibtnRight, ibtnRefresh, ibtnShare;
    protected TextView txtHeader;
    protected AppPreferenceManager appPreferenceManager;
    protected Spinner spnYear;
    /**
     * Each fragment instance gets its own receiver, so several live fragments each handle the same
     * broadcast.
     */
    private BroadcastReceiver badgeCountbroadCastReciver;
    private IntentFilter bageCountBroadcastFilter;
    protected ResponseParser responseParser;

    protected Typeface typefaceRegularRound;
    protected TextView txtBadgeCount;
    private NumberFormat formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialogMessage.cancelPreviousAlertDialog();
        // Registration comes before formatter is assigned. A receiver registered without a Handler
        // has onReceive posted to the main thread, so it cannot run until onCreate returns and
        // formatter is set.
        registerBadgeCountBroadCastReceiver();
        ah = new ActivityHelperImpl(getActivity());
        appPreferenceManager = new AppPreferenceManager(getActivity());
        responseParser = new ResponseParser(getActivity());
        DbHelper.init(getActivity().getApplicationContext());
        formatter = ApplicationController.getNumberFormatter();
    }

    private void registerBadgeCountBroadCastReceiver() {
        badgeCountbroadCastReciver = new BadgeCountBroadcast();
        bageCountBroadcastFilter = new IntentFilter(AppConstants.BADGE_COUNT_BROADCAST);
        // Registered on the application context rather than the activity, and paired only with the
        // unregister in onDestroy.
        getActivity().getApplicationContext().registerReceiver(badgeCountbroadCastReciver, bageCountBroadcastFilter);
    }

    private void unregisterBageCountBroadcastReceiver() {
        getActivity().getApplicationContext().unregisterReceiver(badgeCountbroadCastReciver);
    }

    private class BadgeCountBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0. Counts of MAX_NOTIFICATION_COUNT_TO_DISPLAY (99) and
            // above are capped at it, so 150 shows as 99.
            int badge_count = intent.getIntExtra(AppConstants.BADGE_COUNT, 0);
            badge_count = badge_count >= AppConstants.MAX_NOTIFICATION_COUNT_TO_DISPLAY ? AppConstants.MAX_NOTIFICATION_COUNT_TO_DISPLAY : badge_count;
            // The capped value goes into the shared static, which initUI reads when later screens
            // are built.
            ApplicationController.BADGE_COUNT = badge_count;
            if (txtBadgeCount != null) {
                txtBadgeCount.setText("" + formatter.format(ApplicationController.BADGE_COUNT));
                // Only an exact 0 hides the badge here, while initUI hides any value at or below
                // 0.
                txtBadgeCount.setVisibility(badge_count == 0 ? View.GONE : View.VISIBLE);
            }
            // Both menu-list checks run independently and pass the capped count to that subclass's
            // own list display.
            if (AbstractFragment.this instanceof PassengerMenuListFragment) {
                ((PassengerMenuListFragment) AbstractFragment.this).setNotificationCount(badge_count);
            }
            if (AbstractFragment.this instanceof DriverMenuListFragment) {
                ((DriverMenuListFragment) AbstractFragment.this).setNotificationCount(badge_count);
            }
        }
    }

    @Override
    public void onDestroy() {
        // getActivity() is still attached during onDestroy, so the application context used for
        // registration can be reached here.
        unregisterBageCountBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * This method and the helper methods below only forward to ah and add no logic of their own.
     */
    @Override
    public void hideKeyboard(View view) {
        ah.hideKeyboard(view);
    }

    @Override
    public Typeface createTypeFace(String fontName) {
        return ah.createTypeFace(fontName);
    }

    @Override
    public Drawable createRepeatableDrawable(int imageId) {
        return ah.createRepeatableDrawable(imageId);
    }

    @Override
    public boolean isNetworkAvailable(Activity activity) {
        return ah.isNetworkAvailable(activity);
    }

    @Override
    public void switchToActivity(Activity current, Class<? extends Activity> otherActivityClass, Bundle extras) {
        ah.switchToActivity(current, otherActivityClass, extras);
    }

    @Override
    public void goToActivity(Activity current, Class<? extends Activity> otherActivityClass, Bundle extras) {
        ah.goToActivity(current, otherActivityClass, extras);
    }

    @SuppressLint("CutPasteId")
    @Override
    public void initUI(View view) {

        // Must be set before setAllTypeface runs two lines down, because that walk reads this
        // field.
        typefaceRegularRound = ah.createTypeFace(AppConstants.FONT_TYPE_VARELA_ROUND);

        root = view.findViewById(R.id.rlt_layout_root);
        // Gives the round font to every TextView in the tree, including subclasses such as Button
        // and EditText.
        setAllTypeface(root);
        txtBadgeCount = view.findViewById(R.id.txt_notification_count);
        if (txtBadgeCount != null) {
            // The starting text is the raw number from the static, not run through formatter as
            // the receiver does.
            txtBadgeCount.setText("" + ApplicationController.BADGE_COUNT);
            txtBadgeCount.setVisibility(ApplicationController.BADGE_COUNT <= 0 ? View.GONE : View.VISIBLE);
        }

        // The button and root lookups below are not null-checked, so any layout passed to initUI
        // must contain ibtn_left, ibtn_right, ibtn_refresh, ibtn_share and rlt_layout_root.
        ibtnLeft = view.findViewById(R.id.ibtn_left);
        /***
         * left button will represent toggle menu button in all screens
         */
        ibtnLeft.setImageResource(R.drawable.btn_menu);

        ibtnRight = view.findViewById(R.id.ibtn_right);
        ibtnRefresh = view.findViewById(R.id.ibtn_refresh);
        // Refresh and share start hidden, so a subclass that needs them has to show them after
        // initUI.
        ibtnRefresh.setVisibility(View.GONE);
        ibtnShare = view.findViewById(R.id.ibtn_share);
        ibtnShare.setVisibility(View.GONE);

        /******
         * right button will be used to represent the driver online/offline
         * button
         */
        ibtnRight
                .setImageResource(appPreferenceManager.getDriverOnDutyStatus() ? R.drawable.icon_log_out
                        : R.drawable.icon_log_out_disable);

        // The right button's icon was chosen above from the stored on-duty flag: icon_log_out when
        // on, icon_log_out_disable when off.
        ibtnLeft.setOnClickListener(new MenuToggleOnClickListener());
        ibtnRight
                .setOnClickListener(new DriverOnlineOfflineButtonOnClickListener());

        String tourId = appPreferenceManager.getTourId();

        // Compares against role "6" ignoring case, and getUserRole must not return null. For a
        // driver, a tour id that is non-blank after trimming hides the button with INVISIBLE,
        // which keeps its space: "  " trims to "" and the button shows, while "42" hides it. Every
        // other role hides it as well.
        if (appPreferenceManager.getUserRole().equalsIgnoreCase(AppConstants.DRIVER)) {
            if (tourId != null && !tourId.trim().equals(""))
                ibtnRight.setVisibility(View.INVISIBLE);
            else
                ibtnRight.setVisibility(View.VISIBLE);
        } else {
            ibtnRight.setVisibility(View.INVISIBLE);
        }

        txtHeader = view.findViewById(R.id.txt_heading);
        spnYear = view.findViewById(R.id.spn_year);

        rltLayoutRoot = view
                .findViewById(R.id.rlt_layout_root);
        // Tapping the bare background hides the soft keyboard.
        rltLayoutRoot.setOnClickListener(new ParentLayoutOnClickListener());

        setHeaderTypeface();

    }

    /**
     * Finishes each activity held in ApplicationController.activityStack; the list itself is not
     * cleared here.
     */
    public void clearActivityStack() {
        // reseting all the activities
        for (Activity activity : ApplicationController.activityStack) {
            activity.finish();
        }
    }

    @Override
    public void setHeaderTypeface() {
        // Null when the layout has no txt_heading.
        if (txtHeader != null)
            txtHeader.setTypeface(ah
                    .createTypeFace(AppConstants.FONT_TYPE_VARELA_ROUND));
    }

    @Override
    public void initUI() {
        // All the sub-classes should override this
    }

    /**
     * A ViewGroup with children is descended into. An empty ViewGroup, or any leaf that is not a
     * TextView, is left unchanged.
     */
    private void setAllTypeface(View layout) {
        if (layout instanceof ViewGroup
                && ((ViewGroup) layout).getChildCount() != 0) {
            for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
                View innerLayout = ((ViewGroup) layout).getChildAt(i);
                setAllTypeface(innerLayout);
            }
        } else if (layout instanceof TextView) {
            ((TextView) layout).setTypeface(typefaceRegularRound);
        }
    }

    private class DriverOnlineOfflineButtonOnClickListener implements
            OnClickListener {

        @Override
        public void onClick(View v) {
            // Each tap builds a new DriverOnDutyApi, hands it the right button and calls it at
            // once; nothing is kept from earlier taps.
            DriverOnDutyApi driverOnDutyApi = new DriverOnDutyApi(getActivity(), ibtnRight);
            driverOnDutyApi.callDriverOnDutyApi();
        }

    }

    private class MenuToggleOnClickListener implements OnClickListener {

        /**
         * The host activity must be a SlidingFragmentActivity, or the cast throws
         * ClassCastException; the keyboard is hidden after the menu toggles.
         */
        @Override
        public void onClick(View v) {
            ((SlidingFragmentActivity) AbstractFragment.this.getActivity())
                    .toggle();
            // hiding the keyboard if it exists
            hideKeyboard(root);
        }
    }

    private class ParentLayoutOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            hideKeyboard(rltLayoutRoot);
        }
    }

    /**
     * Where the toast has a view (a LinearLayout whose first child is the message TextView), its
     * text gets the app font; a text toast may have none. Before initUI the typeface is still null.
     */
    public void displayToastMessage(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        // The view is cast to LinearLayout and its first child to TextView, so a toast view with
        // another layout throws ClassCastException.
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        if (toastLayout != null) {
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(typefaceRegularRound);
        }
        toast.show();
    }

    public void displayLongToastMessage(String msg) {
        // Same as displayToastMessage except that it uses LENGTH_LONG.
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        if (toastLayout != null) {
            TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(typefaceRegularRound);
        }
        toast.show();
    }

}
