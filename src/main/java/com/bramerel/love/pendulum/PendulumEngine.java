/*
 * Draws a live wallpaper: a background shifted by the home-screen offset, falling hearts,
 * short-lived particles, and two picture pendulums swinging in mirror image about the top centre.
 * AnimationHandler paces the frames: onSurfaceCreated posts message 0, each drawFrame reposts it
 * with the pendulumspeed delay, and onSurfaceDestroyed and onDestroy remove pending ones. Settings
 * come from a private SharedPreferences file whose listener updates fields and empties the heart
 * list. Screen sizes live in static WallServices fields set on surface creation, and photos live
 * in static WallSetting bitmaps. onCreate must run first, since it builds the lists, paints and
 * preferences the other callbacks use.
 */
package com.bramerel.love.pendulum;

import static android.graphics.BitmapFactory.decodeResource;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.os.Handler;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

/**
 * The class implements the preference-change, preference-click and both gesture listener
 * interfaces itself. One object therefore receives the setting changes and touches that its fields
 * react to.
 */
class PendulumEngine extends WallpaperService.Engine implements
SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener,GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
	
/**
 * onSurfaceDestroyed recycles this and sets it to null. loadBackground rebuilds it when the
 * wallpaper becomes visible again.
 */
private Bitmap background;
/**
 * Decoded once in onCreate. drawFrame hands one of them to each new falling heart, chosen by
 * fallingLoveColors.
 */
private Bitmap greenHeart, violetHeart,redHeart,blueHeart;
/**
 * Composite built by createPendulumImage. It is drawn rotated by swingAngle, while pendulumImage2
 * is drawn rotated by the negative angle.
 */
private Bitmap pendulumImage1;
private Bitmap pendulumImage2;
/**
 * Degrees added to swingAngle each frame; the shown code only sets it to 1 or -1.
 */
float swingDirection = 1.0f;
/**
 * Current rotation in degrees, starting 10 degrees from the centre.
 */
float swingAngle =  10.0f;
private GestureDetector gestureDetector;
/**
 * Last press position from onDown, handed to steer on finished hearts. It stays -1 until the first
 * touch.
 */
private float touchX;
private float touchY;
private Paint paint, drawPaint;
private Bitmap heartBitmap;
/**
 * Horizontal pixel offset reported by the launcher, used as the x position of the background each
 * frame.
 */
float xOffset;
/**
 * Grows by one entry per frame, up to 101 entries. Setting changes empty it so that new hearts
 * pick up the new values.
 */
private ArrayList<FallingLove> fallingHearts;
/**
 * Particles spawned near the centre of the swing and removed once faded.
 */
private ArrayList<ColorParticle> floatingSprites;
HeartGlowSprite glowSprite;
/**
 * heartSymbols selects heartBitmap; heartSize is passed to each new falling heart.
 */
String heartSymbols,heartSize,fallingColors;

Boolean doubleClickEnabled;
Random random;
/**
 * How many of the stored falling hearts are moved and drawn each frame.
 */
int heartCount;
int pendulumSpeed;
/**
 * Sends message 0 to itself to pace drawFrame; see onSurfaceCreated and the end of drawFrame.
 */
private Handler animationHandler;

  final WallServices service;

 PendulumEngine(WallServices wallServices) {
	// Engine is an inner class of WallpaperService, so the outer service instance must be bound
	// with a qualified super call.
	wallServices.super();
	
	service = wallServices;
	
	// Created here, so frame messages run on the looper of the thread that constructs the engine.
	animationHandler = new AnimationHandler(this);
}
 
