/*
 * Holds the game's shared data as public static fields, with no methods, so every part of the
 * program reads and writes the same values. Arrays set by a literal or `new` exist once the class
 * is loaded. Fields declared without an initializer stay null or zero until other code assigns
 * them, so they must be loaded before use. Length counts such as `taskLen` or `guanKaLen` are
 * separate literals, not taken from the arrays they match, so resizing a table means updating its
 * count as well.
 */
package com.galvelor.GameLib;

import android.graphics.Bitmap;

import com.galvelor.GameCore.Prop;

import java.util.Vector;

public class Info{
	/**
	 * Raw `Vector`, so its elements come back as `Object` and must be cast by whoever reads them;
	 * null until assigned.
	 */
	public static Vector normalItem=null;
	
	public static float density;
	public static final byte DlgInfoLen=4;
	public static final byte RoomDoorLen=8;
	public static final byte RoomLen=9;
	public static byte[] mapCount;
	public static byte xmlLen=45;//存档时保存的字节数
	public static byte personState;//存档时存人物
	public static byte JianState;//伐魔的兵器等级
	public static int num1=0;
	public static int num2=0;
	
	public static short[][] moveR;//主角移动区域

	public static Prop[] equip;
	public static int zuanCount;
	
	public static short[] RoomRes;
	
	public static short[][] RoomInfo;//房间信息(音乐，地图数据，RoomLayer，事件)
	public static short[][] RoomLayer0;
	public static short[][] RoomLayer1;
	public static short[][] RoomLayer2;
	public static short[][] RoomLayer3;
	public static short[][] RoomLayer4;
	public static short[][] RoomNpcList;
	public static short[][][] event;
	public static short[][][] module;
	public static short[][][] mapModule;
	public static byte[] mapData;
	public static byte[][] mapEnemyList;
	public static byte[] oneal_idx;
	/**
	 * Sixteen entries, each either -1 or a small non-negative value; a -1 cannot be used directly
	 * as an array index, so callers must check for it first.
	 */
	public static byte[] oneal_idx1={4,0,5,-1,-1,-1,1,-1,-1,-1,-1,2,2,2,2,-1};
	/**
	 * Twenty-eight entries that also mix -1 with non-negative values, so every lookup has to guard
	 * against -1.
	 */
	public static byte[] npc_idx={0,-1,-1,10,1,2,1,14,3,3,3,11,4,5,4,-1,6,6,6,-1,7,7,8,13,9,9,9,12};
	
	public static short teachId;
	public static short[][] teachInfo;
	
	public static short[][] RoomEffectList;//地图特效与模块图片的关系
	public static byte[][] EnemyList;//地图敌人与模块图片的关系
	public static short[][] RoomDoor;//地图出口
	public static byte[][] PersonStyle;
	
