package com.bramerel.love.pendulum;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG on external storage behind a blocking progress dialog, then asks the
 * media scanner to index the file, or tells the user when it could not be written.
 */
class SaveBitmapTask extends AsyncTask<Void, Integer, Void>{
   
	final WallSetting wallSetting;
    Bitmap bitmap;
    int gender;
    ProgressDialog progressDialog;
    String fileName,savedPath;
    boolean saved;

    public SaveBitmapTask(WallSetting from,Bitmap b,int g) {
    	wallSetting=from;
        bitmap = b;
        gender=g;
        
     
    }
  
    protected Void saveBitmap(Void... params) {
    	
    	// Gender 2 saves as girl_me1; 1 and any other value save as boy_me1, so each save
    	// overwrites the previous file of that name.
    	if (gender==1) {
    		 fileName="boy_me1";
		}else if(gender==2){
			fileName="girl_me1";
		}else {
			fileName="boy_me1";
		}
       	 
    	 savedPath= Environment.getExternalStorageDirectory().toString()+wallSetting.getString(R.string.savedpath)+fileName+".jpg";
    	 // Creates the target folder first, since FileOutputStream fails if the parent directory
    	 // is missing.
    	 new File(savedPath).getParentFile().mkdirs();
    	 OutputStream out = null;
    	 try {
			out = new FileOutputStream(savedPath);
			// Quality 90 on the 0 to 100 JPEG scale; compress returns false when the stream cannot
			// be written.
			saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			saved = false;
			e.printStackTrace();
			try {
				out.close();
			} catch (IOException closeError) {
			}
		}
    	 // Recycled even if writing failed, so the bitmap must not be used after this task runs.
    	 bitmap.recycle();
		
		return null;
    }

    @SuppressLint("UseValueOf")
	protected void onSaveComplete(Void result){
        // Calls the base onPostExecute directly because this method is invoked from the override
        // below.
        super.onPostExecute(result);
        try {
			// The dialog may already be gone if the activity was closed, so dismissal errors are
			// swallowed.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.cancel();
			}
		} catch (Exception e) {

		}

        if (!saved) {
        	Toast.makeText(wallSetting.getApplicationContext(), "Image not saved!", Toast.LENGTH_SHORT).show();
        	return;
        }
        //done with saving ..let's mediascan this file

        new MediaScanListener(wallSetting, wallSetting.getApplicationContext(),new File(savedPath), new Integer(0).toString() );
        
    }
    
    @Override
    protected void onPreExecute() {
    	

    	//progress dialog to show to user
    	//while your image is saving
    	progressDialog = new ProgressDialog(wallSetting, ProgressDialog.THEME_HOLO_DARK);
    	progressDialog.setMessage("Saving image ...");
    	// Not cancelable, so the user cannot dismiss it before the save finishes.
    	progressDialog.setCanceledOnTouchOutside(false);
    	progressDialog.setCancelable(false);
    	progressDialog.show();

        super.onPreExecute();
    }
    
    
    
    //runs in background
    @Override
    protected Void doInBackground(Void... params) {
        return saveBitmap(params);
    }
    protected void onPostExecute(Void result) {
        onSaveComplete(result);
    }
   
}