@Override
@SuppressLint("NewApi")
public void onCreate (SurfaceHolder holder) {

	super.onCreate (holder);
	
	// Stored on the service; each new FallingLove receives it.
	service.context = service.getApplicationContext();
	
	// The preference file is named after the app_name string and is private to the app. The engine
	// listens to it until onDestroy.
	service.preferences = service.getSharedPreferences(service.getApplicationContext().getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
	service.preferences.registerOnSharedPreferenceChangeListener(this);
	
	
	
	// Both lists must exist before the first frame or preference change, because drawFrame and
	// onSharedPreferenceChanged use them directly.
	fallingHearts = new ArrayList<>();
	floatingSprites = new ArrayList<>();
	glowSprite = new HeartGlowSprite(service.getApplicationContext(), WallServices.screenWidth, WallServices.screenHeight);
	// Tells the launcher that home screens step by 0.1 horizontally. onOffsetsChanged then reports
	// the offset in pixels.
	WallpaperManager.getInstance (service.getApplicationContext()).setWallpaperOffsetSteps (0.1f, 0.0f);
	greenHeart = decodeResource (service.getResources(), R.drawable.falling_love_green);
	violetHeart = decodeResource (service.getResources(), R.drawable.heart_color_violate);
	redHeart = decodeResource(service.getResources(), R.drawable.falling_love_red);
	blueHeart = decodeResource(service.getResources(), R.drawable.falling_love_blue);
	
	drawPaint = new Paint ();
	drawPaint.setAntiAlias (true);
	paint = new Paint ();
	paint.setAntiAlias (true);
	// Because the engine also implements OnDoubleTapListener, this constructor registers it for
	// double-tap callbacks as well.
	gestureDetector = new GestureDetector(this);
	// -1 marks that no press has happened yet.
	touchX = -1;
	touchY = -1;
	random = new Random ();
	
	heartSymbols = service.preferences.getString ("heartsymbols", "0");
	
	pendulumSpeed = service.preferences.getInt ("pendulumspeed", 1);
	fallingColors = service.preferences.getString ("fallingLoveColors", "0");
	
	heartSize = service.preferences.getString ("fallingLoveSize", "2");
	
	// The value is stored as a string, and parseInt throws on a non-numeric one. The dialog
	// listeners write 10, 30 or 50.
	heartCount = Integer.parseInt(service.preferences.getString ("fallingLoveQuantities", "10"));
	doubleClickEnabled = service.preferences.getBoolean("doubleClick13", false);
	// Safe to run before the surface exists, because it only decodes a resource.
	loadHeartBitmap (heartSymbols);
	
	// Without this, onTouchEvent is not called and no gestures reach the detector.
	setTouchEventsEnabled(true);
}

@Override
public void onDestroy() {
  // Drops any pending frame so drawFrame does not run after the engine is gone.
  animationHandler.removeMessages(0);
   service.preferences.unregisterOnSharedPreferenceChangeListener(this);
  super.onDestroy();
}

@Override
public boolean onDoubleTap(MotionEvent event) {
	return false;
}

/**
 * Returning true consumes the double tap. The settings screen opens once, when the second tap is
 * lifted, and only when the doubleClick13 preference is true, which defaults to false.
 */
@Override
public boolean onDoubleTapEvent (MotionEvent event) {
    Intent mainIntent = new Intent(service.getApplicationContext(),WallSetting.class);
   mainIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
   if (doubleClickEnabled && event.getAction() == MotionEvent.ACTION_UP) {
    service.startActivity (mainIntent);
   }
return true;
 }

@Override
public boolean onDown(MotionEvent event) {
	
	// Every press moves the steer target, including the first tap of a double tap.
	touchX = event.getX();
	touchY = event.getY();
	return true;
}

@Override
public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
		float arg3) {
	return false;
}

@Override
public void onLongPress(MotionEvent arg0) {
}

@Override
public void onOffsetsChanged (float xOffsetStep, float yOffsetStep, float xOffset, float yOffset, int xOffsetPixels, int yOffsetPixels) {
 // Only the pixel offset is kept; the fractions and steps are only passed on to the superclass.
 this.xOffset = xOffsetPixels;
 super.onOffsetsChanged (xOffsetStep, yOffsetStep, xOffset, yOffset, xOffsetPixels, yOffsetPixels);
}

/**
 * Rebuilds the second pendulum image from WallSetting.bitmap2 when the clicked key is
 * bgImagePref1. Every click is reported as handled.
 */
@Override
public boolean onPreferenceClick(Preference preference) {
	
	if (preference.getKey().equals("bgImagePref1")) {
		pendulumImage2 = createPendulumImage (service.getResources(),
				WallSetting.bitmap2, decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));
	}

	return true;
}

@Override
public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
		float arg3) {
	return false;
}

