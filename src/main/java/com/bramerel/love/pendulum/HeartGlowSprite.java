/*
 * Holds a red heart bitmap at a quarter of its source size, a matrix that offsets it so its center
 * sits at the origin, and a position at half of scaleX and three quarters of scaleY; reset sets
 * velocity and rotation to zero.
 */
package com.bramerel.love.pendulum;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;

public class HeartGlowSprite
{
    @SuppressWarnings("unused")
	private static final String TAG = HeartGlowSprite.class.getSimpleName();
    private float velocityX;
    private float velocityY;
    private float rotation;
    private float positionX;
    private float positionY;
    private Matrix matrix;
    private Bitmap bitmap;
    private BlurMaskFilter glow = new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID);

    public HeartGlowSprite(Context context, float scaleX, float scaleY)
    {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart_color_red);
        this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);
        this.matrix = new Matrix();
        this.matrix.postTranslate(-bitmap.getWidth() / 2,-bitmap.getHeight() / 2);
        this.matrix.postTranslate(this.positionX, this.positionY);
        // For example, scaleX 1080 and scaleY 1920 give a position of 540, 1440.
        this.positionX = (scaleX * 0.5f);
        this.positionY = (scaleY * 0.75f);
        this.reset();
    }

    public void reset()
    {
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.rotation = 0.0f;
    }

}
