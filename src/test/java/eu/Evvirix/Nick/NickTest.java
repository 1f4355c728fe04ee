/*
 * Runs the plugin end to end on the stub server: each test feeds console lines through System.in
 * to Server.main, captures everything printed, and checks the replies, the list output or the
 * NickAPI state afterward. A join line lists permissions after the UUID, so Alice holds Nick and
 * Nick.show, Bob only Nick, and Carol none.
 */
package eu.Evvirix.Nick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eu.Evvirix.api.NickAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class NickTest {

	/**
	 * The last hex digit is left off; player() and the join lines append one, so "a" gives a UUID
	 * ending in 00a.
	 */
	static final String UUID_PREFIX = "00000000-0000-4000-8000-00000000000";
	static final String ALICE = "join Alice " + UUID_PREFIX + "a Nick Nick.show", BOB = "join Bob " + UUID_PREFIX + "b Nick";

	/**
	 * The lines are joined with newlines and the server reads until end of input or "stop", then
	 * calls onDisable; System.out is restored even if main throws, while System.in is left
	 * replaced.
	 */
	static String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	static int count(String text, String part) {
		// The limit -1 keeps trailing empty pieces, so pieces minus one equals the number of
		// matches: "x,y," split on "," gives three pieces, two matches. Part is a regex, which is
		// why callers escape brackets.
		return text.split(part, -1).length - 1;
	}

	static Player player(String uuidEnd) {
		// This reads the known map of the latest run, which quit never empties, so it still finds
		// a player after run returns or after he quit.
		return Bukkit.getOfflinePlayer(UUID.fromString(UUID_PREFIX + uuidEnd));
	}

	@Test
	public void enableLogsAndAnswersAllCommands() throws Exception {
		String out = run("join Carol " + UUID_PREFIX + "c", "Carol /nick Steve", "Carol /unnick", "Carol /nicklist");
		assertTrue(out.startsWith("[Console] [Nick] Nicksystem - by Mapledev v1.0.0\n[Console] [Nick] https://channel.example/mapledev\n"));
		assertEquals(3, count(out, "/nicklist\n\\[Carol\\] \\[Nick\\] Keine Berechtigung!"));
	}

	@Test
	public void nickAppliesTheRules() throws Exception {
		// Per the asserted replies: the console is refused, Bob cannot take "steve" while Alice
		// holds Steve, Max and the twelve-letter name are rejected, the bare /nick prints usage
		// once, and the eleven-letter name is accepted.
		String out = run(ALICE, BOB, "/nick Abcd", "Alice /nick Steve", "Bob /nick steve", "Alice /nick Other", "Bob /nick Max",
				"Bob /nick Abcdefghijkl", "Bob /nick", "Bob /nick Abcdefghijk", "list");
		assertTrue(out.contains("[Console] [Nick] Nur für Spieler!\n[Alice] [Nick] Du wurdest als Steve genickt!\n[Bob] [Nick] Der Name wird bereits verwendet!\n"
				+ "[Alice] [Nick] Du bist bereits genickt!\n[Bob] [Nick] Der Name ist ungültig!\n[Bob] [Nick] Der Name ist ungültig!\n"));
		assertEquals(1, count(out, "/Nick <Name>"));
		assertTrue(out.endsWith("Alice Steve Steve\nBob Abcdefghijk Abcdefghijk\n"));
	}

	@Test
	public void unnickRestoresTheRealName() throws Exception {
		// After the unnick the list shows real names again, and Bob taking Steve afterward shows
		// the name was freed.
		String out = run(ALICE, BOB, "Alice /nick Steve", "Alice /unnick", "/unnick", "list", "Alice /unnick", "Bob /nick Steve");
		assertTrue(out.contains("[Alice] [Nick] Du wurdest entnickt!\n[Console] [Nick] Nur für Spieler!\nAlice Alice Alice\nBob Bob Bob\n[Alice] [Nick] Du bist nicht genickt!\n"
				+ "[Bob] [Nick] Du wurdest als Steve genickt!"));
	}

	@Test
	public void nicklistNeedsNickShow() throws Exception {
		// The console holds every permission, so its second /nicklist sees Alice, while Bob lacks
		// Nick.show.
		String out = run("/nicklist", ALICE, BOB, "Alice /nick Steve", "/nicklist", "Bob /nicklist");
		assertTrue(out.contains("[Console] [Nick] Derzeit ist keiner genickt!\n[Alice] [Nick] Du wurdest als Steve genickt!\n"
				+ "[Console] [Nick] Alice spielt als Steve\n[Bob]"));
		assertTrue(out.endsWith("[Bob] [Nick] Keine Berechtigung!\n"));
	}

	@Test
	public void joinGreetsOnlyTheDeveloper() throws Exception {
		// The greeting goes to players online at that join, so Alice gets it, Bob, who joins
		// later, does not, and the joining player also gets a second line.
		String out = run(ALICE, "join Dev " + UUID_PREFIX + "1", BOB);
		assertTrue(out.endsWith("[Alice] [Nick] Plugin Developer Mapledev has joined the game!\n"
				+ "[Dev] [Nick] Plugin Developer Mapledev has joined the game!\n[Dev] [Nick] Der Server verwendet dein NickSystem\n"));
	}

	@Test
	public void quitFreesTheNick() throws Exception {
		// Bob's quit must free Steve, leave /nicklist empty and leave no real name, which
		// getRealname reports as "".
		String out = run(ALICE, BOB, "Bob /nick Steve", "quit Bob", "/nicklist", "Alice /nick Steve");
		assertTrue(out.endsWith("[Console] [Nick] Derzeit ist keiner genickt!\n[Alice] [Nick] Du wurdest als Steve genickt!\n"));
		assertEquals("", NickAPI.getRealname(player("b")));
	}

	@Test
	public void disableUnnicksEveryone() throws Exception {
		// The loop ends at "stop", so the later unnick line is never read and only onDisable can
		// have restored these names.
		run(ALICE, BOB, "Alice /nick Steve", "Bob /nick Other", "stop", "Bob /unnick");
		assertEquals("Alice", player("a").getDisplayName());
		assertEquals("Bob", player("b").getPlayerListName());
		assertTrue(NickAPI.getNickedPlayers().isEmpty());
	}

	@Test
	public void nickApiForOtherPlugins() throws Exception {
		run(ALICE);
		Player alice = player("a");
		assertEquals("", NickAPI.getRealname(alice));
		NickAPI.Nick(alice, "Steve");
		assertEquals("Steve Alice", alice.getDisplayName() + " " + NickAPI.getRealname(alice));
		// Clearing the returned collection must not touch the plugin's record, so one entry
		// remains.
		NickAPI.getNickedPlayers().clear();
		assertEquals(1, NickAPI.getNickedPlayers().size());
		NickAPI.unNick(alice);
		assertEquals("Alice", alice.getDisplayName());
		assertTrue(NickAPI.getNickedPlayers().isEmpty());
	}
}
