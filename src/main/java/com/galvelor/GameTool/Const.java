/*
 * Shared constants for game states, key codes, key bit flags, colours, statistics indexes and
 * game-content ids. Classes get them by implementing the interface, as Key does. Many groups reuse
 * the same small numbers, so a value means something only together with the constant group it is
 * compared against.
 */
package com.galvelor.GameTool;

import com.galvelor.mojian.R;

public interface Const {
	public static final byte GAME_LOADING = 7;
	public static final byte GAME_LOAD_START = 16;
	/**
	 * These fields lack final, but interface fields are implicitly public static final, so they
	 * are constants too; several share values, for example GAME_TIME, GAME_MENU_MUSIC, 成就 and 图谱
	 * are all 4.
	 */
	public static byte GAME_LOGO = 0, PERSON_GUAN = 0, PERSON_KAI = 1,
			GAME_OPENMUSIC = 2, 任务 = 3, GAME_TIME = 4, 成就 = 4, 图谱 = 4,
			护腕 = 2, 敌人 = 2, PERSON_LEN = 4, GAME_MENU_MUSIC = 4,
			随从 = 1, 钻石 = 1, GAME_MENU_MAIN = 3, GAME_MENU_HELP = 5,
			GAME_MENU_ABOUT = 6, 强化商 = 6, KILL_COUNT = 1,
			ATK_COUNT = 8, EQUIP_COUNT = 3, 头盔 = 0, 胸甲 = 1,
			SCREEN_DELAY = 5, MAP_LEVEL1 = 0, MAP_LEVEL2 = 1,
			MAP_LEVEL2_ENTER_COUNT = 5, MAP_LEVEL3 = 2,
			MAP_LEVEL3_ENTER_COUNT = 6, MAP_LEVEL4 = 3,
			MAP_LEVEL4_ENTER_COUNT = 7,TRANS_NONE = 0,TRANS_ROT90 = 5,
			TRANS_ROT180 = 3,TRANS_ROT270 = 6,TRANS_MIRROR_ROT180 = 1;

	public static final byte GAME_FM = 19, GAME_PAUSE = 9, GAME_ITEM = 12;

	public static final int COMMAND_OK = 1, COMMAND_BACK = 2, COMMAND_CONTINUE = 3;
	/**
	 * A compile-time false constant, so code guarded by if (DEBUG) is left out of the compiled
	 * program.
	 */
	public static final boolean DEBUG = false;
	/**
	 * The GAME_ states declared across this interface cover 0 through 19; only 4 is given twice,
	 * to GAME_TIME and GAME_MENU_MUSIC, so a switch on the state cannot tell those two apart.
	 */
	public static final byte GAME_BLOADING = 1, GAME_RUN = 8, GAME_PROPERTY = 10,
			GAME_EQUIP = 11, GAME_GIFT = 13, GAME_MISSION = 14, GAME_END = 15,
			GAME_TEMP = 17, GAME_CHANGE = 18;

	/**
	 * Each flag is a distinct power of two, so flags can be OR-ed into one int and tested with
	 * AND, except that GAME_KEY_POUND and GAME_KEY_SHARP share 1024 and cannot be told apart.
	 */
	public static final int GAME_KEY_0 = 1, GAME_KEY_1 = 2, GAME_KEY_2 = 4,
			GAME_KEY_3 = 8, GAME_KEY_4 = 16, GAME_KEY_5 = 32, GAME_KEY_6 = 64,
			GAME_KEY_7 = 128, GAME_KEY_8 = 256, GAME_KEY_9 = 512,
			GAME_KEY_POUND = 1024, GAME_KEY_SHARP = 1024, GAME_KEY_STAR = 2048,
			GAME_KEY_UP = 4096, GAME_KEY_DOWN = 8192, GAME_KEY_LEFT = 16384,
			GAME_KEY_RIGHT = 32768, GAME_KEY_A = 65536, GAME_KEY_B = 131072,
			GAME_KEY_C = 262144, GAME_KEY_SEND = 524288;

