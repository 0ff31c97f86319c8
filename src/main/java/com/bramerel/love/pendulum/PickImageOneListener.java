/*
 * Click handler that forwards any click to the settings screen's pickImageOne, ignoring the
 * clicked view.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class PickImageOneListener implements View.OnClickListener {

final WallSetting settings;
	
	PickImageOneListener (WallSetting wallSetting) {
		settings = wallSetting;
	}
	@Override
	public void onClick(View v) {
		settings.pickImageOne();
	}
}
