package com.galvelor.GameLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.galvelor.GameCore.Camera;
import com.galvelor.GameCore.Effect;
import com.galvelor.GameCore.Enemy;
import com.galvelor.GameCore.Huo;
import com.galvelor.GameCore.Item;
import com.galvelor.GameCore.Npc;
import com.galvelor.GameCore.Person;
import com.galvelor.GameTool.Const;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.logic.SmsQQView;
import com.galvelor.mojian.BaseDialog;
import com.galvelor.mojian.MainThread;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.SmsBilling;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * The running game: loads its data, holds the party and the scene, and plays one frame at a time.
 */
public class GameLogic {
	public static byte mode;
	/** Names of the boss drops that BossDialog lists. */
	public static String[] cs;
	/**
	 * The opening scene, one row a thing: kind, then for 0 the party x y speed hp and the world
	 * width height; 1 an enemy id style x y; 2 an NPC style x y function; 3 a drop xml id type x y
	 * moveType; 4 an effect xml act x y plays; 5 fire particles width bottom.
	 */
	public static short[][] scene;

	public MainThread main;
	public byte gameState;
	public Person oneal = new Person(), train = new Person();
	public Camera camera = new Camera();
	public Vector<Enemy> enemies = new Vector<>();
	public Vector<Npc> npcs = new Vector<>();
	public Vector<Item> items = new Vector<>();
	public Vector<Effect> effects = new Vector<>();
	public Vector<Huo> huo = new Vector<>();
	int fireW, fireH;
	/** Frames left before input counts again. */
	public int delay;
	public int money;
	/** Combo hits. */
	public int lian;
	public byte room;
	public String tip;
	/** Who the revive is for: 0 the hero, else his companion. */
	public int fuType;
	public boolean trainDead;
	public SmsQQView smsqq;
	public BaseDialog equipUpView, gift;

