/*
 * Dialog button handler that cancels its dialog, so that dialog's cancel listener runs before it
 * closes.
 */
package com.bramerel.love.pendulum;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final Slash_screen slashScreen;

	DialogCancelListener(Slash_screen from) {
		this.slashScreen = from;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// just dismiss this dialog
		dialog.cancel();
	}

}
