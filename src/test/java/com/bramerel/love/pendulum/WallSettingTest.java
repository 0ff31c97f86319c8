/*
 * Runs the settings activity under Robolectric and checks what each control stores: the six option
 * dialogs, the double-tap checkbox, and the photo path that goes through the system picker, the
 * crop screen and a save to external storage. The crop screen here is UCropActivity, built and run
 * by the test, whose result is then handed back as the settings activity's own activity result.
 * Saving runs as an AsyncTask, so the photo tests run that work inline.
 */
package com.bramerel.love.pendulum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallSettingTest {
    private final WallSetting settings = Robolectric.buildActivity(WallSetting.class).setup().get();

    @Test
    public void eachDialogStoresOneOptionInItsType() {
        // Each row holds the button that opens a dialog, the option clicked in it, the key written
        // and the value expected; getAll().get compares the type too, so wallBg and the speed must
        // be stored as Integer and the rest as String.
        Object[][] rows = {
                {R.id.photoBackground, R.id.imgBg3, "wallBg", R.drawable.big_bg_3},
                {R.id.pendulumRearStar, R.id.imgColorHeart5, "heartsymbols", "4"},
                {R.id.pendulumSpeed, R.id.txtSpeed1, "pendulumspeed", 55},
                {R.id.fallingLoveColor, R.id.imgfallingBlue, "fallingLoveColors", "2"},
                {R.id.fallingLoveSize, R.id.txtSize4, "fallingLoveSize", "3"},
                {R.id.fallingLoveQuantities, R.id.txtQuantities3, "fallingLoveQuantities", "10"},
        };
        for (Object[] row : rows) {
            // Reset so that a toast from the previous row cannot satisfy the check below.
            ShadowToast.reset();
            settings.findViewById((Integer) row[0]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById((Integer) row[1]).performClick();
            assertEquals(row[3], settings.prefs.getAll().get(row[2]));
            assertNotNull(ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void checkboxStoresDoubleTapSetting() {
        // In fresh preferences the checkbox starts checked.
        assertTrue(settings.dClickCheckBox.isChecked());
        settings.dClickCheckBox.performClick();
        // The default passed is true, so only a stored false passes this check.
        assertFalse(settings.prefs.getBoolean("doubleClick13", true));
        assertFalse(settings.dClickCheckBox.isChecked());
    }

    /**
     * Writes a PNG of one solid colour to a temp file and returns its file uri, the data a picker
     * would hand back.
     */
    private static Uri picture(int width, int height, int color) throws IOException {
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks through the row's picker, runs the crop screen and hands its result back. */
    private int pickAndCrop(int row, Uri picked) {
        ShadowActivity shadow = shadowOf(settings);
        settings.findViewById(row).performClick();
        // The row has to start a chooser for a result, not pick on its own.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // Handing the picked uri back must make the settings start the crop screen for a result in
        // turn.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop screen does its work in onCreate and finishes there, so its result is ready
        // once setup returns.
        Activity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ShadowActivity cropShadow = shadowOf(cropScreen);
        assertTrue(cropScreen.isFinishing());
        shadow.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
        // The result is fed back as the crop's activity result, and the looper run lets any posted
        // work finish.
        shadowOf(Looper.getMainLooper()).idle();
        return cropShadow.getResultCode();
    }

    private static File saved(String name) {
        // The saved path is external storage, then the savedpath string, then the name, joined
        // with no separator.
        return new File(Environment.getExternalStorageDirectory() + RuntimeEnvironment.getApplication().getString(R.string.savedpath) + name);
    }

    @Test
    public void pickedPhotosAreCroppedSavedAndShownOnThePendulums() throws IOException {
        // AsyncTask work now runs on the calling thread, so the saved files exist once pickAndCrop
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A 300 by 500 picture cropped square becomes 300 by 300 and stays that size, so the first
        // pendulum's photo is 300 pixels wide.
        pickAndCrop(R.id.relativeSelectImage1, picture(300, 500, Color.GREEN));
        // A 2000 by 1600 picture crops to 1600 by 1600 and is scaled to 1440, a factor of 0.9, so
        // the largest size asked for is 1440.
        pickAndCrop(R.id.relativeSelectImage2, picture(2000, 1600, Color.RED));

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved("girl_me1.jpg").getPath(), bounds);
        assertEquals(1440, bounds.outWidth);
        assertEquals(1440, bounds.outHeight);
        assertEquals("image/jpeg", bounds.outMimeType);
        BitmapFactory.decodeFile(saved("boy_me1.jpg").getPath(), bounds);
        assertEquals(300, bounds.outWidth);
        assertEquals(300, bounds.outHeight);

        BitmapSurfaceHolder holder = new BitmapSurfaceHolder(720, 1280);
        // The engine then reads both saved photos, and each colour has to cover more than 5000
        // pixels of the frame.
        holder.runEngine();
        assertTrue(PendulumEngineTest.pixelsOf(holder.screen, Color.GREEN) > 5000);
        assertTrue(PendulumEngineTest.pixelsOf(holder.screen, Color.RED) > 5000);
    }

    @Test
    public void photoThatCannotBeWrittenIsReportedNotSaved() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A plain one-byte file takes the place where the save folder goes, so writing the photo
        // fails.
        Files.write(saved("").toPath(), new byte[]{1});
        pickAndCrop(R.id.relativeSelectImage1, picture(300, 500, Color.GREEN));
        assertEquals("Image not saved!", ShadowToast.getTextOfLatestToast());
        // The failure is reported by toast and no photo is left behind.
        assertFalse(saved("boy_me1.jpg").exists());
    }

    @Test
    public void pickWithoutDataOrFailedCropLeavesSavedPhotos() throws IOException {
        File girl = saved("girl_me1.jpg");
        girl.getParentFile().mkdirs();
        // Known bytes let the test show that neither failure below overwrites this photo.
        Files.write(girl.toPath(), new byte[]{1, 2, 3});
        ShadowActivity shadow = shadowOf(settings);
        settings.findViewById(R.id.relativeSelectImage2).performClick();
        // A cancelled pick with no data must not start the crop screen.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadow.getNextStartedActivityForResult());

        // A source that cannot be opened ends the crop with RESULT_ERROR, and the earlier photo
        // keeps its bytes.
        assertEquals(UCrop.RESULT_ERROR, pickAndCrop(R.id.relativeSelectImage2, Uri.fromFile(new File("/no/such/picture.png"))));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(girl.toPath()));
    }
}
