/*
 * Tests the inventory screens end to end through CommandsTest.run, where a click line counts slots
 * from 1. The console server keeps one open view for each player, so switching to another player
 * and back returns to the screen left open. Checks read the opens, closes and teleported lines
 * that players print, and for deletions the saved waypoints.yml.
 */
package me.tellavex.playerwaypoints;

import static me.tellavex.playerwaypoints.CommandsTest.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {

	@TempDir
	Path server;

	@Test
	void settingsScreenTeleportsGoesBackAndAsksBeforeDeleting() throws Exception {
		// Alex opens his own settings screen between Steve's, so the teleport to the nether shows
		// Steve's click 22 still acts on base. In settings, slot 22 teleports, 32 goes back to the
		// list and 24 opens the delete confirmation.
		String out = run(server, "player Steve", "tp world_nether 10 70 -5", "/setwaypoint base", "tp world 0 64 0",
				"/waypoints", "click 1", "player Alex", "/setwaypoint camp", "/waypoints", "click 1", "player Steve",
				"click 22", "/waypoints", "click 1", "click 32", "click 1", "click 24");
		// The world shows as its environment, and coordinates as block numbers, so 10.0 becomes
		// X:10.
		assertTrue(out.contains("[Steve] opens Waypoint settings\n  slot 22: MAP Location | World:NETHER | X:10 | Y:70 | Z:-5"));
		assertTrue(out.contains("[Steve] teleported to world_nether 10.0 70.0 -5.0\n[Steve] closes Waypoint settings"));
		assertTrue(out.contains("[Steve] closes Waypoint settings\n[Steve] opens WayPoints"));
		assertTrue(out.contains("[Steve] closes Waypoint settings\n[Steve] opens Delete WayPoints"));
	}

	@Test
	void acceptDeletesTheWaypointAndCancelKeepsIt() throws Exception {
		// On the delete screen slot 24 cancels and slot 22 accepts. Alex leaves his own
		// confirmation for camp open while Steve accepts the deletion of base.
		String out = run(server, "player Steve", "/setwaypoint home", "/setwaypoint base", "/deletewaypoint home",
				"click 24", "/waypoints", "click 2", "click 24", "player Alex", "/setwaypoint camp", "/deletewaypoint camp",
				"player Steve", "click 22");
		assertTrue(out.contains("[Steve] closes Delete WayPoints"));
		assertTrue(out.contains("[Steve] [WayPoints] WayPoint deleted!"));
		String saved = Files.readString(server.resolve("plugins/PlayerWaypoints/waypoints.yml"));
		// home was cancelled and camp never accepted, so both stay, while base must leave no trace
		// at all.
		assertTrue(saved.contains("wpName: home") && saved.contains("wpName: camp") && !saved.contains("base"));
		// A new run reads the file again, so this checks the deletion was written out.
		out = run(server, "player Steve", "/waypoint base", "/waypoints");
		assertTrue(out.contains("You do not have a waypoint with that name!"));
		assertTrue(out.contains("slot 1: GRASS_BLOCK home") && !out.contains("base |"));
	}

	@Test
	void opsPageThroughEveryonesWaypointsAndTeleportToThem() throws Exception {
		Path config = server.resolve("plugins/PlayerWaypoints/config.yml");
		Files.createDirectories(config.getParent());
		// With the file already present, saveDefaultConfig leaves it as it is, so the prefix is
		// written along with the limit of 40 that lets Steve hold 37 waypoints.
		Files.writeString(config, "messages_prefix: '&8[&aWayPoints&8]'\nmax_waypoints: 40\n");
		// Alex is not an op yet, so his list must lack the all-waypoints button.
		String out = run(server, "player Alex", "tp world_the_end 5 60 5", "/setwaypoint w1", "/waypoints");
		assertFalse(out.contains("All WayPoints"), "only an op has the button");

		List<String> lines = new ArrayList<>(List.of("op Steve", "op Alex", "player Alex", "/waypoints", "click 45", "player Steve"));
		for (int n = 1; n <= 37; n++) {
			lines.add("/setwaypoint w" + n);
		}
		// Alex's w1 and Steve's 37 make 38 waypoints: page one holds Alex's w1 and Steve's w1 to
		// w35, and page two holds w36 and w37. Alex pages his own screen in between, then Steve's
		// click 37 goes back, click 1 opens Alex's w1 and click 22 teleports there.
		lines.addAll(List.of("/waypoints", "click 45", "click 45", "player Alex", "click 45", "player Steve", "click 37",
				"click 1", "click 22"));
		out = run(server, lines.toArray(new String[0]));
		assertTrue(out.contains("  slot 36: GRASS_BLOCK w36 | Click to view options for the waypoint\n"
				+ "  slot 45: COMMAND_BLOCK All WayPoints"), "a player's list holds 36 waypoints, whatever their numbers");
		assertTrue(out.contains("[Steve] opens All Claims\n  slot 1: END_STONE w1 | Owner: Alex"));
		assertTrue(out.contains("[Steve] opens All Claims\n  slot 1: GRASS_BLOCK w36 | Owner: Steve\n"
				+ "  slot 2: GRASS_BLOCK w37 | Owner: Steve\n  slot 37: ARROW Previous Page"));
		assertTrue(out.contains("World:THE_END | X:5 | Y:60 | Z:5"));
		assertTrue(out.contains("[Steve] teleported to world_the_end 5.0 60.0 5.0"));
	}

	@Test
	void clicksOnEmptySlotsAndNoButtonsChangeNothingAndTakeNothing() throws Exception {
		// Slot 9 of the list and slots 1 and 14 of the delete screen hold no button, so nothing
		// may close a screen, get picked up or be deleted, and home must still teleport.
		String out = run(server, "player Steve", "/setwaypoint home", "/waypoints", "click 9", "/deletewaypoint home",
				"click 1", "click 14", "/waypoint home");
		assertFalse(out.contains("closes") || out.contains("takes") || out.contains("deleted"));
		assertTrue(out.contains("Teleported to home"));
	}
}
