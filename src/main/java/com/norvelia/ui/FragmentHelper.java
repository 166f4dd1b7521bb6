package com.norvelia.ui;

import android.view.View;

/**
 * ActivityHelper for fragments, with the set-up of the common header.
 */
public interface FragmentHelper extends ActivityHelper {

    void initUI(View view);

    void initUI();

    void setHeaderTypeface();
}
