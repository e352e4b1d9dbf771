/*
 * Checks the rules and boundaries that the jobs in JobsTest rest on, each in a freshly started
 * Game. It covers level wrapping and clamping, silence while the boots are off, what the drill and
 * blast spare or fall back to, the thresholds for bonus damage and water walking, and when fall
 * damage and the speed modifier apply.
 */
package evmebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_5134;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import evmebex.item.SWFTSneaksItem;

/** The rules and branches that the jobs rest on. */
class RulesTest {
	/**
	 * Each test method gets a new instance and therefore a freshly started game.
	 */
	final Game game = new Game();

	RulesTest() throws Exception {
	}

	@Test
	void speedLevelWrapsBothWaysAndClampsAStoredValue() throws Exception {
		game.on(1);
		// Levels wrap: decreasing from 1 gives 25, and increasing from 25 gives 1.
		assertTrue(game.play("decrease_speed", "1").contains("[action bar] Speed Level: 25"));
		assertTrue(game.play("increase_speed", "1").contains("[action bar] Speed Level: 1"));
		class_1799 stack = new class_1799(SWFTSneaks.SWFTSneaks_ITEM);
		// A fresh stack with no stored data reads as off and at level 1.
		assertFalse(SWFTSneaksItem.isEnabled(stack));
		assertEquals(1, SWFTSneaksItem.getSpeedLevel(stack));
		class_2487 nbt = new class_2487();
		// A stored SpeedLevel of 99 is clamped to the top level, 25, when it is read.
		nbt.method_10569("SpeedLevel", 99);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		assertEquals(25, SWFTSneaksItem.getSpeedLevel(stack));
	}

	@Test
	void usingBootsWithTheFeetSlotTakenPassesAndMovesNothing() throws Exception {
		game.play("use");
		class_1799 worn = game.boots(), held = new class_1799(SWFTSneaks.SWFTSneaks_ITEM);
		game.player.method_5673(class_1304.MAINHAND, held);
		// With the feet slot already holding the first pair, using a second pair returns
		// field_5811 and moves neither stack.
		assertEquals(class_1269.field_5811, held.method_7909().method_7836(game.player.world, game.player, class_1268.MAIN_HAND));
		assertEquals(worn, game.boots());
		assertEquals(held, game.player.method_6118(class_1304.MAINHAND));
		assertFalse(held.method_7960());
	}

	@Test
	void theModsKeysSendNothingWhileOff() throws Exception {
		String printed = game.play("use", "increase_speed", "spin_drill", "tick_rate_x", "knock_blast", "1");
		// Splitting on the marker gives one more piece than there are markers, so the single line
		// printed by use counts as 2 - 1 = 1.
		assertEquals(1, printed.split("\\[action bar]").length - 1, printed);
		assertFalse(game.client.server.frozen);
		assertEquals(1, SWFTSneaksItem.getSpeedLevel(game.boots()));
		assertFalse(((PlayerEntityDuck) game.player).swft$isSpinDrillActive());
		assertFalse(((PlayerEntityDuck) game.player).swft$isKnockBlastArmed());
	}

	@Test
	void spinDrillSparesBedrockObsidianAndOres() throws Exception {
		game.on(1);
		// The drill stops at the block set at (0, 61, 0), so y 62 is cleared above it.
		game.set(0, 61, 0, class_2246.field_9987.state);
		game.set(1, 62, 0, class_2246.field_10540.state);
		game.set(2, 62, 0, class_2246.IRON_ORE.state);
		game.play("spin_drill", "10");
		assertTrue(game.block(0, 62, 0).method_27852(class_2246.AIR));
		assertTrue(game.block(0, 61, 0).method_27852(class_2246.field_9987));
		// At x 1 and x 2 the drill also stops at the block set at y 62, so the player ends
		// standing on it at 63.
		for (int x = 1; x <= 2; x++) {
			game.client.field_1724.method_5814(x + 0.5, 64, 0.5);
			game.play("10");
			assertEquals(63, game.client.field_1724.y, 1e-9);
		}
		assertTrue(game.block(2, 62, 0).method_27852(class_2246.IRON_ORE));
	}

