/*
 * Runs the plug-in through the stub server, feeding it console lines, and checks the printed
 * output and the saved config.yml. run swaps System.out for a buffer and strips colour codes. mode
 * reads the saved file. kills pairs each burst's effect list with the kill title's subtitle and
 * checks that the burst happened at Steve's location.
 */
package pack;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.*;
import org.bukkit.Color;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	// A kill: three identical bursts at one place, then Alex's title.
	static final Pattern KILL = Pattern.compile("Firework burst at (.*): (.*)\n(Firework burst at \\1: \\2\n){2}Title to Alex \\(20, 60, 20\\): You killed Steve! / (.*)\n");

	/**
	 * JUnit gives each test a new empty folder, so no test sees another's saved mode.
	 */
	@TempDir
	File plugins;

	String run(String lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// UTF-8 is used so the § colour prefix decodes intact for the strip below.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			org.bukkit.Server.run(new StringReader(lines), plugins);
		}finally {
			// Restored even when the run throws, so later tests print to the console again.
			System.setOut(stdout);
		}
		// Drops each § together with the character after it, its colour code, so messages compare
		// as plain text.
		return out.toString("UTF-8").replaceAll("§.", "");
	}

	String mode() throws IOException {
		return Files.readString(plugins.toPath().resolve("KillFirework/config.yml"));
	}

	List<String[]> kills(String out) {
		Matcher steve = Pattern.compile("Steve joins at (.*)").matcher(out);
		// Steve joins once, at his first mention, so this single match is his location.
		assertTrue(steve.find());
		List<String[]> kills = new ArrayList<>();
		for(Matcher kill = KILL.matcher(out); kill.find(); ) {
			assertEquals(steve.group(1), kill.group(1));
			// Keeps group 2, the effect list, and group 4, the subtitle; group 3 is only the
			// repeated burst.
			kills.add(new String[] {kill.group(2), kill.group(4)});
		}
		return kills;
	}

	@Test
	void enablingWritesTheDefaultModeAndKeepsAnEditedOne() throws Exception {
		// An empty run only enables and disables the plug-in, which writes config.yml.
		run("");
		assertEquals("mode: template\n", mode());
		run("/kfw mode");
		// A later run must keep the toggled random mode rather than restore the default.
		run("");
		assertEquals("mode: random\n", mode());
	}

	@Test
	void kfwPrintsTheInfoLine() throws Exception {
		assertEquals("Message to CONSOLE: A plugin made by Quillmark. Please type /kfw mode to toggle modes\n", run("/kfw"));
	}

	@Test
	void modeTogglesAndIsSaved() throws Exception {
		assertEquals("Message to CONSOLE: Mode was set to random\n", run("/kfw mode"));
		assertEquals("mode: random\n", mode());
		assertEquals("Message to CONSOLE: Mode was set to template\n", run("/kfw mode"));
		assertEquals("mode: template\n", mode());
	}

	@Test
	void noReplyWithoutPermissionOrForAnotherWord() throws Exception {
		// Alex is a player and never op, and foo is no known subcommand; neither gets a reply or
		// changes the mode.
		assertFalse(run("Alex /kfw mode\n/kfw foo").contains("Message"));
		assertEquals("mode: template\n", mode());
	}

	@Test
	void templateKillBurstsInTheTitledTemplate() throws Exception {
		Map<String, String> templates = Map.of("Particle: Aqua-Lime", Color.AQUA + ", fade=" + Color.LIME, "Particle: Orange-Red", Color.ORANGE + ", fade=" + Color.RED, "Particle: Yellow-Dark Grey", Color.YELLOW + ", fade=" + Color.BLACK);
		// Forty kills, so all three templates are expected to turn up among them.
		List<String[]> kills = kills(run("kill Steve Alex\n".repeat(40)));
		assertEquals(40, kills.size());
		Set<String> seen = new HashSet<>();
		for(String[] kill : kills) {
			assertEquals("[FireworkEffect[color=" + templates.get(kill[1]) + ", flicker=false, trail=true, type=BALL_LARGE]]", kill[0]);
			seen.add(kill[1]);
		}
		assertEquals(templates.keySet(), seen);
	}

	@Test
	void randomKillBurstsInTheSubtitledValues() throws Exception {
		List<String[]> kills = kills(run("/kfw mode\nkill Steve Alex"));
		assertEquals(1, kills.size());
		// Rewrites the subtitle's numbers into the record form of FireworkEffect, so the burst
		// must use exactly the values the title shows.
		assertEquals(kills.get(0)[1].replaceAll("Color: (\\d+), (\\d+), (\\d+) \\| Fade: (\\d+), (\\d+), (\\d+) \\| Flicker: (\\w+) \\| Trail: (\\w+)", "[FireworkEffect[color=Color[red=$1, green=$2, blue=$3], fade=Color[red=$4, green=$5, blue=$6], flicker=$7, trail=$8, type=BALL_LARGE]]"), kills.get(0)[0]);
	}

	@Test
	void deathWithoutPlayerKillerHasNoBurstOrTitle() throws Exception {
		// Bob has no killer, so his join is the only line printed.
		assertEquals(1, run("kill Bob").lines().count());
	}
}
