/*
 * Handles a tap on the first thumbnail in WallSetting's background dialog: it stores
 * R.drawable.big_bg_1 under "wallBg" through the activity's shared editor, commits, shows a toast
 * and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class Background1Listener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    Background1Listener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putInt("wallBg", R.drawable.big_bg_1);
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set background 1!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
