/*
 * Click handler that only calls WallSetting's showSizeDialog.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class SizeDialogListener implements View.OnClickListener{


	final WallSetting wallSetting;
	SizeDialogListener( WallSetting from)
	{
		wallSetting=from;
	}
	

	@Override
	public void onClick(View v) {
		
		wallSetting.showSizeDialog();
		
	}
	
	
}
