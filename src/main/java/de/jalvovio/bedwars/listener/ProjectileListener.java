package de.jalvovio.bedwars.listener;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * The grenade: a snowball thrown by a player explodes where it lands. The explosion goes through
 * ProtectListener like placed TNT, so only blocks placed in the round break.
 */
public class ProjectileListener implements Listener {

	@EventHandler
	public void onHit(ProjectileHitEvent e) {
		// Only snowballs thrown by players explode; others land as usual.
		if(e.getEntity() instanceof Snowball && e.getEntity().getShooter() instanceof Player) {
			TNTPrimed tnt = e.getEntity().getWorld().spawn(e.getEntity().getLocation(), TNTPrimed.class);
			// A fuse of 0 sets it off on the next tick, which GrenadeTest relies on with a single
			// tick.
			tnt.setFuseTicks(0);
		}
	}
}
