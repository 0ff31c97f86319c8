/*
 * Handles the normal option in WallSetting's speed dialog. It stores the int 25 under
 * "pendulumspeed", between fast's 1 and slow's 55, then commits, shows a toast and closes the
 * dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SpeedNormalListener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    SpeedNormalListener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putInt("pendulumspeed", 25);
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set speed normal!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
