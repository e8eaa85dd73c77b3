// Stand-in for PermissionsEx: each player's permission groups, which a run or a test sets.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

	private static final HashMap<UUID, PermissionUser> users = new HashMap<>();

	public static PermissionUser getUser(Player p) {
		return users.computeIfAbsent(p.getUniqueId(), uuid -> new PermissionUser());
	}
}
