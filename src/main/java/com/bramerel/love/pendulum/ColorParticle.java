/*
 * A fading particle bitmap that starts at a fixed point, drifts in a random direction and loses
 * opacity on each update. reset restarts it at the same point with new random values, so one
 * instance can be reused. update changes state, draw only renders it, and isFaded reports when
 * fading has ended.
 */
package com.bramerel.love.pendulum;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class ColorParticle {

	private float startX, startY;
	private String color;
	private int alpha;
	private Random random = new Random();
	Bitmap image;
	private float x;
	private float y;
	private float speed;
	private float angle;
	private float velocityX;
	private float velocityY;
	private int direction;
	private int frameCount;
	/**
	 * Alpha lost on each update, and also the level below which the particle counts as faded.
	 */
	private final int fadeStep = 6;
	private final int fadeLimit = 2;
	private final float gravity = 0.02f;
	private final float drag = 0.02f;
	private final int turnInterval = 10;
	private final int spinLimit = 4;
	private final int wobbleStep = 3;
	private float sizeFactor, timeScale;
	private final int lifetime = 10; 

	public ColorParticle(HeartGlowSprite glowSprite, float sizeFactor,float timeScale, float startX, float startY,Bitmap image) {

		this.sizeFactor = sizeFactor;
		this.startX = startX;
		this.startY = startY;
		this.timeScale = timeScale;

		this.image=Bitmap.createScaledBitmap(image, 80, 80, true);
		reset();
	}

	private String pickColor() {

		String cValue;
		switch (random.nextInt(4)) {
		case 0:
			cValue = "#F44336";
			break;
		case 1:
			cValue = "#FFEB3B";
			break;
		case 2:
			cValue = "#FFC107";
			break;
		case 3:
			cValue = "#FF9800";
			break;
		case 4:
			cValue = "#FF5722";
			break;
		default:
			cValue = "#F44336";
			break;
		}
		return cValue;
	}

	public void reset() {

		this.speed = random.nextInt(10) + 2;
		this.x = startX;
		this.y = startY;
		this.angle = (float) Math.toRadians(random.nextInt(359));
		// Each velocity component is under 0.02 in size before timeScale multiplies it in update.
		this.velocityX = (float) (Math.sin(angle) * random.nextFloat() * 0.02f);
		this.velocityY = (float) (Math.cos(angle) * random.nextFloat() * 0.02f);
		this.direction = random.nextInt(2);
		this.color = pickColor();
		this.alpha = 255;
		this.frameCount = 0;
	}

	public void draw(Canvas canvas, Paint paint) {
		
		// Alpha is set for this draw only and put back to 255, because the caller's Paint is
		// reused by later draws.
		if (alpha > fadeStep) {
			paint.setColor(Color.parseColor(color));
			paint.setAlpha(alpha);
			canvas.drawBitmap(image,this.x, this.y, paint);
			paint.setAlpha(255);
		}
	}

	boolean isFaded() {
		return alpha < fadeStep;
	}

	public void update() {
		// From 255, alpha drops by 6 per call: after 42 updates it is 3, below fadeStep, so
		// updates stop and isFaded returns true.
		if (alpha >= fadeStep) {
			this.x += velocityX * timeScale;
			this.y += velocityY * timeScale;

			// Once more than 10 updates pass since the last change, speed steps by 3, up for
			// direction 0 and down for 1; no step happens while speed is 3 or less.
			if (this.speed > wobbleStep && frameCount > turnInterval) {
				switch (direction) {
				case 0:
					this.speed += wobbleStep;
					break;
				case 1:
					this.speed -= wobbleStep;
					break;
				default:
					//nothing
					break;
				}
				frameCount = 0;
			}
			alpha -= fadeStep;
			frameCount++;
		}
	}
}
