// Stand-in for Bukkit's FireworkEffect.
package org.bukkit;

public record FireworkEffect(Color color, Color fade, boolean flicker, boolean trail, Type type) {
	public enum Type { BALL_LARGE }

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private Color color, fade;
		private boolean flicker, trail;
		private Type type;

		public Builder withColor(Color color) { this.color = color; return this; }
		public Builder withFade(Color fade) { this.fade = fade; return this; }
		public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
		public Builder trail(boolean trail) { this.trail = trail; return this; }
		public Builder with(Type type) { this.type = type; return this; }

		/**
		 * Unlike Bukkit, no colour is required, and the type stays null if unset.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(color, fade, flicker, trail, type);
		}
	}
}
