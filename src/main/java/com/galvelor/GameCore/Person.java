package com.galvelor.GameCore;

/**
 * A unit with hit points that walks by dir and plays numbered actions: the hero, his companion,
 * NPCs and enemies.
 */
public class Person extends Unit {
	public byte type;
	public int style;
	public byte act, curr_act, pass_act;
	public int t_count;
	public boolean Over, inAtt;
	public int bang, attStyle, attNum;
	public int speedX, speedY, spx, spy;
	public byte MoveStyle, faceTo;
	/** One bit a direction: getDir(1) right, 2 left, 3 up, 4 down. */
	public byte dir;
	public int MAXHP, HP;
	public int markId, debuff, deadType;
	public boolean isBoss, isDead, isAttacter, isBeAtted, act_effect, isShow;
	public int ai_model, ai_count, buffCount, buffType;
	public boolean wuDi;
	public int wuDiCount;

	public boolean getDir(int n) {
		return (dir >> (n - 1) & 1) == 1;
	}

	/** Starts animation idx. */
	public void _act_change(int idx) {
		Over = false;
		_change(idx);
	}

	/** Advances the animation one tick; t_count follows act_id. True, with Over, at its end. */
	public boolean _act_do() {
		int id = act_id;
		Over = _do();
		t_count += act_id - id;
		return Over;
	}

	/** Back on his feet: full HP, alive, standing. */
	public void Reset() {
		HP = MAXHP;
		isDead = false;
		act = curr_act = 0;
	}
}
