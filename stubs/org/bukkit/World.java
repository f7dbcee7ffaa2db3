// Stand-in for the Minecraft server's Bukkit API: a loaded world, known by its name.
package org.bukkit;

public class World {
	public enum Environment {
		NORMAL, NETHER, THE_END
	}

	private final String name;
	private final Environment environment;

	World(String name, Environment environment) {
		this.name = name;
		this.environment = environment;
	}

	public String getName() {
		return name;
	}

	public Environment getEnvironment() {
		return environment;
	}
}