	public static final int HV = 3, LV = 6, RV = 10, HT = 17, LT = 20, RT = 24,
			HB = 33, LB = 36, RB = 40;

	/**
	 * Key.key holds -1, the same as KEY_NO, when no key is pressed; the arrow and soft-key codes
	 * are negative and overlap KEY_NO and each other's sign range.
	 */
	public static final int KEY_NO = -1, KEY_UP = 0, KEY_DOWN = 1, KEY_LEFT = 2,
			KEY_RIGHT = 3, KEY_OK = 4, KEY_SOFT1 = 5, KEY_SOFT2 = 6,
			KEY_SOFT3 = 7, KEY_NUM1 = 8, KEY_NUM3 = 9, KEY_NUM7 = 10,
			KEY_NUM9 = 11, KEY_NUM0 = 12, KEY_STAR = 13, KEY_SHARP = 14,
			KEY_RU = 15, KEY_RD = 16, KEY_LU = 17, KEY_LD = 18,
			KEY_UP_ARROW = -1, KEY_DOWN_ARROW = -2, KEY_LEFT_ARROW = -3,
			KEY_RIGHT_ARROW = -4, KEY_SEND = -5, KEY_SOFTKEY1 = -6,
			KEY_SOFTKEY2 = -7, KEY_SOFTKEY3 = -10;

	public static final byte NPC = 3, NPC__XML = 38, PICTURE_COUNT = 2,
			SKILL_USE_COUNT = 0, TRANS_MIRROR = 2, TRANS_MIRROR_ROT270 = 4,
			TRANS_MIRROR_ROT90 = 7, boss关 = 1, 非boss关 = 0;

	/**
	 * Plain 24-bit RGB values with no alpha byte: cRed 16711680 is 0xFF0000 and cWhite 16777215 is
	 * 0xFFFFFF.
	 */
	public static final int cBlack = 0, cBlue = 255, cGreen = 1489920,
			cPurple = 12222372, cRed = 16711680, cWhite = 16777215,
			cWord = 4674619, cYellow = 16773458;

	public static final int dialog_liang = R.style.dialog_liang;
	public static final int dialog_liang1 = R.style.dialog_liang1;

	/**
	 * Indexes run 0 to 35 without gaps, so eventLen, 36, equals the number of entries and can size
	 * an array indexed by them.
	 */
	public static final int 人物等级分布 = 0, 消耗金币总量 = 1, 消耗钻石总量 = 2,
			游戏总收入 = 3, 用户关卡分布 = 4, 装备强化分布 = 5,
			装备强化金币消耗比例 = 6, 装备强化金币消耗量 = 7,
			计费点购买金币所占比例 = 8, 计费点购买金币量 = 9,
			计费点购买钻石所占比例 = 10, 计费点购买钻石量 = 11,
			金币各计费点收入 = 12, 金币各计费点收入比 = 13,
			金币各计费点次数 = 14, 金币各计费点次数比 = 15, 金币总产量 = 16,
			金币消耗率 = 17, 金币计费点总收入 = 18, 金币计费点收入所占比例 = 19,
			钻石各消耗量 = 20, 钻石各消耗量比 = 21, 钻石各计费点收入 = 22,
			钻石各计费点收入比 = 23, 钻石各计费点次数 = 24,
			钻石各计费点次数比 = 25, 钻石总产量 = 26, 钻石消耗率 = 27,
			钻石计费点总收入 = 28, 钻石计费点收入所占比例 = 29, 付费状态 = 30,
			giftbox点击次数 = 31, 广告点击次数 = 32, 付费玩家 = 33,
			tapjoy获取金币 = 34, tapjoy点击次数 = 35, eventLen = 36;

