// Stand-in for the Minecraft server's Bukkit API: a command declared in plugin.yml, and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usageMessage;
	private CommandExecutor executor;

	public PluginCommand(String usageMessage) {
		this.usageMessage = usageMessage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage, as on a server. */
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Unlike Bukkit, no permission check comes before the executor.
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success && usageMessage != null) {
			sender.sendMessage(usageMessage.replace("<command>", commandLabel));
		}
		return success;
	}
}
