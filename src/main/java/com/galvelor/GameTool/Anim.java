/*
 * Loads shared Animation objects once, when the class is first used, through
 * AndroidUtil.getAnimation; turnBig and turnBig1 come from the same resource but are kept in
 * separate fields.
 */
package com.galvelor.GameTool;

import android.view.animation.Animation;

import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.R;

public class Anim {
	public static Animation turnBig = AndroidUtil.getAnimation(R.anim.turnbig);
	public static Animation turnBig1 = AndroidUtil
			.getAnimation(R.anim.turnbig);
	public static Animation turnSmall = AndroidUtil
			.getAnimation(R.anim.turnsmall);
	public static Animation enter = AndroidUtil
			.getAnimation(R.anim.person_list_enter_mid);
	public static Animation exit = AndroidUtil
			.getAnimation(R.anim.person_list_exit_mid);
}
