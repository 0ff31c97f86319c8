/*
 * Starts WallSetting's image picker for slot 2 when the relativeSelectImage2 row, where onCreate
 * attaches it, is tapped.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class PickImageTwoListener implements View.OnClickListener {
    final WallSetting setting;

    PickImageTwoListener(WallSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        setting.pickImageTwo();
    }
}
