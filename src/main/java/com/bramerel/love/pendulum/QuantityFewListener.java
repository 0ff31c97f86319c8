/*
 * Click handler that stores "10" under fallingLoveQuantities, the count of falling hearts
 * PendulumEngine moves and draws per frame. It then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class QuantityFewListener implements View.OnClickListener {

	private final Dialog dialog;
	final WallSetting settings;
	

	QuantityFewListener (WallSetting wallSetting, Dialog configDialog) {
		settings = wallSetting;
		dialog = configDialog;
	}
	@Override
	public void onClick(View v) {
 		
		settings.prefsEditor.putString ("fallingLoveQuantities", "10");
		settings.prefsEditor.commit ();
		Toast.makeText (settings.getApplicationContext(), "Set quantities few!", Toast.LENGTH_SHORT).show();
		
		dialog.cancel ();
	}
}
