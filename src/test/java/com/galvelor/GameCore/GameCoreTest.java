/*
 * Drives enemies, NPCs, drops, effects, fire particles and the camera tick by tick after
 * GameHost.start sets up the game. Each test checks positions, actions and flags after exact tick
 * counts. The act helper calls each unit's action(0) once a tick, as GameLogic.run does. The
 * asserted numbers follow from the action tables of xml ids such as 25, 37, 40 and 42, so changing
 * that data changes these expectations.
 */
package com.galvelor.GameCore;

import static org.junit.Assert.*;

import com.galvelor.GameLib.Info;
import com.galvelor.mojian.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCoreTest {
	/**
	 * These are dir bits as Person.getDir reads them, where direction n is bit n-1: right 1, left
	 * 2, up 4, down 8.
	 */
	static final int RIGHT = 1, LEFT = 2, UP = 4, DOWN = 8;

	@Before
	public void start() {
		GameHost.start();
	}

	void act(Unit u, int ticks) {
		for (int i = 0; i < ticks; i++) {
			// The call dispatches by type because Unit declares no action; any other Unit is cast
			// to Effect.
			if (u instanceof Enemy)
				((Enemy) u).action(0);
			else if (u instanceof Npc)
				((Npc) u).action(0);
			else if (u instanceof Item)
				((Item) u).action(0);
			else
				((Effect) u).action(0);
		}
	}

	@Test
	public void enemyStandsThenWalksByDir() {
		Enemy e = new Enemy(25, 0, 1000, 700);
		e.act = Enemy.MOVE;
		e.dir = RIGHT;
		// The enemy stays in STAND for three ticks before the ordered MOVE takes over, and the
		// fourth tick moves it 4 to the right.
		act(e, 3);
		assertEquals(Enemy.STAND, e.curr_act);
		assertEquals(1000, e.x);
		act(e, 1);
		assertEquals(Enemy.MOVE, e.curr_act);
		assertEquals(1004, e.x);
		// With left and up together, one tick takes x back 4 and y up 3, and faceTo turns to 1.
		e.dir = LEFT | UP;
		act(e, 1);
		assertEquals(1000, e.x);
		assertEquals(697, e.y);
		assertEquals(1, e.faceTo);
	}

	@Test
	public void attackComboEndsBackAtStand() {
		Enemy e = new Enemy(25, 0, 1000, 700);
		e.inAtt = true;
		e.attStyle = 0;
		// With inAtt set and attStyle 0, the first tick starts ATTACT1 and marks the enemy as
		// attacker. Three more ticks shift x forward 4, and the fifth returns to STAND and clears
		// inAtt.
		act(e, 1);
		assertEquals(Enemy.ATTACT1, e.curr_act);
		assertTrue(e.isAttacter);
		act(e, 3);
		assertEquals(Enemy.ATTACT1, e.curr_act);
		assertEquals(1004, e.x);
		act(e, 1);
		assertEquals(Enemy.STAND, e.curr_act);
		assertFalse(e.inAtt);
	}

	@Test
	public void heldAttackKeepsItsPose() {
		Enemy e = new Enemy(25, 0, 1000, 700);
		e.act_change(Enemy.MATTACT1);
		// first is the table's start of action 6. After 200 ticks the held attack must still sit
		// within frames first+7 to first+15, and frm_id must match that frame's entry.
		int first = Info.act[25][6];
		act(e, 200);
		assertEquals(Enemy.MATTACT1, e.curr_act);
		assertTrue(e.act_id >= first + 7 && e.act_id < first + 16);
		assertEquals(Info._act[25][e.act_id * 4], e.frm_id);
	}

	@Test
	public void stunLastsForTheBuffThenTheEnemyFollowsItsOrders() {
		Enemy e = new Enemy(25, 0, 1000, 700);
		// With buffType 0 and buffCount 6, the enemy is held in BE_YUN for five ticks whatever act
		// asks. Three more ticks run the count to -1, and then the ordered STAND shows.
		e.buffType = 0;
		e.buffCount = 6;
		for (int i = 0; i < 5; i++) {
			e.act = Enemy.STAND;
			act(e, 1);
			assertEquals(Enemy.BE_YUN, e.curr_act);
			assertTrue(e.isBeAtted);
		}
		for (int i = 0; i < 3; i++) {
			e.act = Enemy.STAND;
			act(e, 1);
		}
		assertEquals(-1, e.buffCount);
		assertEquals(Enemy.STAND, e.curr_act);
	}

	@Test
	public void deathIsFinalAndSlidesBackUnlessDeadType1() {
		Enemy e = new Enemy(25, 0, 1000, 700);
		e.act_change(Enemy.DEAD);
		// Once DEAD is set, a later act_change to STAND is refused.
		e.act_change(Enemy.STAND);
		assertEquals(Enemy.DEAD, e.curr_act);
		act(e, 30);
		assertEquals(Enemy.DEAD, e.curr_act);
		// moveR 1 is 8 6 4 2, a value a frame, pushed on every tick that its frame holds
		assertEquals(1000 - 8 - 6 * 4 - 4 - 2, e.x);
		Enemy still = new Enemy(25, 0, 1000, 700);
		// With deadType 1 the enemy dies in place, so x stays 1000 through the same 30 ticks.
		still.deadType = 1;
		still.act_change(Enemy.DEAD);
		act(still, 30);
		assertEquals(1000, still.x);
	}

	@Test
	public void bossLeavingDefenceTakesARetreatAiUnlessItsXmlIsListed() {
		// xml 40 starts in MOVE. As a boss, leaving DEF_ATT for STAND gives it ai_model 36 or 37
		// with ai_count 50, while xml 25 keeps ai_model 0.
		Enemy robot = new Enemy(40, 0, 1500, 700);
		assertEquals(Enemy.MOVE, robot.curr_act);
		robot.isBoss = true;
		robot.act_change(Enemy.DEF_ATT);
		assertEquals(Enemy.DEF_ATT, robot.curr_act);
		robot.act_change(Enemy.STAND);
		assertTrue(robot.ai_model == 36 || robot.ai_model == 37);
		assertEquals(50, robot.ai_count);
		Enemy listed = new Enemy(25, 0, 1000, 700);
		listed.isBoss = true;
		listed.curr_act = Enemy.DEF_ATT;
		listed.act_change(Enemy.STAND);
		assertEquals(0, listed.ai_model);
	}

	@Test
	public void npcHiddenUntilAddedThenWalksAndKeepsItsTasksPacked() {
		// An Npc stays disabled until addNpc. After that, the first MOVE tick keeps x at 900 and
		// each later tick moves it 5. Left and down together take x back 5 and y down 4, with
		// faceTo 4.
		Npc npc = new Npc();
		assertFalse(npc.enable);
		npc.addNpc(1, 900, 650, 0);
		assertTrue(npc.enable);
		npc.act = Npc.MOVE;
		npc.dir = RIGHT;
		act(npc, 1);
		assertEquals(Npc.MOVE, npc.curr_act);
		assertEquals(900, npc.x);
		act(npc, 1);
		assertEquals(905, npc.x);
		assertEquals(1, npc.faceTo);
		npc.dir = LEFT | DOWN;
		act(npc, 1);
		assertEquals(900, npc.x);
		assertEquals(654, npc.y);
		assertEquals(4, npc.faceTo);

		npc.addTask((byte) 7);
		npc.addTask((byte) 8);
		npc.addTask((byte) 9);
		// delTask(0) removes the first task and shifts the rest down, leaving -1 in the freed
		// slot: 7 8 9 becomes 8 9 -1, with taskLen 2.
		npc.delTask((byte) 0);
		assertEquals(2, npc.taskLen);
		assertArrayEquals(new byte[] { 8, 9, -1 }, java.util.Arrays.copyOf(npc.taskGroup, 3));
	}

	@Test
	public void dropFliesSlowingThenStopsAndHomesOnTheHero() {
		// Without itemAct MOVE, createItem starts the table's action 0; with it, the drop starts
		// action 1.
		Item still = new Item();
		still.createItem(42, 0, 0, 1000, 650);
		assertEquals(Info.act[42][0], still.act_id);

		Item drop = new Item();
		drop.itemAct = Item.MOVE;
		drop.moveType = 1;
		drop.createItem(42, 0, 0, 1000, 650);
		assertEquals(Info.act[42][1], drop.act_id);
		assertEquals(0, drop.curr_Item);
		// With moveType 1 the drop is thrown 80 on the first tick and less on the second. It
		// stands still after six ticks.
		act(drop, 1);
		assertEquals(1080, drop.x);
		act(drop, 1);
		assertTrue(drop.x > 1080 && drop.x < 1160);
		assertEquals(650, drop.y);
		act(drop, 4);
		assertEquals(Item.STAND, drop.itemAct);
		int x = drop.x;
		act(drop, 3);
		assertEquals(x, drop.x);

		// With isHunt set and the target 100 left and 50 below, one tick moves the drop 40 on each
		// axis. Within five more ticks it is within 20 of the target.
		drop.isHunt = true;
		drop.px = x - 100;
		drop.py = 700;
		act(drop, 1);
		assertEquals(x - 40, drop.x);
		assertEquals(690, drop.y);
		act(drop, 5);
		assertTrue(Math.abs(drop.x - drop.px) <= 20 && Math.abs(drop.y - drop.py) <= 20);

		// curState 1 stops the homing even with px far away.
		drop.curState = 1;
		drop.px = 0;
		int frozen = drop.x;
		act(drop, 3);
		assertEquals(frozen, drop.x);
	}

	@Test
	public void effectPlaysItsCountLoopsAtMinusOneAndWaitsOutItsDelay() {
		// Effect 37 with count 2 stays enabled for 11 ticks and is disabled on the 12th. Without a
		// count it keeps looping, and delayCount 3 leaves act_id at 0 for three ticks.
		Effect twice = new Effect(37, 0, 700, 650, 2);
		act(twice, 11);
		assertTrue(twice.enable);
		act(twice, 1);
		assertFalse(twice.enable);

		Effect loop = new Effect(37, 0, 700, 650);
		loop.delayCount = 3;
		act(loop, 3);
		assertEquals(0, loop.act_id);
		act(loop, 200);
		assertTrue(loop.enable);
	}

	@Test
	public void effectChainDriftsAlongItsFaceThenPlaysTheNextOnceInPlace() {
		Effect f = new Effect();
		// With face 1 the effect drifts left 5 a tick, 700 to 690 in two ticks. After NextEff to
		// action 1 it holds its place and ends on the fourth tick. new_act -2 ends it on the next
		// tick.
		f.NewEff(0, 700, 650, (byte) 1, 3, (byte) 0, 5, -1);
		assertEquals(1, f.face);
		act(f, 2);
		assertEquals(690, f.x);
		f.new_act = 1;
		f.NextEff();
		act(f, 3);
		assertEquals(690, f.x);
		assertTrue(f.enable);
		act(f, 1);
		assertFalse(f.enable);
		f.new_act = -2;
		f.enable = true;
		f.NextEff();
		act(f, 1);
		assertFalse(f.enable);
	}

	@Test
	public void fireRisesDriftsAndIsOutAfterItsCountPlusOne() {
		Huo h = new Huo();
		// init puts the particle at a random x in [0, 3200) on the bottom edge 960, with tCount 10
		// to 19. Each move shifts x by 8 either way and lifts y by 4 to 9, and isOut turns true
		// after tCount+1 moves.
		h.init(3200, 960);
		assertTrue(h.x >= 0 && h.x < 3200);
		assertEquals(960, h.y);
		int count = h.tCount, moves = 0;
		assertTrue(count >= 10 && count < 20);
		while (!h.isOut()) {
			int x = h.x, y = h.y;
			h.move();
			moves++;
			assertEquals(8, Math.abs(h.x - x));
			assertTrue(y - h.y >= 4 && y - h.y < 10);
		}
		assertEquals(count + 1, moves);
	}

	@Test
	public void cameraSnapsGlidesLocksClampsAndShakes() {
		Camera c = new Camera();
		Person p = new Person();
		p.x = 1000;
		p.y = 600;
		p.TYPE = 5;
		p.speedX = 10;
		p.dir = RIGHT;
		// The screen is 800x480 over a 3200x960 world. Focusing on (1000, 600) centres it, giving
		// offsets -600 and -200, and clears the person's dir.
		c.setCamera(0, 0, 800, 480, 3200, 960, 0);
		c.setFocus(p);
		assertEquals(0, p.dir);
		assertEquals(-600, c.getX());
		assertEquals(-200, c.getY());

		// Facing left after a 100 step, the camera glides 10 a frame, the person's speedX, until
		// it reaches -500. The next step to 800 is followed at once, to -400.
		p.faceTo = 1;
		p.x = 900;
		c.cameraProcess();
		assertEquals(-590, c.getX());
		for (int i = 0; i < 10; i++)
			c.cameraProcess();
		assertEquals(-500, c.getX());
		p.x = 800;
		c.cameraProcess();
		assertEquals(-400, c.getX());

		// The left edge is exclusive: with offset -400, x 400 is out and x 401 is in.
		assertTrue(c.isXyInScreen(401, 300));
		assertFalse(c.isXyInScreen(400, 300));
		// shakeCamera(0) moves the offset by 3 for one frame, and the next cameraProcess restores
		// it.
		c.shakeCamera(0);
		assertEquals(-403, c.getX());
		c.cameraProcess();
		assertEquals(-400, c.getX());

		// setFocus clamps to the world, so x 3100 gives -2400 (3200 - 800) and y 100 gives 0. With
		// 200 as setCamera's last argument, the offset at x 100 stops at -200.
		p.x = 3100;
		p.y = 100;
		c.setFocus(p);
		assertEquals(-2400, c.getX());
		assertEquals(0, c.getY());
		c.setCamera(0, 0, 800, 480, 3200, 960, 200);
		p.x = 100;
		c.setFocus(p);
		assertEquals(-200, c.getX());
	}
}
