// Stand-in for Bukkit's Firework: prints its detonation.
package org.bukkit.entity;

import java.util.ArrayList;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {
	private final Location location;
	private FireworkMeta meta = new FireworkMeta(new ArrayList<>());

	public Firework(Location location) {
		this.location = location;
	}

	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
	}

	/**
	 * Does nothing, unlike Bukkit, which removes the entity.
	 */
	public void remove() {}

	public void detonate() {
		System.out.println("Firework burst at " + location + ": " + meta.effects());
	}
}
