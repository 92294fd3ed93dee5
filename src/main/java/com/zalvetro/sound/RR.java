/*
 * Maps small indexes to app resource ids; any index other than 0 or 1 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.zalvetro.sound;

import com.gamemf.sglm.meizu.R;

/** The app's resource ids for the sound package: 0 is the icon, 1 the background music. */
public class RR {

	private static final int[] ids = { R.drawable.icon, R.raw.music };

	public static int getR(int i) {
		return ids[i];
	}
}
