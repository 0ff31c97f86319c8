/*
 * Stores the checkbox state under "doubleClick13", commits it at once, then sets the checkbox from
 * the stored value, which defaults to true.
 */
package com.bramerel.love.pendulum;

import android.widget.CompoundButton;

class DoubleClickPrefListener implements CompoundButton.OnCheckedChangeListener{

	
	final WallSetting wallSetting;
	
	DoubleClickPrefListener(WallSetting from)
	{
		wallSetting=from;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		wallSetting.prefsEditor.putBoolean("doubleClick13", isChecked);
		wallSetting.prefsEditor.commit();
		// Setting the state the box already has does not fire this listener again, so this does
		// not loop.
		wallSetting.dClickCheckBox.setChecked(wallSetting.prefs.getBoolean("doubleClick13", true));
	}

}
