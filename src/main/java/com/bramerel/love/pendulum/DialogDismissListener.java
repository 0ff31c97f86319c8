/*
 * View click handler that dismisses the dialog given at construction; dismiss does not run the
 * dialog's cancel listener.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	private final Dialog dialog;
	final Slash_screen slashScreen;

	DialogDismissListener(Slash_screen from, Dialog dialog) {
		slashScreen = from;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