/**
 * Copies the changed value into the matching field. Changes to colour, symbol, size or quantity
 * empty fallingHearts, and drawFrame refills it one heart per frame with the new settings. For
 * example, switching from 10 to 50 hearts takes 50 frames before all 50 are drawn.
 */
@Override
@SuppressLint("NewApi")
public void onSharedPreferenceChanged (SharedPreferences sharedPreferences, String key) {
	if (key.equals("pendulumspeed")) {
	   pendulumSpeed = sharedPreferences.getInt (key, 10);
	   }
	else if (key.equals("doubleClick13")){
		 doubleClickEnabled =sharedPreferences.getBoolean (key, true);
	  }
	else if (key.equals("fallingLoveColors")) {
		  fallingColors = sharedPreferences.getString(key, "0");
		  // removeAll called with the list itself empties the list.
		  fallingHearts.removeAll(fallingHearts);
	    }
	else if (key.equals("heartsymbols")) {
		  heartSymbols = sharedPreferences.getString(key, "0");
		  fallingHearts.removeAll(fallingHearts);
		  // heartBitmap is reloaded too, because new particles take it directly.
		  loadHeartBitmap (heartSymbols);
	    }
	else if (key.equals("fallingLoveSize")) {
		heartSize = sharedPreferences.getString(key, "0");
		fallingHearts.removeAll(fallingHearts);
		   }

	else if(key.equals("fallingLoveQuantities")) {
	   heartCount = Integer.parseInt (sharedPreferences.getString(key, "30"));
	   fallingHearts.removeAll(fallingHearts);
	   }
	else if (key.equals("bgImagePref")) {
		// Rebuilds a face image from the bitmap the settings screen stored: bgImagePref feeds the
		// first pendulum, and bgImagePref1 the second.
		pendulumImage1 = createPendulumImage (service.getResources(),
				WallSetting.bitmap1, decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));
	}
	else if (key.equals("bgImagePref1")) {
		pendulumImage2 = createPendulumImage (service.getResources(),
				WallSetting.bitmap2, decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));
	}
}
@Override
public void onShowPress(MotionEvent arg0) {
	
}

@Override
public boolean onSingleTapConfirmed (MotionEvent event) {
		return false;
}

@Override
public boolean onSingleTapUp(MotionEvent arg0) {
	return false;
}
/**
 * Cuts the face out with the mask, then lays it under the arm image. The face is scaled to the
 * mask size and drawn on a transparent ARGB bitmap. Drawing the mask over it with DST_IN keeps
 * face pixels only where the mask is opaque. The cut-out is resized (a 100x100 mask gives 97x103),
 * then drawn on a new arm-sized bitmap at (width/49.83, height/1.46), which is (6, 410) for a
 * 300x600 arm.
 */