	public static short[] normalInfo;
	public static int[] armInfo;
	public static int[] armorInfo;
	public static short[] onealInfo;
	public static short[] fValue;//主角基准威力
	public static short[] Emove_idx;//敌人对应模块规则 MovePattern 行数
	public static short[] rMove_idx;//主角对应模块规则 MovePattern 行数
	public static int[] rmsOnealValue;
	public static short onealValueLen=49;
	public static short[] enemyInfo;
	public static byte[] enemy_idx;
	public static byte[] enemy_ned;
	public static byte[] enemyFenBu;
	public static int[] bossInfo;
	public static byte[] bossDropInfo;
	public static int[][] eValue;
	public static int[] level;
	public static byte[] baInfo;
	/**
	 * A 4 by 4 table, the same shape as `haoLan` below, so both can be indexed with the same pair
	 * of indices.
	 */
	public static short[][] cdTotal={{60,84,108,36},{96,60,144,60},{60,42,42,108},{96,72,84,96}};
	public static byte[][] haoLan={{17,20,25,17},{25,20,33,20},{7,17,10,14},{20,20,17,25}};//八卦填充
	public static byte armorLen=19;
	public static byte armLen=19;
	public static byte normalLen=5;
	public static byte fValueLen=5;//主角的威力等级数
	/**
	 * Jagged rows of 10, 6 and 5 ascending values, so code must bound each row by its own length.
	 */
	public static byte[][] itemId={{1,5,10,15,20,25,30,35,40,50},{1,10,20,30,40,50},{10,20,30,40,50}};//普通敌人掉物品等级
	/**
	 * Sixteen entries, the same count as `freeTime` and `enemyFenBuLen`.
	 */
	public static byte[] attribute={4,5,11,10,2,3,7,6,38,44,47,8,9,46,12,13};//武器数值等级
	public static byte[] headCount;
	public static byte enemyFenBuLen=16;
	public static byte bossDropInfoLen=2;
	public static byte onealInfoLen=6;
	/**
	 * Both slots start at -1, which no valid index uses, so it reads as nothing chosen yet.
	 */
	public static int[] choosedId={-1,-1};
	/**
	 * Eighty-six values in one flat array, an even count; the last twelve are all 50.
	 */
	public static short[] pSize={150,30,150,60,146,30,125,25,125,25,75,30,158,30,150,58,158,30,150,58,
		135,54,165,20,210,100,135,30,150,58,158,50,210,105,175,100,125,25,75,30,158,30,
		135,20,150,58,135,54,158,30,159,60,165,28,210,105,210,105,159,60,175,100,190,30,
		175,100,185,65,185,65,175,100,60,30,50,50,50,50,50,50,50,50,50,50,50,50};
	public static byte[] armId={59,49,6,12};
	public static byte[] weapId=new byte[4];
	public static byte equipLen=20;
	public static short[][] onealImg={{53,54,55,56,57,58,59,25,24,17,66,26,28},
		{48,49,54,57,10,81,91,100},{43,6,104,122},{11,12,13,14,26,83,91,97,99}};
	
	public static int curGuanKaId;//地图关卡存储时用到
	public static int taskId;
	
	public static short[][] _act=null;
	public static short[][] act=null;
	public static short[][] _frm=null;
	public static short[][] frm=null;
	public static short[][] _att=null;
	public static short[][] _bea=null;
	
	public static byte[] qiCD={36,72,96,120};
	public static byte[] qiJi={13,14,16,18};
	
	public static int curOnealId=0;
	/**
	 * The train pair starts at -1 while `curOnealId` and `beOnealSelect` start at 0, so a train
	 * value of -1 can be told apart from a real choice.
	 */
	public static int curTrainId=-1;
	public static int beOnealSelect=0;
	public static int beTrainSelect=-1;
	
	public static byte soundInfoLen=3;//音效行数
	public static byte effectSoundLen=3;//人物配音
	public static short oActEffectLen=144;//我方技能为数
	public static short eActEffectLen=162;
	public static byte taskLen=23;
	
	public static int FontWidth=0;
	public static int FontHeight=0;
	
	public static short oSound[];
	public static short eSound[];
	public static Bitmap choose=null;
	public static int chooseLen=1;
	public static int[] rmsChoose={1,0,0,0};
	
	public static byte m_recordLen=15;
	public static byte k_recordLen=14;
	public static byte f_recordLen=16;
	public static byte g_recordLen=15;
	/**
	 * Built from the four fields above when the class loads, giving {15,14,16,15}; the bytes are
	 * copied, so later changes to `m_recordLen` and the others do not reach this array, and the
	 * line must stay below them because Java rejects a forward reference here.
	 */
	public static byte[] recordLen={m_recordLen,k_recordLen,f_recordLen,g_recordLen};//多少条留一处位置存储剧情
	public static byte[] giftCount={1,1,1,1};//礼品
	public static byte giftLen=13;//礼品总种类
	public static short[][] giftInfo;
	public static String[] giftStr;
	public static short[][] shXId={{1,2,3,4},{3,4,5,6}};//属性特效 对应 特效图片id
	public static short eActEffect[];
	public static short oActEffect[];
	/**
	 * One row of 30 values; adding rows keeps index 0 valid for current readers.
	 */
	public static short[][] curtoonData={
			{
				0, 7, 300, 385, 0, 2, 1, 5, 1, 2,
				0, 0, 30, 18, 0, 2, 0, 0, 31, 3,
				0, 0, 0, 0, 32, 20, 0, 0, 0, 0
			}
	};
	public static int[][] DlgInfo={
		{4,4,0,0,0,0,4,4,0,0,0,0,4,4,0}
	};  //每句台词的表情
	public static byte[] skillOpen={0,0,0,0};
	public static byte skillSelect;
	public static byte pingjia_sign;
	
