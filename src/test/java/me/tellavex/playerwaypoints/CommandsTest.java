/*
 * Tests the commands end to end by typing lines into the console server, in a fresh temporary
 * server folder for each test, and checking the printed transcript and waypoints.yml. The run
 * helper swaps System.in and System.out around one server run and puts them back even if the run
 * throws. A run ends at a stop line or when input runs out, so calling run twice on one folder
 * tests what survives a restart.
 */
package me.tellavex.playerwaypoints;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.ConsoleServer;

class CommandsTest {

	@TempDir
	Path server;

	/** Starts the console server on these lines, as a user would type them, and gives back what it printed. */
	static String run(Path server, String... lines) throws Exception {
		// Kept so the finally block can restore the real streams for later tests.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The lines are joined with no trailing newline; the reader still returns the last line,
		// then null, which ends the server loop.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			ConsoleServer.main(new String[] { server.toString() });
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void setWaypointSavesUpToTheLimitAndRefusesDuplicatesAndBadUsage() throws Exception {
		// home, a, b, c and d fill the limit of five, so e is refused, while the repeated home and
		// the bare /setwaypoint are refused for their own reasons first.
		String out = run(server, "player Steve", "/setwaypoint home", "/setwaypoint home", "/setwaypoint",
				"/setwaypoint a", "/setwaypoint b", "/setwaypoint c", "/setwaypoint d", "/setwaypoint e");
		assertTrue(out.contains("[Steve] [WayPoints] WayPoint set!"));
		assertTrue(out.contains("[Steve] [WayPoints] Already have a WayPoint with this name!"));
		assertTrue(out.contains("[Steve] [WayPoints] Wrong usage! /setwaypoint <name>"));
		assertTrue(out.contains("[Steve] [WayPoints] Already have 5 waypoints! You cannot set anymore waypoints!"));
		// The refused name must not reach the saved file either.
		assertFalse(Files.readString(server.resolve("plugins/PlayerWaypoints/waypoints.yml")).contains("wpName: e"));
	}

	@Test
	void waypointTeleportsToTheSendersOwnWaypointOnly() throws Exception {
		// Steve moves to the nether before /waypoint home, so the teleport back to world 0 64 0
		// shows the saved spot is used. Alex has no home until he sets one, and the final line has
		// no slash, so it runs as the console.
		String out = run(server, "player Steve", "/setwaypoint home", "tp world_nether 10 70 -5", "/waypoint home",
				"/waypoint nowhere", "player Alex", "/waypoint home", "/setwaypoint home", "waypoint home");
		// Player.teleport prints doubles, so the spawn's 64 shows as 64.0.
		assertTrue(out.contains("[Steve] teleported to world 0.0 64.0 0.0\n[Steve] [WayPoints] Teleported to home"));
		assertTrue(out.contains("[Steve] [WayPoints] You do not have a waypoint with that name!"));
		assertTrue(out.contains("[Alex] [WayPoints] You do not have a waypoint with that name!"));
		assertTrue(out.contains("[Alex] [WayPoints] WayPoint set!"));
		assertTrue(out.contains("[console] [WayPoints] Only players may execute this command!"));
	}

	@Test
	void deleteWaypointOpensTheConfirmationScreenForAnOwnWaypoint() throws Exception {
		// The unknown name is refused, and only the existing one opens the confirmation screen,
		// whose slot 22 is the Accept button.
		String out = run(server, "player Steve", "/setwaypoint base", "/deletewaypoint nowhere", "/deletewaypoint base");
		assertTrue(out.contains("[Steve] [WayPoints] You do not have a waypoint with that name!"));
		assertTrue(out.contains("[Steve] opens Delete WayPoints"));
		assertTrue(out.contains("slot 22: EMERALD_BLOCK Accept"));
	}

	@Test
	void waypointsListsThePlayersWaypointsByWorld() throws Exception {
		// Each item's type follows its world's environment: grass for the overworld, nether bricks
		// for the nether and end stone for the end, in the order the waypoints were set.
		String out = run(server, "player Steve", "/setwaypoint home", "tp world_nether 10 70 -5", "/setwaypoint base",
				"tp world_the_end 0 60 0", "/setwaypoint end", "/waypoints", "waypoints");
		assertTrue(out.contains("[Steve] opens WayPoints\n  slot 1: GRASS_BLOCK home | Click to view options for the waypoint\n"
				+ "  slot 2: NETHER_BRICKS base | Click to view options for the waypoint\n  slot 3: END_STONE end"));
		// A false return from the executor would make PluginCommand.execute send Steve the
		// declared usage, so this checks that /waypoints returned true.
		assertFalse(out.contains("[Steve] /waypoints"), "no usage under an open screen");
		assertTrue(out.contains("[console] [WayPoints] Only players may execute this command!"));
	}

	@Test
	void waypointsSurviveARestart() throws Exception {
		// stop disables the plugin before the second run starts again on the same folder.
		run(server, "player Steve", "/setwaypoint home", "tp world_nether 10 70 -5", "/setwaypoint base", "stop");
		String out = run(server, "player Steve", "/waypoint base", "/setwaypoint third");
		assertTrue(out.contains("[Steve] teleported to world_nether 10.0 70.0 -5.0"));
		String saved = Files.readString(server.resolve("plugins/PlayerWaypoints/waypoints.yml"));
		// wpNum counts all three waypoints, and the third is stored in a section named 3wpID, so
		// numbering goes on from the saved count after a restart.
		assertTrue(saved.contains("wpNum: 3") && saved.contains("wpName: home") && saved.contains("wpName: base")
				&& saved.contains("3wpID:\n  wpName: third"));
	}
}
