package info.dallevo.sendmessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PrivateMessageTest extends PluginTest {
	@Test
	void sccClearsOnlyYourChat() {
		run("Alex /scc");
		// The test expects the line just before the notice to read "99", with the notice at index
		// 100.
		assertEquals("99", got("Alex").get(99));
		assertEquals("You have cleared your chat!", got("Alex").get(100));
		assertEquals(List.of(), got("Bob"));
	}

	@Test
	void privateMessageReachesTargetSenderSpiesAndConsole() {
		run("/sstaff Steve", "Steve /ssspy", "Alex /sm bob hi &aall");
		// Lower-case "bob" still finds Bob, and the &a from non-op Alex is dropped rather than
		// turned into a colour, while Steve's &a below is kept as §a.
		assertEquals(List.of("§b[Alex] §fhi all"), got("Bob"));
		assertEquals(List.of("§6To Bob: hi all"), got("Alex"));
		assertEquals(List.of("§6Toggled SendSpy", "§3Alex to Bob: §fhi all"), got("Steve"));
		assertEquals("[SendSpy] Alex to Bob: hi all", got(null).get(1));
		run("Steve /sm Alex &ayo");
		assertEquals("§b[Steve] §f§ayo", got("Alex").get(1));
	}

	@Test
	void srAnswersLastMessagedAndWithRLastMessager() {
		// Plain /sr goes to whoever the sender last messaged and -r to whoever last messaged them;
		// Bob's plain /sr, after he has only answered with -r, adds no line for anyone.
		run("Alex /sm Bob hi", "Alex /sr again", "Bob /sr -r yo", "Bob /sr nobody");
		assertEquals(List.of("§b[Alex] §fhi", "§b[Alex] §fagain", "§6to Alex: §fyo"), got("Bob"));
		assertEquals(List.of("§6To Bob: hi", "§6to Bob: §fagain", "§b[Bob] §fyo"), got("Alex"));
		run("quit Bob", "Alex /sr gone");
		// With Bob offline, Alex's /sr adds nothing, not even an error.
		assertEquals(3, got("Alex").size());
	}

	@Test
	void ssmsgReachesStaffOrStandardOutput() {
		run("Alex /ssmsg help me", "/sstaff Steve", "Alex /ssmsg help", "Alex /ssmsg");
		assertTrue(out().contains("[SendStaff][Alex] help me"));
		assertEquals(List.of("§e[Alex] §6help"), got("Steve"));
		assertEquals(List.of("§e- §lUsage: §6/smsg §omessage"), got("Alex"));
	}

	@Test
	void onlyStaffReplyAndSpy() {
		run("Alex /ssreply Bob hi", "Alex /ssspy", "Alex /sm Bob x");
		// A non-staff player's /ssreply is reported on standard output and, through the executor
		// returning false, answered with the usage line; his /ssspy gives him nothing.
		assertTrue(out().contains("[SendAlert] Alex tried to run /ssreply"));
		assertEquals(List.of("/ssreply player message", "§6To Bob: x"), got("Alex"));
		run("/sstaff Steve", "Steve /ssreply Alex ok", "Steve /ssreply", "Steve /ssreply Nobody ok");
		assertEquals("§e[Steve] §6 ok", got("Alex").get(2));
		assertEquals(List.of("§e- §lUsage: §6/ssreply §oplayer message", "§4Player §cNobody §4not found."),
				got("Steve"));
	}

	@Test
	void unknownTargetIsReported() {
		run("Alex /sm Nobody hi");
		assertEquals(List.of("§4Player §cNobody §4not found."), got("Alex"));
	}

	@Test
	void staffAndSpyHoldAcrossRestart() throws Exception {
		// Alex toggles spy twice, so after the restart only Steve should still spy, while both
		// stay staff.
		run("/sstaff Steve", "/sstaff Alex", "Steve /ssspy", "Alex /ssspy", "Alex /ssspy", "stop");
		restart();
		run("Bob /sm Alex hi", "Bob /ssmsg help");
		assertEquals(List.of("§3Bob to Alex: §fhi", "§e[Bob] §6help"), got("Steve"));
		assertEquals(List.of("§b[Bob] §fhi", "§e[Bob] §6help"), got("Alex"));
	}

	@Test
	void removingSpyingStaffStopsTheCopies() throws Exception {
		run("/sstaff Steve", "Steve /ssspy", "/sstaff -n Steve", "/sstaff -n Steve", "Steve /ssspy", "stop");
		// The second removal of the same player adds no console line.
		assertEquals(List.of("Made Steve staff successfully!", "Steve is no longer staff >:D"), got(null));
		restart();
		run("Bob /sm Alex hi", "Bob /ssmsg help");
		assertEquals(List.of(), got("Steve"));
	}
}
