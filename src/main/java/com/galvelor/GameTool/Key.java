/*
 * Keeps global key state in statics: setKeyCode stores the last key and sets its bit in actKEY,
 * clearKeyCode removes it, and getIsKey tests one bit, so several held keys can be seen at once.
 */
package com.galvelor.GameTool;

public class Key implements Const {
	public static int actKEY = 0;
	public static boolean isKeyRepeat = false, isKeyEnabled = true;
	/**用户按键值**/
	public static int key = -1;

	public static void setKeyCode(int keyCode, int keyState) {
		key = keyCode;
		actKEY |= 1 << keyCode;
		isKeyRepeat=true;
		isKeyEnabled = true;
	}

	public static void clearKeyCode(int keyCode, int keyState) {
		isKeyRepeat = false;
		isKeyEnabled = false;
		// During GAME_RUN only the released key's bit is dropped, so other held keys stay active;
		// in any other state every bit is cleared.
		if(keyState==GAME_RUN){
			if((actKEY&(1<<keyCode))==(1<<keyCode)){
			actKEY -= (1<<keyCode);
			}
		}else{
			actKEY=0;
		}
			// key falls back to -1 only when the released key is the one stored last.
			if(key==keyCode){
				key=-1;
			}
	}
	public static boolean getIsKey(int key) {
		return (actKEY&(1<<key))==(1<<key)?true:false;
	}
}
