package com.norvelia.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

/**
 * What the screens share: the keyboard, fonts, tiled images, the network check and moving between
 * activities.
 */
public interface ActivityHelper {

    void hideKeyboard(View view);

    Typeface createTypeFace(String fontName);

    Drawable createRepeatableDrawable(int imageId);

    boolean isNetworkAvailable(Activity activity);

    /** Starts the other activity with the extras and finishes the current one. */
    void switchToActivity(Activity current, Class<? extends Activity> otherActivityClass, Bundle extras);

    /** Starts the other activity with the extras; the current one stays. */
    void goToActivity(Activity current, Class<? extends Activity> otherActivityClass, Bundle extras);
}
