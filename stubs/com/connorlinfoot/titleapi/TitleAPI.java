// Stand-in for the TitleAPI plug-in: prints the title.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
		System.out.println("Title to " + player.getName() + " (" + fadeIn + ", " + stay + ", " + fadeOut + "): " + title + " / " + subtitle);
	}
}
