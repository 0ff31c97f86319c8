/*
 * A heart sprite whose color comes from the fallingLoveColors preference and whose size comes from
 * a random factor chosen by scaleFactor. fall moves it vertically by its own speed and sideways by
 * a fixed drift, turns it one degree per call, and returns it to its starting column once it
 * leaves the screen. steer pushes it away from a given point, and draw renders it rotated about
 * its center.
 */
package com.bramerel.love.pendulum;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class FallingLove {
	private Bitmap image;
	private float startX;
	private float x;
	private float y;
	private float fallSpeed;
	private int resetY;
	float scale;
	private int frameCount = 0;
	private boolean finished;
	private float damping;
	private float drift;
	// This stores the actual size of the scaled bitmap
	private int scaledWidth;
	private int scaledHeight;

	public FallingLove(Bitmap originalImage, int displayHeight,
			int displayWidth, String scaleFactor, SharedPreferences loveprefs,
			Context context) {

		Random colorRandom = new Random();
		int randomColor = colorRandom.nextInt(4) + 1;
		// "0" picks one of four colors at random for each sprite, "1" to "4" fix one color, and
		// any other value keeps the bitmap passed in.
		if (loveprefs.getString("fallingLoveColors", "0").equals("0")) {
			switch (randomColor) {
			case 1:
				originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.falling_love_green);
				break;
			case 2:
				originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.falling_love_blue);
				break;
			case 3:
				originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart_color_violate);
				break;
			case 4:
				originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.falling_love_red);
				break;
			default:
				originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.falling_love_green);
				break;
			}
		} else if (loveprefs.getString("fallingLoveColors", "0").equals("1")) {
			originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.falling_love_red);
		} else if (loveprefs.getString("fallingLoveColors", "0").equals("2")) {
			originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.falling_love_blue);
		} else if (loveprefs.getString("fallingLoveColors", "0").equals("3")) {
			originalImage = BitmapFactory.decodeResource( context.getResources(), R.drawable.falling_love_green);
		} else if (loveprefs.getString("fallingLoveColors", "0").equals("4")) {
			originalImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.heart_color_violate);
		}
		
		Random random = new Random();

		this.fallSpeed = 1 + random.nextFloat() * 3;

		// With "0" the factor is either 0.2 or above 0.3 and below 0.5, so a draw of 0.25 becomes
		// 0.2; "1" to "3" give ranges from 0, and other values leave scale at 0.
		if (scaleFactor.equals("0")) {
			scale = random.nextFloat() * 0.5f;

			if (scale <= 0.3) {
				scale = 0.2f;
			}
		}
		if (scaleFactor.equals("1")) {
			scale = random.nextFloat() * 0.2f;
		}
		if (scaleFactor.equals("2")) {
			scale = random.nextFloat() * 0.4f;
		}
		if (scaleFactor.equals("3")) {
			scale = random.nextFloat() * 0.5f;
		}
		// A 200 pixel wide image at scale 0.2 becomes 40 wide; at scale 0.004 it rounds to 0, and
		// the check below uses 50 instead.
		this.scaledWidth = (int) (originalImage.getWidth() * scale);
		this.scaledHeight = (int) (originalImage.getHeight() * scale);
		// Fail-safe, in case the scaled width or height rounds down to zero.
		if (scaledWidth == 0 || scaledHeight == 0) {
			scaledWidth = originalImage.getWidth() / 4;
			scaledHeight = originalImage.getHeight() / 4;
		}

		this.image= Bitmap.createScaledBitmap(originalImage, scaledWidth,scaledHeight, true);

		this.startX = random.nextFloat() * displayWidth;
		this.x = this.startX;

		this.y = -image.getHeight();
		this.resetY = originalImage.getHeight() + displayHeight;
		this.damping = 8.0f;
		this.finished = false;
		// Drift ends in the range -1.5 to 1.5: a draw of 2.1 becomes -0.9, moving the sprite left
		// each frame.
		this.drift = random.nextFloat() * 3;
		
		if (this.drift >= 1.5) {
			this.drift -= 3;
		}
	}

	/**
	 * Moves the sprite one damping step away from the given point on each axis, comparing the
	 * point with the sprite's center.
	 */
	public void steer(float steerX, float steerY) {
		float mPositionY = this.y + image.getHeight() / 2.0f;

		if (this.x + image.getWidth() / 2.0f <= steerX) // left of love
		{
			this.x -= this.damping;

			if (mPositionY <= steerY)
			{
				this.y -= damping;
			} else {
				this.y += damping;
			}
		} else {
			this.x += this.damping;
			if (mPositionY <= steerY)
			{
				this.y -= this.damping;
			} else {
				this.y += this.damping;
			}

		}
		// Damping shrinks by a tenth per call; from 8 it first drops below 1 on the 20th call and
		// goes back to 8, so repeated steering comes in pulses.
		this.damping *= 0.9;
		if (this.damping < 1.0) {
			this.damping = 8.0f;
			this.finished = false;
		}
	}

	// Draw the image to the passed Canvas at its current position
	public void draw(Canvas canvas, Paint paint) {

		// Moves the bitmap's center to the origin, rotates it by frameCount degrees, then moves it
		// to the sprite's center, so the heart spins in place.
		Matrix rMatrix = new Matrix();
		float dx = this.x + image.getWidth() / 2;
		float dy = this.y + image.getHeight() / 2;
		
		rMatrix.postTranslate(-image.getWidth() / 2, -image.getHeight() / 2);
		rMatrix.postRotate(frameCount);
		rMatrix.postTranslate(dx, dy);
		canvas.drawBitmap(image, rMatrix, null);
	}

	public void fall(String mode)

	{
		// Update the sprite's X and Y position and its rotation.
		if (mode.equals("0")) {
			this.frameCount++;
			this.y += this.fallSpeed;
			this.x += this.drift;
			// Downward mode goes back above the top edge at the starting column once y reaches
			// resetY, which is below the bottom edge.
			if (this.y >= this.resetY) {
				this.y = -image.getHeight();
				this.x = this.startX;
			}
		}else {
			this.frameCount++;
			this.y -= this.fallSpeed;
			this.x += this.drift;
			// Upward mode wraps the other way, restarting at resetY once the sprite is fully above
			// the top.
			if (this.y <= -image.getHeight()) {
				this.y = resetY;
				this.x = this.startX;
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}
}
