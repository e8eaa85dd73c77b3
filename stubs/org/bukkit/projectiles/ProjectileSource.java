// Stand-in for the Bukkit 1.8 API: what can shoot a projectile.
package org.bukkit.projectiles;

/**
 * Empty here, while Bukkit's interface declares launchProjectile methods.
 */
public interface ProjectileSource {
}