	public GameLogic(MainThread main) {
		this.main = main;
		try {
			loadData("data/game.txt");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Info.rmsOnealValue = new int[Info.onealValueLen];
		Info.countImg = readBitMaps("/count/", 60);
		Info.countSign = readBitMaps("/count/s", 3);
		Info.pictureImg = readBitMaps("/picture/", 5);
		Info.yin = AndroidUtil.readBitMap("/interface/yin.png");
		Info.choose = AndroidUtil.readBitMap("/interface/choose.png");
		Info.suo1 = AndroidUtil.readBitMap("/interface/suo1.png");
		Info.suo2 = AndroidUtil.readBitMap("/interface/suo2.png");
		Info.money = AndroidUtil.readBitMap("/interface/money.png");
		SharedPreferences save = save();
		money = save.getInt("money", 0);
		Info.zuanCount = save.getInt("zuan", 0);
		Info.totalMoney = save.getInt("totalMoney", 0);
		Info.totalZuan = save.getInt("totalZuan", 0);
		Info.QQZhengBan = (byte) save.getInt("QQZhengBan", 0);
		gameState = Const.GAME_RUN;
		DisplayMetrics screen = main.getResources().getDisplayMetrics();
		for (short[] s : scene) {
			switch (s[0]) {
			case 0:
				for (Person p : new Person[] { oneal, train }) {
					p.x = s[1];
					p.y = s[2];
					p.speedX = s[3];
					p.MAXHP = p.HP = s[4];
					p.TYPE = 5;
					p.enable = true;
				}
				camera.setCamera(0, 0, screen.widthPixels, screen.heightPixels, s[5], s[6], 0);
				camera.setFocus(oneal);
				break;
			case 1:
				enemies.add(new Enemy(s[1], s[2], s[3], s[4]));
				break;
			case 2:
				Npc npc = new Npc();
				npc.addNpc(s[1], s[2], s[3], s[4]);
				npcs.add(npc);
				break;
			case 3:
				Item drop = new Item();
				drop.itemAct = Item.MOVE;
				drop.moveType = s[6];
				drop.isHunt = true;
				drop.createItem(s[1], s[2], s[3], s[4], s[5]);
				items.add(drop);
				break;
			case 4:
				effects.add(new Effect(s[1], s[2], s[3], s[4], s[5]));
				break;
			case 5:
				fireW = s[2];
				fireH = s[3];
				for (int i = 0; i < s[1]; i++) {
					Huo h = new Huo();
					h.init(fireW, fireH);
					huo.add(h);
				}
				break;
			}
		}
	}

	/**
	 * Reads the data file into the fields of Info and of this class that its lines name. A line is
	 * "name index values": the row of a table, or where a list's values start; text takes one line
	 * an entry.
	 */
	static void loadData(String path) throws Exception {
		LinkedHashMap<String, Vector<String>> lines = new LinkedHashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				MainThread.getContextInstance().getAssets().open(path), "UTF-8"));
		for (String s; (s = in.readLine()) != null;) {
			int space = s.indexOf(' ');
			if (space > 0 && !s.startsWith("#"))
				lines.computeIfAbsent(s.substring(0, space), k -> new Vector<>()).add(s.substring(space + 1));
		}
		in.close();
		for (String name : lines.keySet()) {
			Field field;
			try {
				field = Info.class.getField(name);
			} catch (NoSuchFieldException e) {
				field = GameLogic.class.getField(name);
			}
			if (field.getType() == String[].class) {
				field.set(null, lines.get(name).toArray(new String[0]));
				continue;
			}
			Class<?> part = field.getType().getComponentType();
			boolean table = part.isArray();
			Vector<int[]> rows = new Vector<>();
			int size = 0;
			for (String line : lines.get(name)) {
				String[] words = line.trim().split(" +");
				int[] row = new int[words.length];
				for (int i = 0; i < row.length; i++)
					row[i] = Integer.parseInt(words[i]);
				rows.add(row);
				size = Math.max(size, table ? row[0] + 1 : row[0] + row.length - 1);
			}
			Object values = Array.newInstance(part, size);
			for (int[] row : rows) {
				Object to = table ? Array.newInstance(part.getComponentType(), row.length - 1) : values;
				for (int i = 1; i < row.length; i++)
					put(to, (table ? 0 : row[0]) + i - 1, row[i]);
				if (table)
					Array.set(values, row[0], to);
			}
			field.set(null, values);
		}
	}

	static void put(Object array, int i, int value) {
		if (array instanceof byte[])
			((byte[]) array)[i] = (byte) value;
		else if (array instanceof short[])
			((short[]) array)[i] = (short) value;
		else
			((int[]) array)[i] = value;
	}

	static Bitmap[] readBitMaps(String path, int count) {
		Bitmap[] images = new Bitmap[count];
		for (int i = 0; i < count; i++)
			images[i] = AndroidUtil.readBitMap(path + i + ".png");
		return images;
	}

	/** One frame: every unit acts, the fire moves, invincibility runs down, the camera follows. */
	public void run() {
		for (Enemy e : enemies)
			e.action(0);
		for (Npc n : npcs)
			n.action(0);
		for (Item drop : items) {
			drop.px = oneal.x;
			drop.py = oneal.y;
			drop.action(0);
		}
		for (Effect f : effects)
			f.action(0);
		enemies.removeIf(u -> !u.enable);
		npcs.removeIf(u -> !u.enable);
		items.removeIf(u -> !u.enable);
		effects.removeIf(u -> !u.enable);
		for (Huo h : huo) {
			h.move();
			if (h.isOut())
				h.init(fireW, fireH);
		}
		for (Person p : new Person[] { oneal, train })
			if (p.wuDi && --p.wuDiCount <= 0)
				p.wuDi = false;
		camera.cameraProcess();
		if (delay > 0)
			delay--;
	}

	/** Opens the SMS purchase of the given SmsQQView type. */
	public void showSms(byte type) {
		smsqq = new SmsQQView(main, this, Const.dialog_liang, type);
		smsqq.show();
	}

	/** The billing service's answer to the pre-send query for a purchase type. */
	public PreSMSReturn getsmsReturn(byte type) {
		return SmsBilling.query(type);
	}

	public void addZuan(int count) {
		Info.zuanCount += count;
		Info.totalZuan += count;
	}

	public void addMoney(int count) {
		money += count;
		Info.totalMoney += count;
	}

	SharedPreferences save() {
		return main.getSharedPreferences("save", Context.MODE_PRIVATE);
	}

	/** Saves the player's money and diamonds. */
	public void saveValue() {
		save().edit().putInt("money", money).putInt("zuan", Info.zuanCount).apply();
	}

	/** Saves the totals of money and diamonds gained. */
	public void saveUm() {
		save().edit().putInt("totalMoney", Info.totalMoney).putInt("totalZuan", Info.totalZuan).apply();
	}

	/** Saves the activation. */
	public void rsSaveImei() {
		save().edit().putInt("QQZhengBan", Info.QQZhengBan).apply();
	}

	public void initLian() {
		lian = 0;
	}

	public void setTownTip() {
		tip = "回到主城";
	}

	/** Brings the party back to town, on their feet; the battle's enemies stay behind. */
	public void backToTown() {
		room = Const.主城;
		oneal.Reset();
		train.Reset();
		enemies.clear();
	}

	/** Holds input for Const.SCREEN_DELAY frames. */
	public void addDelay() {
		delay = Const.SCREEN_DELAY;
	}
}