	public static Bitmap suo=null;
	public static Bitmap suo1=null;
	public static Bitmap suo2=null;
	public static Bitmap money=null;
	public static Bitmap yin=null;
	public static Bitmap[] countSign=null;
	public static Bitmap[] countImg=null;
	public static Bitmap[] DigMap=null;
	public static Bitmap[] pictureImg;

	public static String[] achievementStr;
	public static String[] captionStr={"序章：背叛","第一章：历练","第二章：团聚","阿奇也恢复了神智，三人中只有狂战士洛克下落不明……","第三章：解禁","第四章：总攻","第五章：决战","狮鹫年2月",
		"妖魔：你们被包围了，哈哈……受死吧！","妖魔：哈哈哈……你们休想活着出去，给我杀！","四人就此分别……","马修：啊……","死灵骑士：哈哈哈……","一个月后……",
		"又一个一千年，长眠于地下的魔族渐渐苏醒，最终冲破了封印，从此硝烟四起，人类再次面临生与死的考验",
		"魔族的势力不断壮大，人类的城池接连被攻破，尸骸遍野，血流成河……","为了早日消灭魔族，翡翠城的魔剑士马修带领着自己的伙伴来到熔岩地狱执行一个机密任务……"
	};
	public static String[] loadTip;
	public static short[][] loadRes;
	public static String[] taskStr;
	public static String[] teachStr;
	public static String[] DigName;
	public static String[] normalName;
	public static String[] armName ;
	public static String[] armorName;
	public static String[] pictureName;
	public static String[] RoomName;
	public static String[] DlgStr[];
	public static String[] shuXName;
	public static byte Acteffect[];
	public static String[] mapName;
	public static byte[] layer;
	public static byte[][] rmsLayer;//每场战斗后地图要消失的次数
	public static byte[][] armorDrop;
	public static byte[][] armDrop;
	public static byte[][] giftRecord;
	public static short[] pictureInfo;//图鉴属性值
	public static short[] picture_arm;//图鉴感受
	public static short[] picture_armor;//图鉴感受
	public static byte[] rms_picture;
	public static byte[] rms_picture_arm;
	public static byte[] rms_picture_armor;
	public static short[] rms_equipCount;
	public static short[] effectWidth;//人物配音宽度
	public static short[] soundInfo;
	public static short[] effectSound;
	public static int landCount;//换取点数
	public static short[][] landInfo;
	public static int[] ap={11,12,13,15,17};  //人物基准威力
	public static int[] def={11,12,13,14,15};//人物基准防御力
	public static byte teachLen=7;

	public static byte mapLevel=1;  //地图开启情况
	public static byte map1Level=1; //第一关存储关卡 开启情况
	public static byte guanKaLen=23;//章节总数
	/**
	 * Sized by the literal 23, not by `guanKaLen`, so the two must be changed together.
	 */
	public static byte[] guanKa=new byte[23];
	/**
	 * Laid out as 23 pairs, 46 bytes in all, matching `taskLen` and `guanKaLen`; entry i is read
	 * at positions 2*i and 2*i+1, so the third pair is 2 and 2.
	 */
	public static byte[] taskTip={
			1, 0,
			3, 1,
			2, 2,
			3, 3,
			1, 4,
			2, 5,
			4, 6,
			1, 7,
			3, 8,
			2, 9,
			5, 10,
			4, 11,
			3, 12,
			1, 13,
			2, 14,
			4, 15,
			2, 16,
			1, 17,
			5, 18,
			1, 17,
			3, 19,
			4, 11,
			5, 20
	};
	public static int prizeCount;
	public static int prizeMax=10;

