package com.galvelor.GameCore;

import com.galvelor.GameLib.Info;

/**
 * Something on the map that plays the actions of its xml: Info.act[xml_id][a] is the first frame
 * of action a and [a+1] the first frame past it; each frame is four values of Info._act[xml_id]
 * (frame image, duration in ticks, x and y shift along DIR[face]).
 */
public class Unit {
	/** Face 0 moves right, 1 left. */
	public static final byte[] DIR = { 1, -1 };
	public int x, y;
	public int xml_id;
	public boolean enable;
	public byte TYPE;
	public byte face;
	public int act_id, frm_id, duration, m_s, m_e;
	int act_end;

	/** Starts action act at its first frame. */
	public void _change(int act) {
		act_id = Info.act[xml_id][act];
		act_end = Info.act[xml_id][act + 1];
		frame();
	}

	/** Advances the action one tick; true once its last frame has run out. */
	public boolean _do() {
		if (--duration > 0)
			return false;
		if (++act_id >= act_end)
			return true;
		frame();
		return false;
	}

	void frame() {
		frm_id = Info._act[xml_id][act_id * 4];
		duration = Info._act[xml_id][act_id * 4 + 1];
		m_s = Info.frm[xml_id][frm_id];
		m_e = Info.frm[xml_id][frm_id + 1];
		x += DIR[face] * Info._act[xml_id][act_id * 4 + 2];
		y += DIR[face] * Info._act[xml_id][act_id * 4 + 3];
	}
}
