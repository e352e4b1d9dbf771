/*
 * Drives each of the mod's jobs end to end. Every test starts its own Game, plays typed key lines
 * through Game.play or Game.on, and checks the printed action-bar text and the state the mod
 * leaves in the registries, world and players. Game.on(level) plays use, sneak attack and 1, then
 * one increase_speed and 1 for each level above the first, so on(5) leaves the boots on at level
 * 5. A leading number such as the 60 in "60 forward" counts ticks, as the test names read it. The
 * player starts at x 0.5, y 64, z 0.5, which the fall and knock-blast numbers bear out.
 */
package evmebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_8051;

import evmebex.item.SWFTSneaksItem;
import evmebex.network.SWFTPayload;

/** One test a job of the mod, each through the game as it joins the mod. */
class JobsTest {
	/**
	 * JUnit creates a new instance for each test method by default, so each test gets a freshly
	 * started game and nothing carries over.
	 */
	final Game game = new Game();

	/**
	 * Needed because the field initializer calls Game(), which throws a checked exception, and
	 * Java makes every constructor declare it.
	 */
	JobsTest() throws Exception {
	}

	@Test
	void modStartRegistersTheBootsInTheToolsTabAndThePayload() {
		// The item is looked up under the mod's namespace with path evmebex; any other id gives no
		// SWFTSneaksItem and the next check fails.
		var item = class_7923.field_41178.entries.get(class_2960.method_60655(SWFTSneaks.MOD_ID, "evmebex"));
		assertInstanceOf(SWFTSneaksItem.class, item);
		assertEquals(ModArmorMaterials.SWFT_MAT, item.material);
		assertEquals(class_8051.field_41937, item.equipmentType);
		assertEquals(1, item.maxCount);
		assertEquals(item, game.player.method_6118(class_1304.MAINHAND).method_7909());
		// ClientPlayNetworking.send looks up both the codec and the receiver by the payload's id,
		// so a payload is delivered only when both are registered.
		assertTrue(PayloadTypeRegistry.playC2S().codecs.containsKey(SWFTPayload.ID));
		assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(SWFTPayload.ID));
	}

	@Test
	void clientStartRegistersTheEightKeysTheHudAndTheTickHandler() {
		// Filtering on the mod's category drops the game's own keys. The codes are compared as a
		// list in registration order, so reordering the registrations fails even with the same
		// eight keys.
		List<class_304> keys = game.client.field_1690.keys.stream().filter(key -> key.category.equals("category.s-w-f-t-sneaks-krw6boiq.controls")).toList();
		assertEquals(List.of(GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_LEFT_CONTROL,
			GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_B), keys.stream().map(key -> key.code).collect(Collectors.toList()));
		// Exactly one listener each, so registering the HUD or the tick handler twice also fails.
		assertEquals(1, HudRenderCallback.EVENT.listeners.size());
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
	}

	@Test
	void usingTheBootsEquipsThem() throws Exception {
		// Equipping alone leaves the boots OFF; turning them on takes the crouch-and-punch line
		// that Game.on plays next.
		assertTrue(game.play("use").contains("[action bar] S.W.F.T Sneaks equipped - OFF"));
		assertInstanceOf(SWFTSneaksItem.class, game.boots().method_7909());
		assertTrue(game.player.method_6118(class_1304.MAINHAND).method_7960());
	}

	@Test
	void crouchAndPunchTogglesTheBoots() throws Exception {
		assertTrue(game.on(1).contains("[action bar] S.W.F.T Sneaks: ON - Speed Level 1"));
		// The item's check on the worn stack follows the on state: true here, and false once the
		// second sneak attack turns the boots off.
		assertTrue(game.boots().method_7909().method_7886(game.boots()));
		assertTrue(game.play("sneak attack").contains("[action bar] S.W.F.T Sneaks: OFF"));
		assertFalse(SWFTSneaksItem.isEnabled(game.boots()));
		assertFalse(game.boots().method_7909().method_7886(game.boots()));
	}

	@Test
	void crouchAndKeysSetTheSpeedLevelAndTheMovementSpeed() throws Exception {
		game.on(1);
		// Crouching alone raises the level by one, here from 1 to 2.
		assertTrue(game.play("sneak").contains("[action bar] Speed Level: 2"));
		assertTrue(game.play("increase_speed").contains("[action bar] Speed Level: 3"));
		assertTrue(game.play("decrease_speed", "1").contains("[action bar] Speed Level: 2"));
		// Speed is the base 0.1 scaled by 1 plus 2.3 per level. At level 2 that is 0.1 × 5.6 =
		// 0.56, and the server and client players must agree.
		assertEquals(0.1 * (1 + 2.3 * 2), game.player.method_5996(class_5134.field_23719).value(), 1e-9);
		assertEquals(0.1 * (1 + 2.3 * 2), game.client.field_1724.method_5996(class_5134.field_23719).value(), 1e-9);
	}

	@Test
	void tickRateKeysRunTheTickCommand() throws Exception {
		game.on(1);
		// Permission level 2 is refused, so the key prints nothing and the server stays unfrozen.
		// Level 3 is accepted.
		game.player.permissionLevel = 2;
		assertFalse(game.play("tick_rate_x").contains("[action bar]"));
		assertFalse(game.client.server.frozen);
		game.player.permissionLevel = 3;
		// v sets 10, c sets 5 and x freezes time. z both unfreezes the server and restores the
		// normal 20.
		assertTrue(game.play("tick_rate_v").contains("[action bar] Tick Rate: 10 TPS"));
		assertEquals(10, game.client.server.tickRate);
		assertTrue(game.play("tick_rate_c").contains("[action bar] Tick Rate: 5 TPS"));
		assertEquals(5, game.client.server.tickRate);
		assertTrue(game.play("tick_rate_x").contains("[action bar] Time FROZEN"));
		assertTrue(game.client.server.frozen);
		assertTrue(game.play("tick_rate_z").contains("[action bar] Tick Rate: 20 TPS (Normal)"));
		assertFalse(game.client.server.frozen);
		assertEquals(20, game.client.server.tickRate);
	}

	@Test
	void jumpAndCrouchAtLevelFiveDigThreeBlocksButSpareBedrockAndObsidian() throws Exception {
		game.on(5);
		game.set(0, 62, 0, class_2246.field_9987.state);
		game.set(0, 61, 0, class_2246.field_10540.state);
		// With spawn protection at 16, permission 0 leaves y 63 as stone. Permission 1 lets the
		// dig clear y 63 while the blocks set at 62 and 61 survive.
		game.client.server.world.spawnProtection = 16;
		game.player.permissionLevel = 0;
		game.play("sneak jump");
		assertTrue(game.block(0, 63, 0).method_27852(class_2246.STONE));
		game.player.permissionLevel = 1;
		game.play("1", "sneak jump");
		assertTrue(game.block(0, 63, 0).method_27852(class_2246.AIR));
		assertTrue(game.block(0, 62, 0).method_27852(class_2246.field_9987));
		assertTrue(game.block(0, 61, 0).method_27852(class_2246.field_10540));
	}

	@Test
	void spinDrillDigsTheColumnAndTurnsTheBody() throws Exception {
		game.on(1);
		// The drill has the same spawn-protection gate as the jump dig: at permission 0 it reports
		// ON but y 63 stays stone.
		game.client.server.world.spawnProtection = 16;
		game.player.permissionLevel = 0;
		assertTrue(game.play("spin_drill").contains("[action bar] Spin Drill: ON"));
		assertTrue(game.block(0, 63, 0).method_27852(class_2246.STONE));
		game.player.permissionLevel = 1;
		// After five ticks at permission 1, y 63 and y 62 are cleared and the player has sunk
		// below 63.5.
		game.play("5");
		assertTrue(game.client.field_1724.y < 63.5);
		assertTrue(game.block(0, 63, 0).method_27852(class_2246.AIR));
		assertTrue(game.block(0, 62, 0).method_27852(class_2246.AIR));
		assertEquals(150, game.client.field_1724.field_6283, 1e-4);
	}

	@Test
	void knockBlastSendsTheNextHitTargetAwayAndUp() throws Exception {
		game.on(1);
		// The next hit puts the target 100 blocks from the player along the horizontal line toward
		// it and 100 up. From (0.5, 64, 0.5) straight toward -z, that is (0.5, 164, -99.5).
		assertTrue(game.play("knock_blast").contains("[action bar] Knock Blast armed"));
		class_1309 mob = game.mob(0.5, -3.5);
		game.player.method_7324(mob);
		assertEquals(0.5, mob.x, 1e-9);
		assertEquals(164, mob.y, 1e-9);
		assertEquals(-99.5, mob.z, 1e-9);
		// The velocity is 4 along the same unit direction plus 4 upward, which gives (0, 4, -4).
		assertEquals(List.of(0.0, 4.0, -4.0), List.of(mob.velocity.field_1352, mob.velocity.field_1351, mob.velocity.field_1350));
	}

	@Test
	void runningHitAtLevelFourAddsDamageAndHitsClearHurtTime() throws Exception {
		game.on(4);
		// Sixty ticks of running at level 4 meet both conditions for the bonus. RulesTest shows
		// that level 3, or only 59 ticks, adds none.
		game.play("60 forward");
		class_1309 mob = game.mob(0.5, game.player.z + 1);
		assertEquals(1f, game.player.method_7261(0));
		game.player.method_7324(mob);
		// A full attack charge gives the plain 1 plus the 24 bonus, so health goes from 20 to -5.
		assertEquals(20 - 24 - 1, mob.health);
		// Hurt time is zero after the hit, so the immediate second hit still lands; it deals only
		// the base 1, for -6.
		assertEquals(0, mob.field_6235);
		assertEquals(1f, game.player.method_7261(0));
		game.player.method_7324(mob);
		assertEquals(20 - 24 - 1 - 1, mob.health);
	}

	@Test
	void fallDamageIsCancelledWhileOn() throws Exception {
		game.on(1);
		// The player starts ten blocks above the ground at 64 and after 20 ticks has landed at
		// full health.
		game.client.field_1724.method_5814(0.5, 74, 0.5);
		game.play("20");
		assertEquals(64, game.client.field_1724.y, 1e-9);
		assertEquals(20, game.player.health);
	}

	@Test
	void jumpInTheAirSetsVerticalSpeedOnceUntilTheGround() throws Exception {
		game.on(1);
		var player = game.client.field_1724;
		player.method_5814(0.5, 70, 0.5);
		player.onGround = false;
		player.method_6043();
		// Although onGround is false, the first jump still sets 0.42 upward.
		assertEquals(0.42, player.velocity.field_1351, 1e-9);
		player.method_18800(0, -0.1, 0);
		// A second jump before landing keeps the -0.1 set just before it, so the air jump is spent
		// until the player reaches the ground.
		player.method_6043();
		assertEquals(-0.1, player.velocity.field_1351, 1e-9);
	}

	@Test
	void crouchingHundredTicksChargesAFiftyBlockJump() throws Exception {
		game.on(1);
		game.play("100 sneak", "jump");
		// Ending above 114 means more than 50 blocks over the start at 64.
		assertTrue(game.client.field_1724.y > 114);
	}

	@Test
	void walkingIntoABlockStepsOntoIt() throws Exception {
		game.on(1);
		game.set(0, 64, 1, class_2246.STONE.state);
		// The block at y 66 leaves no headroom, because a player 1.8 tall standing at 65 would
		// reach 66.8, so no step is taken.
		game.set(0, 66, 1, class_2246.STONE.state);
		game.play("3 forward");
		assertEquals(64, game.client.field_1724.y, 1e-9);
		game.set(0, 66, 1, class_2246.AIR.state);
		// With the headroom cleared, the same steps lift the player to 65 and carry it past z 1.
		game.play("3 forward");
		assertEquals(65, game.client.field_1724.y, 1e-9);
		assertTrue(game.client.field_1724.z > 1);
	}

	@Test
	void forwardInWaterAtLevelThreeLiftsThePlayer() throws Exception {
		game.on(3);
		for (int z = 0; z < 4; z++) game.set(0, 64, z, class_2246.WATER.state);
		game.set(0, 65, 0, class_2246.STONE.state);
		game.set(0, 66, 1, class_2246.STONE.state);
		game.play("1 forward");
		// During the first tick the stone at (0, 65, 0) overhead holds the player at 64, and the
		// lift shows only after two more ticks.
		assertEquals(64, game.client.field_1724.y, 1e-9);
		game.play("2 forward");
		assertTrue(game.client.field_1724.y > 64.5);
	}

	@Test
	void runningAtLevelFiveSpawnsThreeParticlesATick() throws Exception {
		game.on(5);
		game.play("2 forward");
		// Three particles a tick over two ticks gives 6.
		assertEquals(6, game.client.world.particles);
	}

	@Test
	void speedometerShowsTheSpeedAtTheRightEdge() throws Exception {
		game.on(1);
		String printed = game.play("5 forward");
		// This pulls N out of the printed "Speed: N m/s". After five ticks of running at level 1,
		// N must lie between 3 and 20.
		double speed = Double.parseDouble(printed.replaceAll("(?s).*Speed: ([0-9.]+) m/s.*", "$1"));
		assertTrue(speed > 3 && speed < 20, printed);
		class_332 drawContext = new class_332();
		HudRenderCallback.EVENT.listeners.get(0).onHudRender(drawContext, 1f);
		// The HUD text starts 120 in from the right edge of the screen width.
		assertEquals(drawContext.method_51421() - 120, drawContext.textX);
	}

	@Test
	void beginStepClimbsAtMostPointSevenATick() throws Exception {
		game.on(1);
		((PlayerEntityDuck) game.player).swft$beginStep(65.5);
		// After the step to 65.5 is begun from 64, each tick climbs at most 0.7. That gives 64.7
		// after one tick, then 65.4, then the 65.5 target instead of 66.1.
		game.play("1");
		assertEquals(64.7, game.client.field_1724.y, 1e-9);
		game.play("3");
		assertEquals(65.5, game.client.field_1724.y, 1e-9);
	}
}
