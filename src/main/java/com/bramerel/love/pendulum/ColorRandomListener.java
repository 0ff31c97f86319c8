/*
 * Click handler for a settings dialog. It stores "0" under fallingLoveColors, the value drawFrame
 * reads as a random colour per new heart, then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ColorRandomListener implements View.OnClickListener {

	private final Dialog dialog;
	final WallSetting settings;
	

	ColorRandomListener (WallSetting wallSetting, Dialog configDialog) {
		settings = wallSetting;
		dialog = configDialog;
	}
	@Override
	public void onClick(View v) {
	
		settings.prefsEditor.putString ("fallingLoveColors", "0");
		settings.prefsEditor.commit ();
		Toast.makeText (settings.getApplicationContext(), "Set color random!", Toast.LENGTH_SHORT).show();
		dialog.cancel ();
	}
}
