// Stand-in for the server's API (no registry here serves it): only what the plug-in calls.
package org.bukkit;

public final class ChatColor {
	/** The characters that may follow § as a colour or format code. */
	private static final String CODES = "0123456789abcdefklmnorx";

	private ChatColor() {
	}

	/** Drops every § code, colours and formats alike. */
	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)§[" + CODES + "]", "");
	}

	/** Turns altColorChar followed by a code, as in "&a", into the § code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altColorChar && CODES.indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '§';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}
