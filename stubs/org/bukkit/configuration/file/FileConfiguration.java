// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults, values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults, File file) {
		this.defaults = new Yaml().load(defaults);
		try {
			if(file.exists()) {
				values.putAll(new Yaml().load(Files.readString(file.toPath())));
			}
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	/**
	 * Paths are flat keys here; Bukkit splits dotted paths into nested sections.
	 */
	public void set(String path, Object value) { values.put(path, value); }

	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void save(File file) {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		saved.putAll(values);
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(saved));
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