public Bitmap createPendulumImage (Resources resources, Bitmap faceBitmap,
		Bitmap maskBitmap, int armResourceId, int faceWidth, int faceHeight) {

	Bitmap resizedFaceBitmap = Bitmap.createScaledBitmap (faceBitmap,
			maskBitmap.getWidth(), maskBitmap.getHeight(), true);

	Bitmap mask = Bitmap.createBitmap(maskBitmap.getWidth(),
			maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);

	Canvas maskCanvas = new Canvas(mask);

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	paint.setXfermode (new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

	maskCanvas.drawBitmap (resizedFaceBitmap, 0, 0, null);

	maskCanvas.drawBitmap (maskBitmap, 0, 0, paint);

	// Reset so that the later draws onto the arm bitmap use normal source-over blending.
	paint.setXfermode(null);

	mask = Bitmap.createScaledBitmap(mask,
			(int) (maskBitmap.getWidth() / 1.02105263), (int) (maskBitmap.getHeight() / 0.97),
			true);

	Bitmap armBitmap = decodeResource(
			service.getResources(), armResourceId);
	Bitmap canvasBitmap = Bitmap.createBitmap(armBitmap.getWidth(),
			armBitmap.getHeight(), Bitmap.Config.ARGB_8888);

	Canvas canvas = new Canvas(canvasBitmap);
	canvas.drawBitmap(mask, (int) (canvas.getWidth() / 49.833333), (int) (canvas.getHeight() / 1.46), paint);
	// Drawn second, so the arm covers the face wherever the two overlap.
	canvas.drawBitmap(armBitmap, 0, 0, paint);
	return canvasBitmap;
}


@Override
public void onSurfaceChanged (SurfaceHolder holder,final int format, final int width, final int height) {
	super.onSurfaceChanged (holder, format, width, height);
	
}

@Override
public void onSurfaceCreated (SurfaceHolder holder) {
	super.onSurfaceCreated (holder);

	try {

		// The canvas is locked first only to learn the surface size, which everything sized from
		// screenWidth and screenHeight needs.
		Canvas canvas = holder.lockCanvas();
		
		// These fields are static, so every later image, background and particle is sized from
		// them.
		WallServices.screenHeight = canvas.getHeight();
		WallServices.screenWidth = canvas.getWidth();
		
		loadBackground();
		loadHeartBitmap (service.preferences.getString ("heartsymbols", "0"));
		service.surfaceHeight = WallServices.screenHeight;
		service.surfaceHeightWithMargin = WallServices.screenHeight + 400;
		// Default faces come from built-in drawables; onVisibilityChanged swaps in saved photos
		// when they exist.
		pendulumImage1 = createPendulumImage(service.getResources(),
				decodeResource(service.getResources(),
						R.drawable.krishna1), decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));

		
		pendulumImage2 = createPendulumImage(service.getResources(),
				decodeResource(service.getResources(),
						R.drawable.radha1), decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));

		
		// For example, a width of 1080 and an image width of 200 give 830.
		service.pendulumEdgeX = WallServices.screenWidth - pendulumImage2.getWidth()-50;
		
		
		// Posts the canvas without drawing on it; the first real frame comes from the message
		// below.
		holder.unlockCanvasAndPost(canvas);
		
		loadHeartBitmap (heartSymbols);
		// Starts the frame loop. Any exception above skips this post, and then no frames are drawn
		// until the surface is created again.
		animationHandler.sendEmptyMessage (0);
		
	}

	catch (Exception e) {
	}
}

@Override
public void onSurfaceDestroyed (SurfaceHolder holder) {
	
	// Stops the loop before the surface goes away, because drawFrame locks this surface.
	animationHandler.removeMessages (0);
	if (background != null) {
		// Frees the pixel memory; loadBackground builds a new bitmap when the wallpaper becomes
		// visible.
		background.recycle();
		background = null;
	}
	super.onSurfaceDestroyed(holder);
}

@Override
public void onTouchEvent(MotionEvent event){
 super.onTouchEvent(event);
 // Feeds the gesture detector, which calls back onDown and onDoubleTapEvent on this engine.
 gestureDetector.onTouchEvent(event);
 }

@Override
public void onVisibilityChanged (boolean visible) {
	// Frame messages are neither posted nor removed here; only the images are refreshed.
	super.onVisibilityChanged (visible);
	
	// called when we become visible or invisible
	
if (visible) {
	// Reloaded on every show, because onSurfaceDestroyed may have recycled the background.
	loadBackground();
	loadHeartBitmap (service.preferences.getString ("heartsymbols", "0"));
	 
AppLinks.boyImagePath = Environment.getExternalStorageDirectory().toString()
		+ service.getString(R.string.savedpath) + "boy_me1" + ".jpg";
	
	
	AppLinks.girlImagePath = Environment.getExternalStorageDirectory().toString()
			+ service.getString(R.string.savedpath) + "girl_me1" + ".jpg";
	
	
	
	// decodeFile returns null when the file is absent or cannot be decoded, and null selects the
	// built-in face below. The paths stay in AppLinks and the bitmaps in WallSetting for the
	// preference callbacks.
	WallSetting.bitmap1 = BitmapFactory.decodeFile(AppLinks.boyImagePath);
	WallSetting.bitmap2 = BitmapFactory.decodeFile(AppLinks.girlImagePath);
	
	if (WallSetting.bitmap1 != null){
		pendulumImage1 = createPendulumImage(service.getResources(),
				WallSetting.bitmap1, decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));
		} else {
	
	pendulumImage1 = createPendulumImage(service.getResources(),
			decodeResource(service.getResources(),
					R.drawable.krishna1), decodeResource(
					service.getResources(), R.drawable.pen_mask),
			com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
			(int) (WallServices.screenHeight / 2.2));
	
}
if (WallSetting.bitmap2 != null) {
		pendulumImage2 = createPendulumImage(service.getResources(),
				WallSetting.bitmap2, decodeResource(
						service.getResources(), R.drawable.pen_mask),
				com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
				(int) (WallServices.screenHeight / 2.2));
	 }
else {
	pendulumImage2 = createPendulumImage(service.getResources(),
			decodeResource(service.getResources(),
					R.drawable.radha1), decodeResource(
					service.getResources(), R.drawable.pen_mask),
			com.bramerel.love.pendulum.R.drawable.pendulam_1, (int) (WallServices.screenWidth / 10.3),
			(int) (WallServices.screenHeight / 2.2));
}
	}
}

