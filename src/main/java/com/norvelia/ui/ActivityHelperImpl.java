/*
 * Implements the shared screen helpers. System services, assets and resources come from the
 * activity given at construction. isNetworkAvailable and the navigation methods use the activity
 * passed to each call. switchToActivity runs goToActivity and then finish, so the new activity is
 * started before the current one ends.
 */
package com.norvelia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityHelperImpl implements ActivityHelper {

    private final Activity activity;

    public ActivityHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public Typeface createTypeFace(String fontName) {
        return Typeface.createFromAsset(activity.getAssets(), fontName);
    }

    @Override
    public Drawable createRepeatableDrawable(int imageId) {
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(),
                BitmapFactory.decodeResource(activity.getResources(), imageId));
        // REPEAT on both axes tiles the bitmap over the drawable's bounds instead of stretching
        // it.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }

    @Override
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network gives null and counts as unavailable; so does a network that exists
        // but is not yet connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void switchToActivity(Activity current, Class<? extends Activity> otherActivityClass, Bundle extras) {
        goToActivity(current, otherActivityClass, extras);
        current.finish();
    }

    @Override
    public void goToActivity(Activity current, Class<? extends Activity> otherActivityClass, Bundle extras) {
        Intent intent = new Intent(current, otherActivityClass);
        // A null bundle starts the activity with no extras, as SplashActivity passes.
        if (extras != null) {
            intent.putExtras(extras);
        }
        current.startActivity(intent);
    }
}
