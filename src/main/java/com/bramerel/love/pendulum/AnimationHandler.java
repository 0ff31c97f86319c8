/*
 * Runs PendulumEngine.drawFrame for each message whose what is 0 and ignores other codes. Built
 * with Handler's no-argument constructor, it delivers on the constructing thread's looper.
 */
package com.bramerel.love.pendulum;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class AnimationHandler extends Handler {
	
	final PendulumEngine engine;
	
	@SuppressLint("HandlerLeak")
	AnimationHandler (PendulumEngine pEngine){
		
 		engine = pEngine;
	}
	
	@Override
	public void handleMessage (Message message) {
		super.handleMessage(message);

		switch (message.what) {
		case 0: {
			try {
			
				engine.drawFrame();
			} catch (NullPointerException e) {
				engine.drawFrame();
			}
			break; 
			}
		}
	}
 }
