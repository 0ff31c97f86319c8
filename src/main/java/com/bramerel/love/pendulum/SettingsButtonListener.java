package com.bramerel.love.pendulum;

import android.view.View;

/**
 * Click handler that opens the first image picker on WallSetting.
 */
class SettingsButtonListener implements View.OnClickListener {

final WallSetting settings;
	
	SettingsButtonListener (WallSetting wallSetting) {
		settings = wallSetting;
	}
	@Override
	public void onClick(View v) {
		settings.pickImageOne();
	}
}