/**
 * Maps the strings "0" to "4" to the red, pink, blue, yellow and violet heart drawables. Any other
 * string leaves heartBitmap null. New particles get whichever bitmap is current.
 */
private void loadHeartBitmap (String symbol) {
	heartBitmap = null;
	if (symbol.equals("0")) {
		heartBitmap = decodeResource(service.getResources(), R.drawable.heart_color_red);
	}
 else if (symbol.equals("1")){
		heartBitmap = decodeResource(service.getResources(), R.drawable.heart_color_pink);
	}
	else if (symbol.equals("2")) {
		heartBitmap = decodeResource(service.getResources(), R.drawable.heart_color_blue);
	}
	else if (symbol.equals("3")) {
		heartBitmap = decodeResource(service.getResources(), R.drawable.heart_color_yellow);
	}
	else if (symbol.equals("4")) {
		heartBitmap = decodeResource (service.getResources(), R.drawable.heart_color_violate);
	}
}

/**
 * Decodes the drawable id stored as the int wallBg, defaulting to big_bg_1.
 */
private void loadBackground() {
	
	
	background = decodeResource (service.getResources(), service.preferences.getInt("wallBg", R.drawable.big_bg_1));
	// Stretched to the screen height and to the width the home screens scroll over, at least the
	// screen's. This needs screenWidth and screenHeight to be set already, or createScaledBitmap
	// fails on a zero size.
	background = Bitmap.createScaledBitmap (background, Math.max(getDesiredMinimumWidth(), WallServices.screenWidth), WallServices.screenHeight, true);	
}
/**
 * Runs one frame: it adds a falling heart, draws the scene, advances the swing and schedules the
 * next frame. Layers are painted back to front: white fill, background, hearts, particles, then
 * the two pendulums.
 */
