// Stand-in for PermissionsEx: a player's permission groups.
package ru.tehkode.permissions;

import java.util.HashSet;

public class PermissionUser {

	private final HashSet<String> groups = new HashSet<>();

	public void addGroup(String group) {
		groups.add(group);
	}

	/**
	 * Inherited groups are not checked, unlike PermissionsEx.
	 */
	public boolean inGroup(String group) {
		return groups.contains(group);
	}
}
