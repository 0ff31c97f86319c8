/*
 * Opens WallSetting's falling-color dialog when the fallingLoveColor row is tapped; onCreate
 * attaches it to that row.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class FallingColorDialogListener implements View.OnClickListener {
    final WallSetting settings;

    FallingColorDialogListener(WallSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.showFallingColorDialog();
    }
}
