// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GOLD('6'), WHITE('f'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		// Bukkit also lowercases the code letter; this stub does not.
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00A7';
			}
		}
		return new String(chars);
	}
}
