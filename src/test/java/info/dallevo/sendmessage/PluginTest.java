package info.dallevo.sendmessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Starts the plug-in through the stand-in server, with Steve (an op), Alex and Bob online. */
abstract class PluginTest {
	@TempDir
	File plugins;
	Console server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		restart();
		run("op Steve");
	}

	@AfterEach
	void restoreOut() {
		System.setOut(stdout);
	}

	/** Starts the server anew on the same data folder, and the three players join. */
	void restart() throws Exception {
		server = new Console(plugins);
		run("join Steve", "join Alex", "join Bob");
	}

	/** Hands each line to the server, as typed at its console. */
	void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	/** What that player, or the console for null, got. */
	List<String> got(String name) {
		return server.sender(name).got;
	}

	/** Standard output. */
	String out() {
		return out.toString(StandardCharsets.UTF_8);
	}
}
