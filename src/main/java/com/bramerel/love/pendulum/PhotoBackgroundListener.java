/*
 * Opens WallSetting's background thumbnail dialog when the photoBackground row is tapped; onCreate
 * attaches it to that row.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class PhotoBackgroundListener implements View.OnClickListener {
    final WallSetting settings;

    PhotoBackgroundListener(WallSetting settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.showBackgroundDialog();
    }
}
