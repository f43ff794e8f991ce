/*
 * Drives a dropped item: createItem places it and, unless type is 4, starts the moving animation
 * id+1 or the resting id. Each action tick advances it, and once an animation ends the item rests
 * on id. Resting items home toward px,py when isHunt; moving ones slide along moveType with
 * decaying speed. curState 1 freezes action and action_change.
 */
package com.galvelor.GameCore;

import com.galvelor.GameTool.Tool;

//掉落物品
public class Item extends Unit {

	public int id;//定义动画
	public byte curState;
	int t_count;
	public int sign;
	private int new_Item;
	public int curr_Item;
	public short moveType;
	/**
	 * At 4, createItem starts no animation.
	 */
	public int type = 0;// 为4时不播放动画
	public int count;
	private short Speed = 80;
	private byte per = 2;
	public int part;// item在数组中的ID
	public byte itemAct;//0静止 1移动
	/**
	 * Decay rates; move draws one when t_count is 0.
	 */
	private byte[] temp = new byte[] { 20, 22, 28, 26, 24, 30, 32, 34 };
	public static final byte STAND = 0;
	public static final byte MOVE = 1;
	private static final byte LEFT = 0;
	private static final byte RIGHT = 1;
	private static final byte TOP = 2;
	private static final byte BOTTOM = 3;
	private static final byte LEFT_TOP = 4;
	private static final byte LEFT_BOTTOM = 5;
	private static final byte RIGHT_TOP = 6;
	private static final byte RIGHT_BOTTOM = 7;
	public int px, py;
	public boolean isHunt;// 客户端道具做走向人物的处理为true
	short huntSpeed = 40;
	short huntMin = 20;


	public Item() {
		enable = true;
		TYPE = 4;// ITEM type
		face = 0;
	}

	// 设置item数量
	public void setCount(int c) {
		count = c;
	}

	// 创建Item动画
	public void createItem(int xml, int _id, int _type, int _x, int _y) {
		this.xml_id = xml;
		id = _id;
		this.type = _type;
		x = _x;
		y = _y;
		if (type != 4) {
			if (itemAct == MOVE) {
				action_change(id + 1);
			} else {
				action_change(id);
			}
		}
	}

	// 道具动画入口
	public void action(int time) {
		// This also skips t_count, so a frozen item resumes where it stopped.
		if (time > 0 || curState == 1) {
			return;
		}

		if (super._do()) {

			t_count = 0;
			itemAct = STAND;// 这边是可以移动然后静止的状态切换,
			this.action_change(id);//item不移动状态则播放静止动作

		}
		if (itemAct == STAND)
			hunt();
		// 移动
		if (itemAct == MOVE) {
			move();
		}

		t_count++;
	}

	// 更换道具动作
	public void action_change(int act) {
		// 动作换成当前Item动作

		if (curState == 1)
			return;

		// Keeps the resting id even while the moving animation id+1 plays.
		if (itemAct == MOVE)
			curr_Item = act - 1;
		else
			curr_Item = act;
		_change(act);// 更换道具动画

	}

	// 道具随机方向移动
	public void move() {

		if (t_count == 0) {
			per = temp[Tool.nextRandom(0, temp.length)];
		}
		// t_count调节衰减幅度
		int moveSpeed = Speed - (per * t_count);
		if (moveSpeed <= 0)
			moveSpeed = 0;

		switch (moveType) {

		case LEFT:
			x -= moveSpeed;
			break;
		case RIGHT:
			x += moveSpeed;
			break;
		case TOP:
			y -= moveSpeed;
			break;
		case BOTTOM:
			y += moveSpeed;
			break;
		case LEFT_TOP:
			x -= moveSpeed;
			y -= moveSpeed;
			break;
		case LEFT_BOTTOM:
			x -= moveSpeed;
			y += moveSpeed;
			break;
		case RIGHT_TOP:
			x += moveSpeed;
			y -= moveSpeed;
			break;
		case RIGHT_BOTTOM:
			x += moveSpeed;
			y += moveSpeed;
			break;
		default:
			break;
		}

	}

	// 移动到人物身上
	public void hunt() {
		// Steps 40 per axis toward px,py while more than 20 away: a 30 gap ends 10 past the target
		// and stops.
		if (isHunt) {
			int dis_y = Math.abs(y - py);
			int dis_x = Math.abs(x - px);
			if (dis_y > huntMin) { // dis_y 大于20 像素
				if (y > py)// 记第一坐标y 大于人的y轴
				{
					y -= huntSpeed;
				} else {
					y += huntSpeed;
				}
			}
			if (dis_x > huntMin) {
				if (x > px) {
					x -= huntSpeed;
				} else {
					x += huntSpeed;
				}
			}
		}
	}

}
