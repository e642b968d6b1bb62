package info.dallevo.sendmessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import info.dallevo.sendmessage.cmd.CommandSend;
import info.dallevo.util.Util;

class CommandSendTest extends PluginTest {
	private static final List<String> ALL = List.of("Steve", "Alex", "Bob");

	@ParameterizedTest
	@CsvSource({"Alex hi &aall, Alex, hi §aall", "-b hi all, Steve Alex Bob, hi all",
			"-n Alex hello there, Steve Bob, hello there", "-np some.node hi, Alex Bob, hi",
			"-p some.node hi, Steve, hi"})
	void messageReachesTheRightPlayers(String args, String reached, String text) {
		run("Steve /send " + args);
		for (String name : ALL) {
			// Names are matched as substrings of the expected list, which works because none of
			// the three names contains another; a player not reached must have got nothing at all.
			assertEquals(reached.contains(name) ? List.of(text) : List.of(), got(name), name);
		}
	}

	@ParameterizedTest
	@CsvSource({"-c Alex, Alex", "-nc Alex, Steve Bob", "-npc some.node, Alex Bob", "-pc some.node, Steve",
			"-bc, Steve Alex Bob"})
	void chatIsClearedForTheRightPlayers(String args, String cleared) {
		run("Steve /send " + args);
		for (String name : ALL) {
			List<String> got = got(name);
			// A clear is expected to send 100 lines and then the notice, so a cleared player has
			// 101 lines with the notice at index 100, and every other player has none.
			assertEquals(cleared.contains(name) ? 101 : 0, got.size(), name);
			assertTrue(got.isEmpty() || got.get(100).equals("Chat cleared by Steve"));
		}
	}

	@Test
	void bareSendShowsHelp() {
		run("Alex /send");
		assertEquals(Arrays.asList(CommandSend.help), got("Alex"));
	}

	@Test
	void logAndConsoleScrollGoToStandardOutput() {
		// Alex is not op, so his -lc is expected to leave no trace on standard output and to give
		// him only the help lines.
		run("Steve /send -l note &ahere", "Alex /send -lc", "Steve /send -lc");
		assertTrue(out().contains("[SendLog] note §ahere\n"));
		assertTrue(out().contains("[SendClear] 99\n[SendClear] cleared by Steve\n"));
		assertFalse(out().contains("cleared by Alex"));
		assertEquals(CommandSend.help.length, got("Alex").size());
	}

	@Test
	void unknownPlayerIsReported() {
		run("Steve /send -c Nobody", "Steve /send -nc Nobody", "Steve /send -n Nobody hi", "Steve /send Nobody hi");
		// The -c form words its error differently from the other three forms.
		assertEquals(List.of("§4Player §cNobody§4 cannot be found.", "§4Player §cNobody §4not found",
				"§4Player §cNobody §4not found", "§4Player §cNobody §4not found"), got("Steve"));
		assertEquals(List.of(), got("Alex"));
	}

	@Test
	void unmatchedOptionFallsThroughToPlayerMessage() {
		run("Alex /send -b hi", "Steve /send -x Bob hi");
		assertEquals(List.of(), got("Alex"));
		assertEquals(List.of(), got("Bob"));
		assertEquals(List.of("§4Player §c-x §4not found"), got("Steve"));
		// A word that only contains the prefix, without starting with it, is expected to yield no
		// options.
		assertEquals(0, Util.options(0, new String[] {"a-b"}, "-").length);
	}

	@Test
	void allButOneNeedsTwoPlayersOnline() {
		// With only Steve left online, both forms are expected to send nothing, not even an error.
		run("quit Alex", "quit Bob", "Steve /send -n Alex hi", "Steve /send -nc Alex");
		assertEquals(List.of(), got("Steve"));
	}
}
