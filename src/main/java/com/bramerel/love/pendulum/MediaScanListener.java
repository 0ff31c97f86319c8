/*
 * Connects to the media scanner when constructed, asks it to scan the file's absolute path once
 * the connection is up, and disconnects when the scan completes.
 */
package com.bramerel.love.pendulum;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class MediaScanListener implements
MediaScannerConnection.MediaScannerConnectionClient{
	
	final WallSetting wallSetting;
	private String filePath;
	private String mimeType;
	private MediaScannerConnection scanner;
	public MediaScanListener(WallSetting from, Context context, File file, String type)
	{
		wallSetting=from;
		filePath=file.getAbsolutePath();
		scanner = new MediaScannerConnection(context, this);
		// The connection opens asynchronously, so scanning has to wait for
		// onMediaScannerConnected.
		scanner.connect();
	}
	public void onMediaScannerConnected() {
		scanner.scanFile(filePath, mimeType);
	}
	public void onScanCompleted(String path, Uri uri) {
		scanner.disconnect();
	}
}
