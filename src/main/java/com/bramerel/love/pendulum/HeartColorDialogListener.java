/*
 * Opens WallSetting's heart-color dialog when the pendulumRearStar row is tapped; onCreate
 * attaches it to that row.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class HeartColorDialogListener implements View.OnClickListener {
    final WallSetting settings;

    HeartColorDialogListener(WallSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.showHeartColorDialog();
    }
}
