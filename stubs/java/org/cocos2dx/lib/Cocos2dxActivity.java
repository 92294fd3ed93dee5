package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's activity (the engine is not here): it shows the view that
 * onCreateView() returns and has the engine's exit hooks.
 */
public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike cocos2d-x, no wrapping layout or renderer is set up.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	public void exitGame() {
		finishGame();
	}

	public void finishGame() {
		Log.e("Cocos2dxActivity", "finishGame");
		finish();
	}
}