	public static byte[] personId={0,2,3,1};
	public static byte[] personChoose={0,2,3,1};
	public static byte[] personUse={1,0,0,0};
	public static byte[] personType;
	public static int[] freeTime={7,7,7,0,8,0,8,0,9,0,0,9,10,0,0,10};//免费
	/**
	 * Six entries; Android packs colours as ARGB ints, and an opaque value has its sign bit set,
	 * so it reads as negative.
	 */
	public static int[] propLevelColor={-1250068,-15568370,-15363867,-6854408,-4044800,-8122356};
	
	public static byte achievementTotalCount=50;//成就总数
	/**
	 * Sized from `achievementTotalCount` when the class loads, so it has 50 bytes; assigning a new
	 * total later does not resize it.
	 */
	public static byte[] achievementRms=new byte[achievementTotalCount];//存档
	public static int[] achievementCount=new int [9];//每个成就值
	public static byte achievementCountLen=9;//成就值总数
	public static int[] achievementInfo;
	public static byte achievementLen=8;//成就总个数
	
	public static byte[] giftTemp=new byte[3];
	public static byte[] equipTemp=new byte[3];
	
	public static String[] umEventId;
	public static int[][] umEventInfo;
	public static byte[] umValue;
	public static byte[][] umRms;//表示对应的game/month/gold/da/tu
	public static byte picture_armorLen=8;
	public static byte picture_armLen=8;
	public static byte pictureInfoLen=3;
	public static byte sinewMax=100;
	/**
	 * Each of the four entries copies `sinewMax` (100) when the class loads; lowering `sinewMax`
	 * afterwards leaves these at 100.
	 */
	public static byte[] sinew={sinewMax,sinewMax,sinewMax,sinewMax};
	public static byte stepHF=10;
	public static byte stepM=60;
	public static byte useUsual=10;
	public static byte useBoss=10;
	/**
	 * All four entries start at -1, while `rms_time` below likewise starts as three -1 entries.
	 */
	public static int[] sinew_HF={-1,-1,-1,-1};
	public static byte sinewZuan=5;
	public static byte sinewCount=30;
	public static byte stepLevel=2;
	public static float totalGoldDollar=0;
	public static float totalZuanDollar=0;
	public static float totalGameDollar;
	public static int totalSpendGold=0;
	public static int totalSpendEquipGold=0;
	public static int totalSpendZuan=0;
	public static int totalMoney=0;
	public static int totalBuyGold=0;//买金币总数
	public static int totalBuyZuan=0;//买钻石总数
	public static int totalZuan=0;
	public static int totalTapJoyGold=0;
	
	public static byte teachWidth=60,teachHeight=70;
	
	public static byte[][] diffLv;
	public static short[] landArea;//换点区域
	public static byte landAreaLen=7;
	public static byte[] qi={4,11,16,20};
	public static byte[] hu={3,8};
	public static byte[] Long={5,9,19};
    
	public static byte goldDropInfoLen=2;
	public static byte[] goldDropInfo;
	
	public static byte[][] pictureDrop;
	/**
	 * Jagged rows of 9, 12, 18, 27 and 36 values, each a multiple of three and ending in 0;
	 * readers must use each row's own length, not a shared one.
	 */
	public static byte[][] atkSign={
		{70,40,0,40,15,0,15,0,0},
		{70,50,0,50,30,0,30,10,0,10,0,0},
		{70,50,0,50,30,0,30,20,0,20,10,0,10,5,0,5,0,0},
		{80,70,0,70,60,0,60,50,0,50,40,0,40,30,0,30,20,0,20,10,0,10,5,0,5,0,0},
		{90,80,0,80,70,0,70,60,0,60,50,0,50,40,0,40,30,0,30,25,0,25,20,0,20,15,0,15,10,0,10,5,0,5,0,0}
	};//能力值撒花控制
	/**
	 * Three entries, all -1 at start.
	 */
	public static int[] rms_time={-1,-1,-1};
	/**
	 * Six entries, the same count as the `each…` arrays that follow.
	 */
	public static byte[] sign={1,0,0,0,0,1};
	public static float[] eachZuanDollar=new float[6];
	public static float[] eachGoldDollar=new float[6];
	public static int[] eachZuanCount=new int[6];
	public static int[] eachGoldCount=new int[6];
	public static int[] eachSpendZuan=new int[4];
	public static byte QQZhengBan=0;


}
