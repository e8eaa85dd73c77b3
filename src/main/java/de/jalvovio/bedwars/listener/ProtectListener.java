/*
 * Cancels Bukkit events that the current game phase doesn't allow, so the world and players are
 * protected. Many handlers ask GameStateHandler for the current state and cancel during the lobby
 * and end phases. Many also cancel for anyone in Data.spectating. During the ingame phase, onPlace
 * records each placed block location in Data.blocke. onEntityExplode and onBreak then let only
 * those locations be destroyed, apart from slime blocks and the team beds. Breaking an enemy bed
 * clears that team's respawn flag, adds a bed to the breaker's stats and refreshes every online
 * player's scoreboard.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.EndState;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.StatsAPI;

import java.util.Iterator;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class ProtectListener implements Listener {

    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        // Items can't be dropped outside the running game; the spectator check below also applies
        // during the ingame phase.
        if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
            e.setCancelled(true);
        }
        if (Data.spectating.contains(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onLeavesDecay(LeavesDecayEvent e) {
        // Leaves never decay in any phase, so the map's trees stay as built.
        e.setCancelled(true);
    }

    @EventHandler
    public void onPickup(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        if (Data.spectating.contains(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onCraft(CraftItemEvent e) {
        // Crafting is cancelled in every phase and game mode.
        e.setCancelled(true);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        try {
            // If the clicker isn't a Player, the cast throws and the empty catch leaves the event
            // unchanged.
            Player p = (Player) e.getWhoClicked();
            if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
                // In the lobby and end phases only creative players may move items;
                // setCancelled(false) also lifts a cancellation set by an earlier handler.
                if (p.getGameMode() == GameMode.CREATIVE) {
                    e.setCancelled(false);
                } else {
                    e.setCancelled(true);
                }
            }
        } catch (Exception ex) {
        }
    }

    @EventHandler
    public void onDamageByEntity(EntityDamageByEntityEvent e) {
        // Both casts must succeed; an arrow or hook counts as the player who shot it. A mob or
        // villager as damager or target throws here and the event is left untouched.
        try {
            Player d = e.getDamager() instanceof Projectile ? (Player) ((Projectile) e.getDamager()).getShooter() : (Player) e.getDamager();
            Player p = (Player) e.getEntity();
            // The hit is recorded before any of the checks below, so it is stored even when the
            // damage is then cancelled; a spectating target is never recorded.
            if (!Data.spectating.contains(p)) {
                Data.lasthit.put(p, d);
            }
            if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
                e.setCancelled(true);
            }
            if (Data.spectating.contains(d)) {
                e.setCancelled(true);
            }
            // With Data.Schaden false, no player can damage another player, whatever the phase.
            if (!Data.Schaden) {
                e.setCancelled(true);
            }
            String TeamD = Methods.getExactTeam(d);
            String TeamP = Methods.getExactTeam(p);
            // Team names are compared ignoring case, so two members of the same team never hurt
            // each other.
            if (TeamD.equalsIgnoreCase(TeamP)) {
                e.setCancelled(true);
            }
        } catch (Exception ex) {
        }
    }

    @EventHandler
    public void onChange(WeatherChangeEvent e) {
        // Weather changes are cancelled in every phase.
        e.setCancelled(true);
    }

    @EventHandler
    public void onFood(FoodLevelChangeEvent e) {
        Player p = (Player) e.getEntity();
        if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
            e.setCancelled(true);
        }
        if (Data.spectating.contains(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        try {
            // Villagers take no damage in any phase.
            if (e.getEntity() instanceof Villager) {
                e.setCancelled(true);
            }
            if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
                e.setCancelled(true);
            }
            // The cast comes after the villager and phase checks, so when a non-player entity
            // makes it throw, the cancellations already set still hold.
            Player p = (Player) e.getEntity();
            if (Data.spectating.contains(p)) {
                e.setCancelled(true);
            }
        } catch (Exception ex) {
        }
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent e) {
        // Only blocks placed by players during the game may be destroyed
        Iterator<Block> it = e.blockList().iterator();
        while (it.hasNext()) {
            Block b = it.next();
            // Example: TNT next to a map block and a player-placed block keeps only the latter in
            // the list, so the map block survives.
            if (!Data.blocke.contains(b.getLocation())) {
                it.remove();
            }
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        // Placed TNT is swapped for primed TNT with a 40-tick fuse, two seconds at the normal 20
        // ticks per second.
        if (e.getBlock().getType() == Material.TNT) {
            e.getBlock().setType(Material.AIR);
            TNTPrimed tnt = e.getBlock().getWorld().spawn(e.getBlock().getLocation(), TNTPrimed.class);
            tnt.setFuseTicks(40);
        }
        if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
            if (p.getGameMode() == GameMode.CREATIVE) {
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
            }
        }
        // Only locations recorded here can later be broken by players or destroyed by explosions.
        if (GameStateHandler.getCurrentState() instanceof IngameState) {
            Data.blocke.add(e.getBlock().getLocation());
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        if (GameStateHandler.getCurrentState() instanceof LobbyState || GameStateHandler.getCurrentState() instanceof EndState) {
            if (p.getGameMode() == GameMode.CREATIVE) {
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
            }
        }
        // Player-placed blocks and slime blocks may be broken. Each bed is checked at two stored
        // points, and any other block is cancelled in the last branch.
        if (Data.blocke.contains(e.getBlock().getLocation()) || e.getBlock().getType() == Material.SLIME_BLOCK) {
            e.setCancelled(false);
        } else if (isBett(e.getBlock(), "Bett.blau") || isBett(e.getBlock(), "Bett1.blau")) {
            // A player can't break his own team's bed: he gets a message, the block stays, and
            // return skips the bed-destroyed steps.
            if (Data.blau.contains(p.getUniqueId())) {
                p.sendMessage(Library.bedwars + "§cDu kannst dein eigenes Bett nicht abbauen!");
                e.setCancelled(true);
                return;
            }
            // The flag is cleared before the scoreboards are refreshed below, so they already show
            // the lost bed. The break is cancelled and the block set to air by hand, so no bed
            // item drops.
            Data.canRespawnBlau = false;
            Bukkit.broadcastMessage(Library.bedwars + "§7Das Bett von Team §9Blau §7wurde von " + p.getDisplayName() + " §7abgebaut.");
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            StatsAPI.addBed(p.getUniqueId());
            e.setCancelled(true);
            e.getBlock().setType(Material.AIR);
            for (Player a : Bukkit.getOnlinePlayers()) {
                a.playSound(a.getLocation(), Sound.ENDERDRAGON_GROWL, 10, 10);
                Board.setScoreBoard(a);
            }
            // Only the UUIDs in this team's list get the title and sound.
            for (UUID member : Data.blau) {
                Player a = Bukkit.getPlayer(member);
                a.sendTitle("§cDein Bett", "§cwurde zerstört");
                a.playSound(a.getLocation(), Sound.NOTE_PLING, 1, 1);
            }
        } else if (isBett(e.getBlock(), "Bett.rot") || isBett(e.getBlock(), "Bett1.rot")) {
            if (Data.rot.contains(p.getUniqueId())) {
                p.sendMessage(Library.bedwars + "§cDu kannst dein eigenes Bett nicht abbauen!");
                e.setCancelled(true);
                return;
            }
            Data.canRespawnRot = false;
            Bukkit.broadcastMessage(Library.bedwars + "§7Das Bett von Team §cRot §7wurde von " + p.getDisplayName() + " §7abgebaut.");
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            StatsAPI.addBed(p.getUniqueId());
            e.setCancelled(true);
            e.getBlock().setType(Material.AIR);
            for (Player a : Bukkit.getOnlinePlayers()) {
                a.playSound(a.getLocation(), Sound.ENDERDRAGON_GROWL, 10, 10);
                Board.setScoreBoard(a);
            }
            for (UUID member : Data.rot) {
                Player a = Bukkit.getPlayer(member);
                a.sendTitle("§cDein Bett", "§cwurde zerstört");
                a.playSound(a.getLocation(), Sound.NOTE_PLING, 1, 1);
            }
        } else if (isBett(e.getBlock(), "Bett.gelb") || isBett(e.getBlock(), "Bett1.gelb")) {
            if (Data.gelb.contains(p.getUniqueId())) {
                p.sendMessage(Library.bedwars + "§cDu kannst dein eigenes Bett nicht abbauen!");
                e.setCancelled(true);
                return;
            }
            Data.canRespawnGelb = false;
            Bukkit.broadcastMessage(Library.bedwars + "§7Das Bett von Team §eGelb §7wurde von " + p.getDisplayName() + " §7abgebaut.");
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            StatsAPI.addBed(p.getUniqueId());
            e.setCancelled(true);
            e.getBlock().setType(Material.AIR);
            for (Player a : Bukkit.getOnlinePlayers()) {
                a.playSound(a.getLocation(), Sound.ENDERDRAGON_GROWL, 10, 10);
                Board.setScoreBoard(a);
            }
            for (UUID member : Data.gelb) {
                Player a = Bukkit.getPlayer(member);
                a.sendTitle("§cDein Bett", "§cwurde zerstört");
                a.playSound(a.getLocation(), Sound.NOTE_PLING, 1, 1);
            }
        } else if (isBett(e.getBlock(), "Bett.grun") || isBett(e.getBlock(), "Bett1.grun")) {
            if (Data.grun.contains(p.getUniqueId())) {
                p.sendMessage(Library.bedwars + "§cDu kannst dein eigenes Bett nicht abbauen!");
                e.setCancelled(true);
                return;
            }
            Data.canRespawnGrun = false;
            Bukkit.broadcastMessage(Library.bedwars + "§7Das Bett von Team §aGrün §7wurde von " + p.getDisplayName() + " §7abgebaut.");
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            StatsAPI.addBed(p.getUniqueId());
            e.setCancelled(true);
            e.getBlock().setType(Material.AIR);
            for (Player a : Bukkit.getOnlinePlayers()) {
                a.playSound(a.getLocation(), Sound.ENDERDRAGON_GROWL, 10, 10);
                Board.setScoreBoard(a);
            }
            for (UUID member : Data.grun) {
                Player a = Bukkit.getPlayer(member);
                a.sendTitle("§cDein Bett", "§cwurde zerstört");
                a.playSound(a.getLocation(), Sound.NOTE_PLING, 1, 1);
            }
        } else {
            // Any block that wasn't placed during the game and isn't a bed can't be broken.
            e.setCancelled(true);
        }
    }

    /**
     * Compares the block's position with the stored bed point; the yaw and pitch stored with it
     * don't count, as a block's location has none.
     */
    private boolean isBett(Block b, String LocationName) {
        Location l = LocationAPI.getLocation(LocationName);
        l.setYaw(0);
        l.setPitch(0);
        // Block locations have whole-number coordinates, so a stored point such as 10.5/64/3.5
        // never matches. Location.equals also compares the world.
        return b.getLocation().equals(l);
    }
}
