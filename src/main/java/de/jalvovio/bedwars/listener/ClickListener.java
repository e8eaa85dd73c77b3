/*
 * Reacts to inventory clicks for the BedWars lobby and shop by comparing the clicked item's
 * display name against fixed, colour-coded names. Lobby items put the player into one of four
 * single-place teams held in Data, record a gold vote, open the vote menu or run the start
 * commands. Clicks inside the inventory titled as the shop are cancelled and then either open a
 * ShopHandler category page or buy an item through buyItem. buyItem checks the player's currency
 * total with getAmount, caps the number of purchases per click, takes the payment with removeItems
 * and then adds the bought items. Team and vote lists live as shared state in Data and are changed
 * directly here.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.bedwars.utils.ShopHandler;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Turns off deprecation warnings for the whole class, which calls older Bukkit methods such as
 * Player.updateInventory and Inventory.getName.
 */
@SuppressWarnings("deprecation")
public class ClickListener implements Listener {

    /**
     * Each branch is a separate if, so every click is tested against every name in turn. Names are
     * compared ignoring case but including their § colour codes, so only an item with exactly that
     * formatted name matches. The whole body sits in one try block whose catch ignores any
     * exception, so a click where a lookup such as getCurrentItem, getItemMeta or
     * getClickedInventory gives nothing usable ends quietly with no message.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
	try{
	// The clicker is cast straight to Player; if the cast throws, the surrounding catch ends the
	// handler.
	Player p = (Player) e.getWhoClicked();
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Team Blau"))
	{
		// A team counts as full once it holds one UUID, so each of the four teams takes a single
		// player; the yellow, green and red branches below use the same size check.
		if(Data.blau.size() == 1)
		{
			p.sendMessage(Library.bedwars+"§cDiese Team ist voll!");
		}else
		{
			// ClearFromArray runs before the add, so whatever it changes about the player's
			// earlier team entries is done before the new membership is recorded. The team lists
			// store UUIDs, and the leather armour branches in the shop look players up in them by
			// UUID.
			Methods.ClearFromArray(p);
			Data.blau.add(p.getUniqueId());
			p.sendMessage(Library.bedwars+"§7Du wirst nun in Team §9Blau §7sein.");
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.closeInventory();
		}
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eTeam Gelb"))
	{
		if(Data.gelb.size() == 1)
		{
			p.sendMessage(Library.bedwars+"§cDiese Team ist voll!");
		}else
		{
			Methods.ClearFromArray(p);
			Data.gelb.add(p.getUniqueId());
			p.sendMessage(Library.bedwars+"§7Du wirst nun in Team §eGelb §7sein.");
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.closeInventory();
		}
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTeam Grün"))
	{
		if(Data.grun.size() == 1)
		{
			p.sendMessage(Library.bedwars+"§cDiese Team ist voll!");
		}else
		{
			Methods.ClearFromArray(p);
			Data.grun.add(p.getUniqueId());
			p.sendMessage(Library.bedwars+"§7Du wirst nun in Team §aGrÃ¼n §7sein.");
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.closeInventory();
		}
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTeam Rot"))
	{
		if(Data.rot.size() == 1)
		{
			p.sendMessage(Library.bedwars+"§cDiese Team ist voll!");
		}else
		{
			Methods.ClearFromArray(p);
			Data.rot.add(p.getUniqueId());
			p.sendMessage(Library.bedwars+"§7Du wirst nun in Team §cRot §7sein.");
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.closeInventory();
		}
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §cKein Gold"))
	{
		// The player is removed from both vote lists before being added to the against list, so
		// switching sides here takes them out of the for list, and clicking the same vote twice
		// does not add a second entry. The vote lists hold Player objects, while the team lists
		// hold UUIDs.
		Data.mitGold.remove(p);
		Data.ohneGold.remove(p);
		Data.ohneGold.add(p);
		p.sendMessage(Library.bedwars+"§7Du hast §cgegen §7Gold gevotet.");
		p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		p.closeInventory();
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §aMit Gold"))
	{
		// Mirror of the branch above: the player is cleared from both lists, then added only to
		// the for-gold list.
		Data.ohneGold.remove(p);
		Data.mitGold.remove(p);
		Data.mitGold.add(p);
		p.sendMessage(Library.bedwars+"§7Du hast §afür §7Gold gevotet.");
		p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		p.closeInventory();
	}
	// performCommand runs the command as the clicking player, so the command's own permission
	// checks apply to that player. Only the item name decides whether start or forcestart is run.
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §aGame-Start §8(§e15 §7Sec§8)"))
	{
		p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		p.closeInventory();
		p.performCommand("start");
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §aGame-Start §8(§e5 §7Sec§8)"))
	{
		p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		p.closeInventory();
		p.performCommand("forcestart");
	}
	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §6Gold Voting"))
	{
		p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		// The vote menu is built fresh on each click: nine slots, with the against-gold item at
		// slot 3 and the for-gold item at slot 5. Each lore line shows the list size at the moment
		// the menu opens, so the counts do not change while it stays open. Clicks on these items
		// come back into this handler and match the two vote branches above, because the names set
		// here are the same ones.
		Inventory inv = Bukkit.createInventory(null, 9, "§6Gold Voting");
		inv.setItem(3, new ItemBuilder(Material.INK_SACK, 1, 8).setName("§8» §cKein Gold").setLore("§7", "§7Votes§8: §e"+Data.ohneGold.size()).build());
		inv.setItem(5, new ItemBuilder(Material.INK_SACK, 1, 10).setName("§8» §aMit Gold").setLore("§7", "§7Votes§8: §e"+Data.mitGold.size()).build());
		p.openInventory(inv);
	}
	// Only clicks whose clicked inventory has exactly this title reach the shop branches, so a
	// category page opened from here can sell items only if it shows the same title. The click is
	// cancelled before any branch runs, so the shop item stays in the menu whichever branch
	// follows.
	if(e.getClickedInventory().getName().equalsIgnoreCase("§9BedWars §8» §eShop"))
	{
		e.setCancelled(true);
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eBlöcke"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			// The block and armour pages are built with the player passed in; the other category
			// builders take no argument.
			p.openInventory(ShopHandler.openBlocke(p));
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eWaffen"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openWaffen());
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eRüstung"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openRüstung(p));
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eSpitzhacken"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openSpitzhacke());
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eBögen"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openBogen());
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eNahrung"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openFood());
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eKisten"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openTruhe());
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eTränke"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openPotion());
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8» §eExtras"))
		{
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
			p.openInventory(ShopHandler.openExtras());
		}
		//Blöcke
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Blauer Ton"))
		{
			// Each purchase call passes the stack to hand out, the currency material and the price
			// of one purchase. Here one clay brick buys a stack of two clay blocks, so a normal
			// click with at least one brick costs 1 brick and gives 2 blocks.
			buyItem(e, p, new ItemBuilder(Material.STAINED_CLAY, 2, 3).build(), Material.CLAY_BRICK, 1);
			// The pickup sound plays after buyItem whatever the outcome, so a failed purchase
			// plays both buyItem's bass note and this sound.
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eGelber Ton"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_CLAY, 2, 4).build(), Material.CLAY_BRICK, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRoter Ton"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_CLAY, 2, 14).build(), Material.CLAY_BRICK, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGrüner Ton"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_CLAY, 2, 5).build(), Material.CLAY_BRICK, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Eisenblock"))
		{
			// Iron blocks cost iron ingots, not bricks: 2 ingots for one block.
			buyItem(e, p, new ItemBuilder(Material.IRON_BLOCK, 1).build(), Material.IRON_INGOT, 2);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eEndstein"))
		{
			buyItem(e, p, new ItemBuilder(Material.ENDER_STONE, 1).build(), Material.CLAY_BRICK, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fGlass"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_GLASS, 1).build(), Material.CLAY_BRICK, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aGrünes Glass"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_GLASS, 1, 5).build(), Material.CLAY_BRICK, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eGelbes Glass"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_GLASS, 1, 4).build(), Material.CLAY_BRICK, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRotes Glass"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_GLASS, 1, 14).build(), Material.CLAY_BRICK, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Blaues Glass"))
		{
			buyItem(e, p, new ItemBuilder(Material.STAINED_GLASS, 1, 11).build(), Material.CLAY_BRICK, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Spitzhacke
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cHolzspitzhacke"))
		{
			// The pickaxes rise in currency as well as material: 4 bricks for wood, 2 iron for
			// stone, 1 gold for iron, each with Efficiency I.
			buyItem(e, p, new ItemBuilder(Material.WOOD_PICKAXE, 1).enchant(Enchantment.DIG_SPEED, 1).build(), Material.CLAY_BRICK, 4);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8Steinspitzhacke"))
		{
			buyItem(e, p, new ItemBuilder(Material.STONE_PICKAXE, 1).enchant(Enchantment.DIG_SPEED, 1).build(), Material.IRON_INGOT, 2);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fEisenspitzhacke"))
		{
			buyItem(e, p, new ItemBuilder(Material.IRON_PICKAXE, 1).enchant(Enchantment.DIG_SPEED, 1).build(), Material.GOLD_INGOT, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Rüstung
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLederhelm"))
		{
			// The helmet colour comes from the first team list that contains the player, checked
			// in the order yellow, red, blue, green. A player in none of these lists buys nothing
			// and gets no message, but the pickup sound below still plays. The chestplate,
			// leggings and boots branches use the same order.
			if(Data.gelb.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_HELMET, 1).setLeatherColor(Color.YELLOW).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.rot.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_HELMET, 1).setLeatherColor(Color.RED).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.blau.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_HELMET, 1).setLeatherColor(Color.BLUE).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.grun.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_HELMET, 1).setLeatherColor(Color.LIME).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLederhemd"))
		{
			if(Data.gelb.contains(p.getUniqueId()))
			{
				// The leather chestplate costs 5 bricks, while the helmet, leggings and boots cost
				// 1 brick each.
				buyItem(e, p, new ItemBuilder(Material.LEATHER_CHESTPLATE, 1).setLeatherColor(Color.YELLOW).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 5);
			}
			else if(Data.rot.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_CHESTPLATE, 1).setLeatherColor(Color.RED).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 5);
			}
			else if(Data.blau.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_CHESTPLATE, 1).setLeatherColor(Color.BLUE).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 5);
			}
			else if(Data.grun.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_CHESTPLATE, 1).setLeatherColor(Color.LIME).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 5);
			}
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLederhose"))
		{
			if(Data.gelb.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_LEGGINGS, 1).setLeatherColor(Color.YELLOW).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.rot.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_LEGGINGS, 1).setLeatherColor(Color.RED).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.blau.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_LEGGINGS, 1).setLeatherColor(Color.BLUE).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.grun.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_LEGGINGS, 1).setLeatherColor(Color.LIME).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bLederschuhe"))
		{
			if(Data.gelb.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_BOOTS, 1).setLeatherColor(Color.YELLOW).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.rot.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_BOOTS, 1).setLeatherColor(Color.RED).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.blau.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_BOOTS, 1).setLeatherColor(Color.BLUE).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			else if(Data.grun.contains(p.getUniqueId()))
			{
				buyItem(e, p, new ItemBuilder(Material.LEATHER_BOOTS, 1).setLeatherColor(Color.LIME).enchant(Enchantment.DURABILITY, 1).build(), Material.CLAY_BRICK, 1);
			}
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bKettenhemd I"))
		{
			// The three chainmail tiers cost 1, 3 and 7 iron and add Protection at levels 0, 1 and
			// 2 on top of Unbreaking I.
			buyItem(e, p, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).enchant(Enchantment.DURABILITY, 1).build(), Material.IRON_INGOT, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bKettenhemd II"))
		{
			buyItem(e, p, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build(), Material.IRON_INGOT, 3);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bKettenhemd III"))
		{
			buyItem(e, p, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build(), Material.IRON_INGOT, 7);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Waffen
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cPfeil"))
		{
			// One arrow costs one gold ingot, so a shift-click buys as many arrows as the gold
			// covers, up to the clicked item's maximum stack size.
			buyItem(e, p, new ItemBuilder(Material.ARROW, 1).build(), Material.GOLD_INGOT, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBogen I"))
		{
			// The bows are all Infinity bows; tiers II and III add Power 1 and 2 at 7 and 11 gold.
			buyItem(e, p, new ItemBuilder(Material.BOW, 1).setName("§cBogen I").enchant(Enchantment.ARROW_INFINITE, 1).build(), Material.GOLD_INGOT, 3);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBogen II"))
		{
			buyItem(e, p, new ItemBuilder(Material.BOW, 1).setName("§cBogen II").enchant(Enchantment.ARROW_DAMAGE, 1).enchant(Enchantment.ARROW_INFINITE, 1).build(), Material.GOLD_INGOT, 7);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBogen III"))
		{
			buyItem(e, p, new ItemBuilder(Material.BOW, 1).setName("§cBogen III").enchant(Enchantment.ARROW_DAMAGE, 2).enchant(Enchantment.ARROW_INFINITE, 1).build(), Material.GOLD_INGOT, 11);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Food
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cApfel"))
		{
			buyItem(e, p, new ItemBuilder(Material.APPLE, 1).build(), Material.CLAY_BRICK, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Schweinefleisch"))
		{
			// Two pork or two steak are handed out per purchase of 4 bricks.
			buyItem(e, p, new ItemBuilder(Material.GRILLED_PORK, 2).build(), Material.CLAY_BRICK, 4);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSteak"))
		{
			buyItem(e, p, new ItemBuilder(Material.COOKED_BEEF, 2).build(), Material.CLAY_BRICK, 4);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Kuchen"))
		{
			buyItem(e, p, new ItemBuilder(Material.CAKE, 1).build(), Material.IRON_INGOT, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Gold Apfel"))
		{
			buyItem(e, p, new ItemBuilder(Material.GOLDEN_APPLE, 1).build(), Material.GOLD_INGOT, 2);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Kiste
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bKiste"))
		{
			buyItem(e, p, new ItemBuilder(Material.CHEST, 1).build(), Material.IRON_INGOT, 2);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Team Kiste"))
		{
			// Unlike the plain chest, the ender chest is given the display name "Team Kiste" on
			// the bought item.
			buyItem(e, p, new ItemBuilder(Material.ENDER_CHEST, 1).setName("§5Team Kiste").build(), Material.GOLD_INGOT, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Trank
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§dTrank der Regeneration"))
		{
			buyItem(e, p, new ItemBuilder(Material.POTION, 1, 8193).build(), Material.IRON_INGOT, 6);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTrank der Heilung"))
		{
			buyItem(e, p, new ItemBuilder(Material.POTION, 1, 8261).build(), Material.IRON_INGOT, 4);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aTrank der Sprungkraft"))
		{
			buyItem(e, p, new ItemBuilder(Material.POTION, 1, 8203).build(), Material.IRON_INGOT, 3);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Trank der Stärke"))
		{
			buyItem(e, p, new ItemBuilder(Material.POTION, 1, 8201).build(), Material.GOLD_INGOT, 6);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		//Extras
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Leiter"))
		{
			buyItem(e, p, new ItemBuilder(Material.LADDER, 1).build(), Material.CLAY_BRICK, 4);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSpinnennetz"))
		{
			buyItem(e, p, new ItemBuilder(Material.WEB, 1).build(), Material.CLAY_BRICK, 16);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9Base Teleporter"))
		{
			// The items in this group that have their own behaviour keep a display name on the
			// bought stack, unlike ladders and cobwebs, which are handed out as plain items.
			buyItem(e, p, new ItemBuilder(Material.SULPHUR, 1).setName("§9Base Teleporter").build(), Material.IRON_INGOT, 4);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTNT"))
		{
			buyItem(e, p, new ItemBuilder(Material.TNT, 1).setName("§cTNT").build(), Material.IRON_INGOT, 15);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAngel"))
		{
			buyItem(e, p, new ItemBuilder(Material.FISHING_ROD, 1).setName("§aAngel").build(), Material.IRON_INGOT, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eShop"))
		{
			buyItem(e, p, new ItemBuilder(Material.EMERALD, 1).setName("§eShop").build(), Material.GOLD_INGOT, 2);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eRettungs Plattform"))
		{
			buyItem(e, p, new ItemBuilder(Material.GOLD_NUGGET, 1).setName("§eRettungs Plattform").build(), Material.GOLD_INGOT, 3);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fGranaten"))
		{
			// The shop entry is matched as "Granaten", while the snowball handed out is named
			// "Granate".
			buyItem(e, p, new ItemBuilder(Material.SNOW_BALL, 1).setName("§fGranate").build(), Material.GOLD_INGOT, 2);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Enderperle"))
		{
			buyItem(e, p, new ItemBuilder(Material.ENDER_PEARL, 1).build(), Material.GOLD_INGOT, 13);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aStick"))
		{
			// The knockback stick costs 10 bricks and keeps its display name on the bought item.
			buyItem(e, p, new ItemBuilder(Material.STICK, 1).setName("§aStick").enchant(Enchantment.KNOCKBACK, 1).build(), Material.CLAY_BRICK, 10);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		
		//Weapons
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eGoldschwert I"))
		{
			// The gold sword tiers cost 1, 3 and 7 iron and add Sharpness at levels 0, 1 and 2 on
			// top of Unbreaking I.
			buyItem(e, p, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§eGoldschwert I").enchant(Enchantment.DURABILITY, 1).build(), Material.IRON_INGOT, 1);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eGoldschwert II"))
		{
			buyItem(e, p, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§eGoldschwert II").enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.DAMAGE_ALL, 1).build(), Material.IRON_INGOT, 3);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eGoldschwert III"))
		{
			buyItem(e, p, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§eGoldschwert III").enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.DAMAGE_ALL, 2).build(), Material.IRON_INGOT, 7);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fEisenschwert"))
		{
			buyItem(e, p, new ItemBuilder(Material.IRON_SWORD, 1).enchant(Enchantment.KNOCKBACK, 1).enchant(Enchantment.DAMAGE_ALL, 2).build(), Material.GOLD_INGOT, 5);
			p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 10, 10);
		}
	}} catch(Exception e1){}
    }

	
	

    
    
    /**
     * Buys as many purchases of itemStack as the currency pays for, up to the per-click limit.
     * price is the cost of one purchase in items of the currency material. Payment is taken before
     * the goods are added, and nothing is returned to the caller; the outcome is seen only in the
     * inventory and in messages.
     */
    public void buyItem(InventoryClickEvent e, Player p, ItemStack itemStack, Material currency, int price) {
    	// Inventory.contains with an amount is true when the stacks of that material together hold
    	// at least price items. A player who cannot afford even one purchase is refused here with
    	// a message and a bass note, and the inventory is left unchanged.
    	if(!p.getInventory().contains(currency, price)){
		   	   p.sendMessage(Library.bedwars+"§cDu hast nicht genügend Ressourcen!");
			   p.playSound(p.getLocation(), Sound.NOTE_BASS, 10, 10);
		   	   return;
    	}
		   	   
	       // buythings is the most purchases one click may make: one for a normal click, or, on a
	       // shift-click, the maximum stack size of the clicked shop item, e.g. 64 for most
	       // blocks.
	       int buythings = 1;
	       if(e.isShiftClick()){
	       buythings = e.getCurrentItem().getMaxStackSize();
	       }
	       if (currency != null) {
		       int itemAmount = getAmount(p, currency);
		       if (itemAmount >= price) {
		            // canBuy is the number of whole purchases the currency covers, capped by
		            // buythings. With 23 bricks, a price of 5 and a shift-click on an item that
		            // stacks to 64, canBuy is 23 / 5 = 4, so 20 bricks are removed and the item is
		            // added four times.
		            int canBuy = itemAmount / price;
		            if (canBuy > buythings)
		              canBuy = buythings; 
		            // The whole payment is taken in one removeItems call for price times canBuy,
		            // before any item is added.
		            removeItems(p.getInventory(), currency, price * canBuy);
		            // The same ItemStack is passed on every loop, so each purchase adds its full
		            // amount; e.g. four clay purchases give 8 blocks. The map of items that did
		            // not fit, which addItem returns, is not used.
		            for (int c = 0; c < canBuy; c++)
		                    p.getInventory().addItem(itemStack);
				              // Sends the changed inventory to the player's client so the new
				              // counts show at once.
				              p.updateInventory();
		        } 
	       } 
    }
    
