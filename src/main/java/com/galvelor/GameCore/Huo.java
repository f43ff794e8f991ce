/*
 * Rising particle: init puts it at a random x within width and at y h, with a random mode and
 * life. Each move jitters x by 8 either way, lifts y by a random step and spends one life until
 * isOut.
 */
package com.galvelor.GameCore;

import com.galvelor.GameTool.Tool;

public class Huo {

	int width;
	public int x, y;
	public short tCount = 0;
	int speedY, speedX = 8;
	public byte mode;
	byte[] indx = new byte[] { 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	byte[] dir = new byte[] { -1, 1, -1, -1, 1, 1 };

	public Huo() {

	}

	public void init(int w, int h) {
		// 风的平移横坐标 w 起始y下坐标h
		width = w;
		x = Tool.nextRandom(0, width);
		mode = indx[Tool.nextRandom(0, indx.length)];
		tCount = (short) Tool.nextRandom(10, 20);
		y = h;
	}

	public void move() {
		x += dir[Tool.nextRandom(0, dir.length)] * speedX;
		speedY = Tool.nextRandom(4, 10);
		y -= speedY;
		tCount--;
	}

	public boolean isOut() {
		if (tCount < 0)
			return true;
		return false;
	}
}