	/**
	 * The same number is reused across unrelated groups (金币, 森林, 主角 and 暴击 are all 0), so these
	 * values only mean something within the table or switch that reads them.
	 */
	public static final byte 世界之巅 = 19, 主城 = 5, 主角 = 0, 亡灵大法师 = 15,
			亡灵法师 = 6, 亡灵荒野 = 2, 交易商 = 5, 俊男挨打 = 16, 信使 = 2,
			冰 = 3, 冰元素 = 14, 冰元素领主 = 28, 冰系 = 11, 刺客 = 13, 剑 = 14,
			升级 = 25, 合成音效 = 20, 哥布林机械师 = 25, 哥布林武器专家 = 29,
			地精山谷 = 5, 地精弓箭手 = 5, 场景特效 = 39, 堕落洞窟 = 16,
			壮汉挨打 = 19, 天灾极地 = 11, 天赋 = 2, 女主角死亡 = 22, 女怪死亡 = 7,
			寂静荒野 = 9, 小机器人1 = 40, 小机器人2 = 41, 布靴 = 3, 希望之光 = 3,
			弓箭 = 13, 弓箭手 = 3, 强化 = 24, 恶灵剑士 = 18, 恶魔城堡 = 17,
			情报员 = 3, 战神之吼 = 29, 护具 = 36, 拾起 = 31, 拾起1 = 26,
			撕咬 = 32, 斧子 = 12, 旋风斩 = 28, 无边荒漠 = 13, 星落荒谷 = 4,
			暗城 = 4, 暗夜森林 = 8, 暴击 = 0, 暴风城堡 = 15, 森林 = 0, 武器 = 4,
			武器总数 = 24, 武器间隔 = 6, 死亡森林 = 18, 死灵法师 = 8,
			死灵骑士 = 33, 死灵骑士强化 = 34, 沙漠 = 1, 治疗 = 33, 法师 = 2,
			火之溶洞 = 7, 火元素 = 9, 火元素领主 = 16, 火系 = 9, 点击 = 23,
			熔岩 = 2, 熔岩洞窟 = 12, 熟女挨打 = 18, 爆炸声 = 3, 爱德华 = 0,
			特效 = 37, 状态 = 0, 狂战 = 1, 男主角死亡 = 21, 男怪死亡 = 6,
			盟军城堡 = 10, 瞬闪 = 27, 研究员 = 4, 穿心箭 = 5, 精英刺客 = 21,
			精英重甲战士 = 23, 系统 = 5, 红龙 = 30, 绿龙 = 17, 翡翠城堡 = 0,
			自爆 = 2, 荒芜之地 = 20, 荣光城堡 = 6, 萝莉挨打 = 17, 被击中 = 1,
			装备 = 1, 装备个数 = 5, 装备解锁 = 30, 诅咒弓箭手 = 19,
			诅咒荒野 = 22, 迷雾森林 = 1, 邪灵大法师 = 24, 邪灵法师 = 20,
			配方总数 = 49, 重甲战士 = 10, 金币 = 0, 防具总数 = 25, 降魔极地 = 21,
			雷元素 = 22, 雷元素领主 = 27, 雷曼 = 1, 雷系 = 10, 静谧之森 = 14,
			风元素 = 7, 风元素领主 = 12, 风系 = 8, 骑龙 = 35, 骷髅剑士 = 4,
			魔剑 = 0, 魔杖 = 15, 黑暗术士 = 26, 黑暗牧师 = 11, 黑暗魅魔 = 31,
			黑龙 = 32;

	/**
	 * Two rows of three values; the middle entries, 20 and 24, equal LT and RT, and the last
	 * entries are -1 and 1.
	 */
	public static final short[][] DIR = { { 0, 20, -1 }, { 2, 24, 1 } };

	/**
	 * Each row holds 0 to 7 once; the second row is the first with its two halves of four swapped.
	 */
	public static final int[][] F_flag = { { 0, 5, 3, 6, 2, 4, 1, 7 },
			{ 2, 4, 1, 7, 0, 5, 3, 6 } };

	/**
	 * These are ARGB ints with the top alpha byte set, which makes them negative in Java;
	 * -16777216 is 0xFF000000, opaque black.
	 */
	public static final int[] WORD_COLOR = { -16777216, -8470043, -131094,
			-10102675, -12733205, -5087239, -417489, -1429173 };
}
