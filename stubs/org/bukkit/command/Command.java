// Stand-in for the Minecraft server's Bukkit API: a command, as an executor is handed it.
package org.bukkit.command;

public abstract class Command {
}