	@Test
	void spinDrillRateCapsAtTenAndStartsAgainAtOne() throws Exception {
		game.on(1);
		game.play("spin_drill", "1");
		game.player.method_5814(3.5, 64, 0.5);
		// Four hundred server ticks clear only ten blocks, from y 63 down to 54, and y 53 stays
		// stone.
		for (int i = 0; i < 400; i++) game.client.server.tick();
		assertTrue(game.block(3, 54, 0).method_27852(class_2246.AIR));
		assertTrue(game.block(3, 53, 0).method_27852(class_2246.STONE));
		// Turning the drill off and on again restarts its count, so one tick clears only y 63.
		game.play("spin_drill", "1", "spin_drill");
		game.player.method_5814(5.5, 64, 0.5);
		game.client.server.tick();
		assertTrue(game.block(5, 63, 0).method_27852(class_2246.AIR));
		assertTrue(game.block(5, 62, 0).method_27852(class_2246.STONE));
	}

	@Test
	void knockBlastOnATargetAtThePlayersOwnSpotGoesAlongX() throws Exception {
		game.on(1);
		game.play("knock_blast");
		// A target on the player's own spot has no horizontal direction, so the blast falls back
		// to +x: 100 along x, with velocity 4 in x and 0 in z.
		class_1309 mob = game.mob(game.player.x, game.player.z);
		game.player.method_7324(mob);
		assertEquals(game.player.x + 100, mob.x, 1e-9);
		assertEquals(game.player.z, mob.z, 1e-9);
		assertEquals(4.0, mob.velocity.field_1352);
		assertEquals(0.0, mob.velocity.field_1350);
	}

	@Test
	void noBonusDamageBelowLevelFourOrBeforeSixtyTicksOfRunning() throws Exception {
		// At level 3, even 60 ticks of running deal only the base 1, leaving 19.
		game.on(3);
		game.play("60 forward");
		class_1309 mob = game.mob(game.player.x, game.player.z + 1);
		game.player.method_7324(mob);
		assertEquals(19, mob.health);
		// At level 4 but with only 59 ticks of running the bonus stays off, leaving 18.
		game.play("increase_speed", "59 forward");
		game.player.method_7324(mob);
		assertEquals(18, mob.health);
	}

	@Test
	void noWaterWalkingBelowLevelThree() throws Exception {
		game.on(2);
		for (int z = 0; z < 4; z++) game.set(0, 64, z, class_2246.WATER.state);
		game.play("2 forward");
		assertEquals(64, game.client.field_1724.y, 1e-9);
	}

	@Test
	void fallDamageIsTakenWithTheBootsOffOrWithoutThemAndOtherDamagePasses() throws Exception {
		// The boots are never used here, so a ten-block fall hurts.
		game.client.field_1724.method_5814(0.5, 74, 0.5);
		game.play("30");
		assertTrue(game.player.health < 20);
		game.on(1);
		float health = game.player.health;
		// While the boots are on, fall damage is refused and returns false, but other damage still
		// lands for 5.
		assertFalse(game.player.method_64397(game.client.server.world, game.player.method_48923().fall(), 5));
		assertTrue(game.player.method_64397(game.client.server.world, game.player.method_48923().method_48802(game.player), 5));
		assertEquals(health - 5, game.player.health);
		// Turning the boots off lets fall damage through again, 10 below the earlier health in
		// total.
		game.play("sneak attack");
		assertTrue(game.player.method_64397(game.client.server.world, game.player.method_48923().fall(), 5));
		assertEquals(health - 10, game.player.health);
	}

	@Test
	void speedModifierIsDroppedWhenTheBootsComeOffOrTurnOff() throws Exception {
		game.on(1);
		game.play("sneak attack", "1");
		assertEquals(0.1, game.player.method_5996(class_5134.field_23719).value(), 1e-9);
		game.play("sneak attack", "1");
		assertTrue(game.player.method_5996(class_5134.field_23719).value() > 0.1);
		// Emptying the feet slot while the boots are on drops the modifier on both the server and
		// the client player.
		game.player.method_5673(class_1304.field_6166, class_1799.EMPTY);
		game.play("2");
		assertEquals(0.1, game.player.method_5996(class_5134.field_23719).value(), 1e-9);
		assertEquals(0.1, game.client.field_1724.method_5996(class_5134.field_23719).value(), 1e-9);
	}
}
