/*
 * Spawns a firework at a location, adds one effect and detonates it at once.
 */
package pack;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class InstantFirework {
	
	public static void createFireworkEffect(FireworkEffect effect, Location location) {
		Firework fw = location.getWorld().spawn(location, Firework.class);
		FireworkMeta fm = fw.getFireworkMeta();
		fm.addEffect(effect);
		// Bukkit hands out a copy of the meta, so without this the added effect is lost.
		fw.setFireworkMeta(fm);
		fw.detonate();
	}
}
