/*
 * Settings screen for the wallpaper, where each row opens a small choice dialog or an image picker
 * and every choice lands in one SharedPreferences file. onCreate binds the rows to listener
 * classes, which call back into the show*Dialog and pickImage* methods. The option listeners then
 * put a value through the shared prefsEditor and commit. Picking an image is a round trip through
 * onActivityResult: the picker result starts a square uCrop session, and the crop result is
 * decoded into bitmap1 or bitmap2 according to image_single and handed to SaveBitmapTask. A static
 * helper also Base64-decodes and DES-decrypts text.
 */
package com.bramerel.love.pendulum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@SuppressWarnings("deprecation")
public class WallSetting extends Activity {
    /**
     * Row views looked up in onCreate; each gets a listener there that opens one dialog or starts
     * a picker.
     */
    private RelativeLayout imageLayout1,imageLayout2,photoBackgroundLayout,pendulumRearStarLayout,pendulumSpeedLayout;
    private RelativeLayout fallingColorLayout, fallingSizeLayout, fallingQuantitiesLayout;
    /**
     * Option views of the dialogs. Each show*Dialog call reassigns its group to the views of the
     * dialog it has just built, so these refer to the last dialog of that kind that was opened.
     */
    private ImageView backgroundView1,backgroundView2,backgroundView3,backgroundView4,backgroundView5,backgroundView6;
    private ImageView heartColorView1,heartColorView2,heartColorView3,heartColorView4,heartColorView5;
    private TextView speedSlowText,speedNormalText,speedFastText;
    private ImageView mixColorView,redColorView,blueColorView,greenColorView,violetColorView;
    private TextView sizeOneText,sizeTwoText,sizeThreeText,sizeFourText;
    private TextView quantityOneText,quantityTwoText,quantityThreeText;
    /**
     * Preferences file named after the app_name string resource and opened in private mode in
     * onCreate.
     */
    SharedPreferences prefs;
    /**
     * One editor, created in onCreate and shared with every option listener; each listener puts
     * its value and commits through it. It is null until onCreate has run.
     */
    SharedPreferences.Editor prefsEditor;
    CheckBox dClickCheckBox;
    /**
     * Path of the most recent cropped image, as resolved by getFilePathFromUri.
     */
    private String imagePath;
    /**
     * Static, so the last decoded images are held beyond this activity instance; slot 1 fills
     * bitmap1 and slot 2 fills bitmap2.
     */
    static Bitmap bitmap1;
    static Bitmap bitmap2;
    /**
     * Image slot the pending pick is for: 0 before any picker has been launched, then 1 or 2.
     * loadCroppedImage treats every value other than 2 as slot 1.
     */
    int image_single =0;

