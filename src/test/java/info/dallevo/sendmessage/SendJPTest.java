package info.dallevo.sendmessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import info.dallevo.sendmessage.cmd.CommandSend;

class SendJPTest extends PluginTest {
	@Test
	void eachCommandReachesItsExecutor() {
		run("/send", "/sstaff Steve", "/ssmsg", "Steve /scc", "Steve /ssspy", "Alex /ssreply",
				"Alex /sm Bob hi", "Alex /sr again");
		List<String> console = got(null);
		assertEquals(CommandSend.help[0], console.get(0));
		// The console's lines come in order: the full help, then the staff notice, then the usage
		// line for the bare /ssmsg.
		assertEquals("Made Steve staff successfully!", console.get(CommandSend.help.length));
		assertEquals("§e- §lUsage: §6/smsg §omessage", console.get(CommandSend.help.length + 1));
		assertTrue(got("Steve").contains("You have cleared your chat!"));
		assertTrue(got("Steve").contains("§6Toggled SendSpy"));
		assertTrue(out().contains("[SendAlert] Alex tried to run /ssreply"));
		assertEquals(List.of("§b[Alex] §fhi", "§b[Alex] §fagain"), got("Bob"));
	}

	@Test
	void falseFromAnExecutorGivesTheUsageLine() {
		run("Steve /send Alex hi &aall", "/sm Steve x");
		assertEquals(List.of("hi §aall"), got("Alex"));
		// /sm sent from the console is expected to return false, so the console gets only the
		// usage line.
		assertEquals(List.of("/sm player message"), got(null));
	}
}
