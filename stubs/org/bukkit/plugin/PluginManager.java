// Stand-in for the Bukkit 1.8 API: the listeners' handlers, called by priority, then in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private record Handler(Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Registers the listener's @EventHandler methods (one Event parameter), in the order of their names. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Unlike Bukkit, a plug-in that is not enabled is not rejected here.
		Method[] methods = listener.getClass().getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		for (Method m : methods) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				handlers.add(new Handler(listener, m));
			}
		}
		handlers.sort(Comparator.comparing(h -> h.method.getAnnotation(EventHandler.class).priority()));
	}

	/** Passes the event to every handler that takes it; a handler that throws is reported and the others still run. */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<>(handlers)) {
			if (h.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
				try {
					h.method.invoke(h.listener, event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().report("Could not pass event " + event.getEventName() + " to "
							+ h.listener.getClass().getSimpleName() + "." + h.method.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
