package com.galvelor.mojian;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the game's renderer, which is not rebuilt: a plain view that holds the screen. It
 * draws nothing of the world.
 */
public class GameView extends View {
	public GameView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
	}
}