    /**
     * Takes amount items of the given material from the inventory, slot by slot from slot 0. Zero
     * or a negative amount does nothing. If the matching stacks hold fewer than amount, every
     * matching stack is cleared and the loop ends without taking the rest.
     */
    public void removeItems(Inventory inventory, Material type, int amount) {
	    if (amount <= 0)
	      return; 
	    int size = inventory.getSize();
	    for (int slot = 0; slot < size; slot++) {
	      ItemStack is = inventory.getItem(slot);
	      if (is == null)
	        continue; 
	      // Only stacks of the type that have item meta with a non-null display name are taken
	      // from.
	      if (type == is.getType() && is.hasItemMeta() && 
	        is.getItemMeta().getDisplayName() != null) {
	        // A stack larger than what is still owed is shrunk and the loop stops. Otherwise the
	        // slot is cleared and the rest carries on to later slots. Example: owing 5 with stacks
	        // of 3 and 10, the first gives newAmount -2, so its slot is cleared and 2 is still
	        // owed; the second becomes 8 and the loop stops.
	        int newAmount = is.getAmount() - amount;
	        if (newAmount > 0) {
	          is.setAmount(newAmount);
	          break;
	        } 
	        inventory.clear(slot);
	        amount = -newAmount;
	        // An exact match leaves newAmount at 0, so the slot is cleared and nothing is left to
	        // take.
	        if (amount == 0)
	          break; 
	      } 
	    } 
	  }
    
    /**
     * Adds up the item counts of every stack of material m in the player's inventory, whether or
     * not the stacks carry item meta. Empty slots are skipped, so an inventory with none of the
     * material gives 0.
     */
    private static int getAmount(Player p, Material m) {
	    int c = 0;
	    for (ItemStack i : p.getInventory()) {
	      if (i != null && 
	        i.getType() == m)
	        c += i.getAmount(); 
	    } 
	    return c;
	  }
}
