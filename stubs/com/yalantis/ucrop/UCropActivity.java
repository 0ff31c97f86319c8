/*
 * Stand-in for the uCrop library's crop screen: with no user gesture it cuts the centred region of
 * the asked aspect ratio, scales it down to the maximum size and writes it to the destination.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri destination = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap source = null;
        try (InputStream in = getContentResolver().openInputStream(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            // unreadable source: answered below with RESULT_ERROR
        }
        if (source == null) {
            // The error intent carries no error, unlike uCrop, which puts the Throwable under
            // UCrop.EXTRA_ERROR for UCrop.getError to read.
            setResult(UCrop.RESULT_ERROR, new Intent());
            finish();
            return;
        }
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, source.getWidth());
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, source.getHeight());
        int width = source.getWidth();
        int height = source.getHeight();
        if (width * ratioY > height * ratioX) {
            width = Math.round(height * ratioX / ratioY);
        } else {
            height = Math.round(width * ratioY / ratioX);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        float scale = Math.min(1f, Math.min(
                (float) request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / width,
                (float) request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / height));
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        String format = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
        try (OutputStream out = new FileOutputStream(destination.getPath())) {
            cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, out);
            // Only the output uri is returned, while uCrop also adds the cropped image's aspect
            // ratio, width and height.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent());
        }
        finish();
    }
}
