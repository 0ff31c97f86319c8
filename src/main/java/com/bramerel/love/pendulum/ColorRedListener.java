/*
 * Click handler for a settings dialog. It stores "1" under fallingLoveColors, the value drawFrame
 * reads as red for every new heart, then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ColorRedListener implements View.OnClickListener {

	private final Dialog dialog;
	final WallSetting settings;
	

	ColorRedListener (WallSetting wallSetting, Dialog configDialog) {
		settings = wallSetting;
		dialog = configDialog;
	}
	@Override
	public void onClick(View v) {
		settings.prefsEditor.putString ("fallingLoveColors", "1");
		settings.prefsEditor.commit ();
		Toast.makeText (settings.getApplicationContext(), "Set color red!", Toast.LENGTH_SHORT).show();
		dialog.cancel ();
	}
}