    /**
     * Makes uCrop encode the cropped result as JPEG. withOptions returns the configured builder,
     * and startCrop keeps that returned builder.
     */
    private UCrop configureCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    /**
     * Fixes the crop frame to a 1:1 square and caps the output at 1440 by 1440 pixels, so even a
     * 4000x3000 photo comes back no larger than 1440x1440.
     */
    private UCrop configureCropRatio(UCrop uCrop) {
        return uCrop.withAspectRatio(1.0f, 1.0f)
                .withMaxResultSize(1440, 1440);
    }
    /**
     * Called from onActivityResult when uCrop reports RESULT_ERROR; its body takes no action, so a
     * failed crop leaves the preferences and bitmaps as they were.
     */
    private void handleCropError(Intent result) {
    }
    /**
     * Launches uCrop on the picked image and writes the result into the app cache under
     * AppLinks.cropFileName, so every crop targets the same cache file. uCrop reports back through
     * onActivityResult with its own request code rather than PICK_IMAGE_REQUEST.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = AppLinks.cropFileName;

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = configureCropRatio(uCrop);
        uCrop = configureCropOptions(uCrop);
        uCrop.start(WallSetting.this);
    }

    /**
     * Handles the crop result: it takes the output Uri, resolves it to a path, decodes the bitmap
     * and passes it with its slot number to SaveBitmapTask. It does nothing when the intent
     * carries no output Uri. Example: after pickImageTwo, image_single is 2, so the image goes to
     * bitmap2 and is saved as slot 2; with 1, the image goes to bitmap1 and is saved as slot 1.
     */
    private void loadCroppedImage(Intent result) {
        Uri uri = UCrop.getOutput(result);
        if (uri != null) {
            if (image_single==1)
            {
                imagePath = getFilePathFromUri(uri);
                // BitmapFactory.decodeFile yields null when the file is missing or cannot be
                // decoded, and that value is what reaches SaveBitmapTask.
                bitmap1 = BitmapFactory.decodeFile(imagePath);
                new SaveBitmapTask(WallSetting.this, bitmap1,1).execute();

            } else if (image_single==2) {

                imagePath = getFilePathFromUri(uri);
                bitmap2 = BitmapFactory.decodeFile(imagePath);
                new SaveBitmapTask(WallSetting.this, bitmap2,2).execute();
            }
            else {
                imagePath = getFilePathFromUri(uri);
                bitmap1 = BitmapFactory.decodeFile(imagePath);
                new SaveBitmapTask(WallSetting.this, bitmap1,1).execute();

            }
        }
    }
    /**
     * Resolves a Uri to a file path by reading the media DATA column from the first row of a
     * content query. When the resolver returns no cursor, it falls back to the Uri's own path
     * component. getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks that
     * column.
     */
    public String getFilePathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String filePath;
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            cursor.close();
        }
        return filePath;
    }

    /**
     * Builds the falling-love quantity dialog, gives each of its three choices a listener that
     * also receives the dialog so it can close it, and shows the dialog.
     */
    protected void showQuantitiesDialog() {
        Dialog dialog = new Dialog(this);
        // This must come before setContentView, because a window rejects feature requests once its
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_falling_love_quantities);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        // Touching outside the dialog dismisses it without writing any preference.
        dialog.setCanceledOnTouchOutside(true);
        quantityOneText = dialog.findViewById(R.id.txtQuantities1);
        quantityTwoText = dialog.findViewById(R.id.txtQuantities2);
        quantityThreeText = dialog.findViewById(R.id.txtQuantities3);
        quantityOneText.setOnClickListener(new QuantityManyListener(WallSetting.this, dialog));
        quantityTwoText.setOnClickListener(new QuantityNormalListener(WallSetting.this, dialog));
        quantityThreeText.setOnClickListener(new QuantityFewListener(WallSetting.this, dialog));
        dialog.show();
    }

    /**
     * Built the same way as the quantity dialog, but with four size choices, each wired to its own
     * listener.
     */
    protected void showSizeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_falling_love_size);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCanceledOnTouchOutside(true);
        sizeOneText = dialog.findViewById(R.id.txtSize1);
        sizeTwoText = dialog.findViewById(R.id.txtSize2);
        sizeThreeText = dialog.findViewById(R.id.txtSize3);
        sizeFourText = dialog.findViewById(R.id.txtSize4);
        sizeOneText.setOnClickListener(new SizeDefaultListener(WallSetting.this, dialog));
        sizeTwoText.setOnClickListener(new SizeSmallListener(WallSetting.this, dialog));
        sizeThreeText.setOnClickListener(new SizeNormalListener(WallSetting.this, dialog));
        sizeFourText.setOnClickListener(new SizeBigListener(WallSetting.this, dialog));
        dialog.show();
    }
    /**
     * Built the same way with five color images: the mix image goes to ColorRandomListener, the
     * red image to ColorRedListener, and blue, green and violet to their listeners.
     */
    protected void showFallingColorDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_color_falling_love);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCanceledOnTouchOutside(true);
        mixColorView = dialog.findViewById(R.id.imgfallingMix);
        redColorView = dialog.findViewById(R.id.imgfallingRed);
        blueColorView = dialog.findViewById(R.id.imgfallingBlue);
        greenColorView = dialog.findViewById(R.id.imgfallingGreen);
        violetColorView = dialog.findViewById(R.id.imgfallingViolate);
        mixColorView.setOnClickListener(new ColorRandomListener(WallSetting.this, dialog));
        redColorView.setOnClickListener(new ColorRedListener(WallSetting.this, dialog));
        blueColorView.setOnClickListener(new ColorBlueListener(WallSetting.this, dialog));
        greenColorView.setOnClickListener(new ColorGreenListener(WallSetting.this, dialog));
        violetColorView.setOnClickListener(new ColorVioletListener(WallSetting.this, dialog));

        dialog.show();
    }
    /**
     * Built the same way with three speed choices, which store 55, 25 and 1 under "pendulumspeed".
     */
    protected void showSpeedDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pendulam_speed);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCanceledOnTouchOutside(true);
        speedSlowText = dialog.findViewById(R.id.txtSpeed1);
        speedNormalText = dialog.findViewById(R.id.txtSpeed2);
        speedFastText = dialog.findViewById(R.id.txtSpeed3);
        // Overrides whatever text the layout gives the third choice.
        speedFastText.setText("Fast");
        speedSlowText.setOnClickListener(new SpeedSlowListener(WallSetting.this, dialog));
        speedNormalText.setOnClickListener(new SpeedNormalListener(WallSetting.this, dialog));
        speedFastText.setOnClickListener(new SpeedFastListener(WallSetting.this, dialog));

        dialog.show();
    }
    /**
     * Built the same way with five heart images, which map to "heartsymbols" values "0" through
     * "4".
     */
    protected void showHeartColorDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_color_heart);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCanceledOnTouchOutside(true);
        heartColorView1 = dialog.findViewById(R.id.imgColorHeart1);
        heartColorView2 = dialog.findViewById(R.id.imgColorHeart2);
        heartColorView3 = dialog.findViewById(R.id.imgColorHeart3);
        heartColorView4 = dialog.findViewById(R.id.imgColorHeart4);
        heartColorView5 = dialog.findViewById(R.id.imgColorHeart5);
        heartColorView1.setOnClickListener(new HeartColor1Listener(WallSetting.this, dialog));
        heartColorView2.setOnClickListener(new HeartColor2Listener(WallSetting.this, dialog));
        heartColorView3.setOnClickListener(new HeartColor3Listener(WallSetting.this, dialog));
        heartColorView4.setOnClickListener(new HeartColor4Listener(WallSetting.this, dialog));
        heartColorView5.setOnClickListener(new HeartColor5Listener(WallSetting.this, dialog));

        dialog.show();
    }
    /**
     * Built the same way with six background thumbnails, each storing its drawable id under
     * "wallBg".
     */
    protected void showBackgroundDialog() {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_photo_bg);
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            dialog.setCanceledOnTouchOutside(true);
            backgroundView1 = dialog.findViewById(R.id.imgBg1);
            backgroundView2 = dialog.findViewById(R.id.imgBg2);
            backgroundView3 = dialog.findViewById(R.id.imgBg3);
            backgroundView4 = dialog.findViewById(R.id.imgBg4);
            backgroundView5 = dialog.findViewById(R.id.imgBg5);
            backgroundView6 = dialog.findViewById(R.id.imgBg6);
            backgroundView1.setOnClickListener(new Background1Listener(WallSetting.this, dialog));
            backgroundView2.setOnClickListener(new Background2Listener(WallSetting.this, dialog));
            backgroundView3.setOnClickListener(new Background3Listener(WallSetting.this, dialog));
        backgroundView4.setOnClickListener(new Background4Listener(WallSetting.this, dialog));
        backgroundView5.setOnClickListener(new Background5Listener(WallSetting.this, dialog));
        backgroundView6.setOnClickListener(new Background6Listener(WallSetting.this, dialog));


            dialog.show();
    }

    /**
     * Request code that tags the picker result so onActivityResult can tell it apart from the crop
     * result.
     */
    private static final int PICK_IMAGE_REQUEST = 9072;
    /**
     * Sets slot 1 before launching the picker, so the later crop result is routed to bitmap1, then
     * opens a system chooser limited to image types.
     */
    protected void pickImageOne() {
            image_single = 1;
            Intent intent;
            // Before KitKat only ACTION_GET_CONTENT is available; from KitKat on,
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can
            // be opened as streams.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }
    /**
     * Same as pickImageOne, except that it sets slot 2, so the cropped image ends up in bitmap2.
     */
    protected void pickImageTwo() {
            image_single = 2;
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * Routes both steps of the image flow. A successful pick that carries data starts the crop.
     * Any other result that carries an intent, including the uCrop result, goes to
     * loadCroppedImage. A uCrop error code also reaches handleCropError. Example: cancelling the
     * picker with no intent skips both branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && result != null) {
            // The picked Uri is also stored in the static AppLinks.selectedUri before the crop
            // starts.
            AppLinks.selectedUri = result.getData();
            startCrop(AppLinks.selectedUri);
        } else if (result != null) {
            loadCroppedImage(result);
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(result);
        }
    }


    /**
     * Inflates the layout, restores the pending slot, opens the preferences and their one shared
     * editor, then wires each row to its listener. The CommitPrefEdits warning is suppressed
     * because edit() is called here while the commits happen later, in the option listeners.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_setting);
        // The slot being picked for survives the activity being recreated while the picker is open.
        if (savedInstanceState != null) {
            image_single = savedInstanceState.getInt("image_single");
        }
        // Opening the file under the app_name string means any other code opening that same name
        // reads these values.
        prefs = getSharedPreferences(getApplicationContext().getResources().getString(R.string.app_name), MODE_PRIVATE);
        prefsEditor = prefs.edit();
        imageLayout1 = findViewById(R.id.relativeSelectImage1);
        imageLayout2 = findViewById(R.id.relativeSelectImage2);
        photoBackgroundLayout = findViewById(R.id.photoBackground);
        pendulumRearStarLayout = findViewById(R.id.pendulumRearStar);
        pendulumSpeedLayout = findViewById(R.id.pendulumSpeed);
        fallingColorLayout = findViewById(R.id.fallingLoveColor);
        fallingSizeLayout = findViewById(R.id.fallingLoveSize);
        fallingQuantitiesLayout = findViewById(R.id.fallingLoveQuantities);
        dClickCheckBox = findViewById(R.id.doubleChkBox);
        imageLayout1.setOnClickListener(new PickImageOneListener(WallSetting.this));
        imageLayout2.setOnClickListener(new PickImageTwoListener(WallSetting.this));
        photoBackgroundLayout.setOnClickListener(new PhotoBackgroundListener(WallSetting.this));
        pendulumRearStarLayout.setOnClickListener(new HeartColorDialogListener(WallSetting.this));
        pendulumSpeedLayout.setOnClickListener(new SpeedDialogListener(WallSetting.this));
        fallingColorLayout.setOnClickListener(new FallingColorDialogListener(WallSetting.this));
        fallingSizeLayout.setOnClickListener(new SizeDialogListener(WallSetting.this));
        fallingQuantitiesLayout.setOnClickListener(new QuantitiesDialogListener(WallSetting.this));

        // The checkbox starts from "doubleClick13" and is checked when that key was never written.
        // The change listener is attached after setChecked, so this initial state does not fire
        // it.
        dClickCheckBox.setChecked(prefs.getBoolean("doubleClick13",true));
        dClickCheckBox.setOnCheckedChangeListener(new DoubleClickPrefListener(WallSetting.this));
    }

    /**
     * Saves the pending slot under the same key that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("image_single", image_single);
    }

    /**
     * Base64-decodes the text and decrypts it with DES, using a key built from the UTF-8 bytes of
     * a fixed literal; DESKeySpec uses the first eight of those bytes. The plaintext bytes become
     * a String in the platform default charset. If any of the caught checked exceptions occurs,
     * the stack trace is printed and the input is returned unchanged. An IllegalArgumentException
     * from Base64.decode on malformed input is not caught.
     */
    public static String decryptString(String text)
    {
        DESKeySpec keySpec;
        try
        {
            keySpec = new DESKeySpec("YOUR_DES_KEY".getBytes("UTF8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            byte [] text1 = Base64.decode(text,Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE,key);
            byte[] plainText = cipher.doFinal(text1);
            text = new String(plainText);
        }
        catch (InvalidKeyException ex)
        {
            ex.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (InvalidKeySpecException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }


        return text;
    }



}
