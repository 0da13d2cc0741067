// Stand-in for Bukkit's Color.
package org.bukkit;

public record Color(int red, int green, int blue) {
	public static final Color AQUA = fromRGB(0, 255, 255), LIME = fromRGB(0, 255, 0), ORANGE = fromRGB(255, 165, 0), RED = fromRGB(255, 0, 0), YELLOW = fromRGB(255, 255, 0), BLACK = fromRGB(0, 0, 0);

	/**
	 * No 0 to 255 check, unlike Bukkit, which throws.
	 */
	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}
}
