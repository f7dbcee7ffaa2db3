// Stand-in for the Minecraft server's Bukkit API: enables plugins and hands events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	/** Disables the plugin and drops its listeners. */
	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
	}

	/** Calls each registered method marked @EventHandler whose parameter takes the event. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : List.copyOf(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					// A handler's exception propagates here, whereas Bukkit logs it and goes on.
					method.invoke(listener, event);
				}
			}
		}
	}
}
