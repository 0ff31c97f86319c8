/*
 * Opens WallSetting's pendulum speed dialog when the pendulumSpeed row is tapped; onCreate
 * attaches it to that row.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class SpeedDialogListener implements View.OnClickListener {
    final WallSetting settings;

    SpeedDialogListener(WallSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.showSpeedDialog();
    }
}
