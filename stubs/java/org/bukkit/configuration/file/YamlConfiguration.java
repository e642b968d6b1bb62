// Stand-in for the server's API (no registry here serves it): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** Empty when the file is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<?, ?> map = new Yaml().load(in);
				if (map != null) {
					map.forEach((k, v) -> config.values.put(String.valueOf(k), v));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