final void drawFrame (){
	
	// Adds one heart per frame while fewer than 101 are stored, so the list tops out at 101.
	if (fallingHearts.size() < 101) {
	Bitmap fallingLove = greenHeart;
	int color;
	// nextInt(4) gives 0 to 3, so color is 1 to 4 and the default case below is not reached.
	color = 1 + random.nextInt(4);
	// Read from preferences on each frame. "0" picks one of four colours at random per heart; "1"
	// to "4" fix red, blue, green or violet; any other value keeps green.
	if (service.preferences.getString ("fallingLoveColors", "0").equals("0")) { 
	switch (color) {
	
		case 1: fallingLove = greenHeart;
		break;
		
		case 2: fallingLove = blueHeart;
		break;
		
		case 3: fallingLove = violetHeart;
		break;
		
		case 4: fallingLove = redHeart;
		break;
		
		default: fallingLove = greenHeart;
		break;
	  }
	
	}
	else if (service.preferences.getString ("fallingLoveColors", "0").equals("1")) {
		fallingLove = redHeart;
	}
	else if (service.preferences.getString ("fallingLoveColors", "0").equals("2")){
		fallingLove = blueHeart;
	}
	else if (service.preferences.getString ("fallingLoveColors", "0").equals("3")){
		fallingLove = greenHeart;
	}
	else if (service.preferences.getString ("fallingLoveColors", "0").equals("4")) {
		fallingLove = violetHeart;
	}
	
	
	  fallingHearts.add(new FallingLove (fallingLove, 
				WallServices.screenHeight, WallServices.screenWidth, heartSize, service.preferences,service.context));
	  
	  
	  }
	
	
   try {
	   SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			
			canvas.drawRGB (255, 255, 255);
			
			canvas.drawBitmap (background, xOffset, 0, null);
			
			// Hearts beyond heartCount stay stored but are neither moved nor drawn. For example,
			// heartCount 10 with 101 stored hearts moves and draws only the first 10.
			int fallingCount = Math.min (heartCount, fallingHearts.size());
			
			for (int i= 0; i < fallingCount; i++) {
				FallingLove fall = fallingHearts.get(i);
				// Finished hearts are steered toward the last press; the others take a fall step.
				if (fall.isFinished()) {
					fall.steer(touchX, touchY);
				}
				else {
					fall.fall ("0");
				}
				fall.draw(canvas, drawPaint);
			}
			
			for (int i = 0; i < floatingSprites.size(); i++) {
				floatingSprites.get (i).draw(canvas, drawPaint);
				floatingSprites.get (i).update();
				// A faded particle never shows again, so it is dropped.
				if (floatingSprites.get (i).isFaded()) {
					// Decrementing i after removal makes the loop visit the element that moved
					// into this slot.
					floatingSprites.remove(i--);
				}
			}
			
			
			// The direction flips before the step, so the angle reaches 31 before turning back and
			// -30 before rising again.
			if (swingAngle > 30) {
				swingDirection = -1.0f;
			} else if (swingAngle <= -30) {
				swingDirection = 1.0f;
			}

			// Near the centre, within 10 degrees either way, four particles are added at about
			// (0.458 W, 0.526 H) each frame.
			if (swingAngle < 10 && swingAngle > -10) {
				

			
				floatingSprites.add(new ColorParticle(glowSprite, WallServices.screenWidth, WallServices.screenHeight,
						(float) (WallServices.screenWidth / 2.18182), (float) (WallServices.screenHeight / 1.9),
						heartBitmap));
				
				floatingSprites.add(new ColorParticle(glowSprite, WallServices.screenWidth, WallServices.screenHeight,
						(float) (WallServices.screenWidth / 2.18182), (float) (WallServices.screenHeight / 1.9),
						heartBitmap));
				floatingSprites.add(new ColorParticle(glowSprite, WallServices.screenWidth, WallServices.screenHeight,
						(float) (WallServices.screenWidth / 2.18182), (float) (WallServices.screenHeight / 1.9),
						heartBitmap));
				floatingSprites.add(new ColorParticle(glowSprite, WallServices.screenWidth, WallServices.screenHeight,
						(float) (WallServices.screenWidth / 2.18182), (float) (WallServices.screenHeight / 1.9),
						heartBitmap));
			}

			// The angle steps after the particle test, so that test sees the angle the pendulums
			// were drawn at in the previous frame.
			swingAngle += swingDirection;
			// Moves the image's top centre to the origin, rotates about it, then places that pivot
			// at the canvas's top centre. Positive degrees turn clockwise on screen, so at +20 the
			// lower end of the first image swings left.
			Matrix mm = new Matrix ();
			mm.postTranslate(-pendulumImage1.getWidth() / 2, 0);
			mm.postRotate(swingAngle);
			mm.postTranslate (canvas.getWidth() / 2, 0);
			canvas.drawBitmap(pendulumImage1, mm, null);

			Matrix matrix = new Matrix ();
			matrix.postTranslate(-pendulumImage2.getWidth() / 2, 0);
			// The negated angle mirrors the first pendulum, so the two swing apart and back
			// together.
			matrix.postRotate(-swingAngle);
			matrix.postTranslate (canvas.getWidth() / 2, 0);
			canvas.drawBitmap(pendulumImage2, matrix, null);
			
			try {
				// The next frame is posted only after a successful post here. Any exception in the
				// frame skips the repost and ends the loop.
				if (canvas != null) {
                   holder.unlockCanvasAndPost (canvas);
                   // The next frame delay in ms is read from the int "pendulumspeed".
                   animationHandler.sendEmptyMessageDelayed(0, service.preferences.getInt("pendulumspeed", 1)); 
				}
				} catch (IllegalArgumentException e) {
				} 
			}catch (Exception e) {
		   }
}
}
