/*
 * Stand-in for the Animatoo library of screen transitions, which no registry here serves: each
 * call overrides the pending window transition with one of the framework's own animations.
 */
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

	public static void animateWindmill(Context context) {
		transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	public static void animateInAndOut(Context context) {
		transition(context, android.R.anim.fade_in, android.R.anim.slide_out_right);
	}

	public static void animateFade(Context context) {
		transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static void animateZoom(Context context) {
		transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static void animateCard(Context context) {
		transition(context, android.R.anim.slide_in_left, android.R.anim.fade_out);
	}

	public static void animateSlideUp(Context context) {
		transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	private static void transition(Context context, int enter, int exit) {
		((Activity) context).overridePendingTransition(enter, exit);
	}
}
