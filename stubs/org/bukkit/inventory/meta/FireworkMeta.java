// Stand-in for Bukkit's FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.FireworkEffect;

public record FireworkMeta(List<FireworkEffect> effects) {
	/**
	 * Accepts null; Bukkit rejects it.
	 */
	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}
}
