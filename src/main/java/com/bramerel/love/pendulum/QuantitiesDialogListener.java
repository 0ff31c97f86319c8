/*
 * Click handler that only calls WallSetting's showQuantitiesDialog.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class QuantitiesDialogListener implements View.OnClickListener{
	
	final WallSetting wallSetting;
	QuantitiesDialogListener( WallSetting from)
	{
		wallSetting=from;
	}

	@Override
	public void onClick(View v) {
		wallSetting.showQuantitiesDialog();
	}
	
	
}
