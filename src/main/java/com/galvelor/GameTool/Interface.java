/*
 * Callback contract: action gets an index, int values and a MotionEvent; state gets an index and a
 * byte state.
 */
package com.galvelor.GameTool;

import android.view.MotionEvent;

public interface Interface {
	public void action(int index, int[] value,MotionEvent event);
	public void state(int index, byte state);
}
