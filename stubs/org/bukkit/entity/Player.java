// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Location location;
	private Player killer;

	public Player(String name, Location location) {
		// Never op, unlike a Bukkit player, who can be.
		super(name, false);
		this.location = location;
	}

	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
}
