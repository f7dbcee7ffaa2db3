// Stand-in for the Minecraft server's Bukkit API: colour codes in chat text.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	private static final String CODES = "[0-9a-fk-orA-FK-OR]";

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Bukkit also lowercases the code letter; here it keeps its case.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=" + CODES + ")", "\u00a7");
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00a7" + CODES, "");
	}
}
