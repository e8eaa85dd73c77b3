/*
 * Builds the chest menus of an in-game shop: a 27-slot overview and nine 54-slot category pages,
 * each returned as a new Bukkit Inventory without being shown to anyone. Every page repeats the
 * same header: filler panes in slots 0 to 8, nine category buttons in slots 9 to 17, and a second
 * filler row in slots 18 to 26, so a page's goods sit from slot 27 upward. The static flag
 * Data.golddrop is read on every build and swaps gold-priced entries for a barrier named
 * Deaktiviert. The block page also reads the team UUID collections in Data to choose team-specific
 * items.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.bedwars.main.Data;
import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The class has no fields, and each method builds a new inventory on every call, so no state
 * carries over from one call to the next.
 */
public class ShopHandler {

	/**
	 * Builds the 27-slot entry menu, which holds only the shared header. Rows are 9 slots wide, so
	 * 27 slots give three rows (0–8, 9–17, 18–26): filler, buttons, filler.
	 */
	public static Inventory openShopInv(Player p) {
		// A null holder means the inventory is not tied to a block or entity, and Bukkit requires
		// the size to be a multiple of 9. Every method in this class uses this same title, so the
		// title alone does not show which page is open.
		Inventory inv = Bukkit.createInventory(null, 27, "§9BedWars §8» §eShop");

		// One filler stack is built and placed in all eighteen border slots. The short argument is
		// the ItemStack damage value.
		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		// The display name is only a colour code with no text, so hovering over a pane shows a
		// blank-looking name instead of the default item name.
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		// The buttons fill slots 9 to 17 in the same order on every page, so a given slot always
		// means the same category. For example, slot 12 is always the Rüstung button.
		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		// When Data.golddrop is false, slot 13 still gets an item, a barrier named Deaktiviert,
		// instead of the Bögen button. The flag is read here while the menu is built, so changing
		// it later does not alter an inventory that already exists.
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		// The second filler row closes the three-row overview. On the 54-slot pages the same row
		// separates the buttons from the goods.
		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// Only the inventory is returned. To display it, the caller must pass it to something like
		// Player.openInventory.
		return inv;
	}

	/**
	 * Builds the block page. The player is used only to find which team collection in Data holds
	 * their UUID, and that decides the variant of the clay in slot 36 and the glass in slot 44.
	 */
	public static Inventory openBlocke(Player p) {
		// 54 slots make six rows. Slots 27 to 35 stay empty, and the goods start at 36 = 4*9, the
		// first slot of the fifth row.
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		// This builds its own copy of the same filler pane used by the overview. Each page creates
		// its panes afresh rather than sharing a stack between methods.
		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// The teams are checked in the order blau, gelb, grun, rot, and the check stops at the
		// first collection that contains the UUID, so a player listed in two collections gets the
		// earlier team's item. If the UUID is in none of them, no branch runs and slot 36 stays
		// empty.
		if (Data.blau.contains(p.getUniqueId())) {
			// Each team branch passes its own third ItemBuilder argument and its own name, while
			// the price stays 1 Bronze in every branch.
			inv.setItem(36, new ItemBuilder(Material.STAINED_CLAY, 2, 3).setName("§9Blauer Ton")
					.setLore("§8» §c1 Bronze").build());
		} else if (Data.gelb.contains(p.getUniqueId())) {
			inv.setItem(36, new ItemBuilder(Material.STAINED_CLAY, 2, 4).setName("§eGelber Ton")
					.setLore("§8» §c1 Bronze").build());
		} else if (Data.grun.contains(p.getUniqueId())) {
			inv.setItem(36, new ItemBuilder(Material.STAINED_CLAY, 2, 5).setName("§aGrüner Ton")
					.setLore("§8» §c1 Bronze").build());
		} else if (Data.rot.contains(p.getUniqueId())) {
			inv.setItem(36, new ItemBuilder(Material.STAINED_CLAY, 2, 14).setName("§cRoter Ton")
					.setLore("§8» §c1 Bronze").build());
		}
		// Endstein and plain glass cost 5 Bronze. The iron block is priced in Eisen, which uses
		// colour code §f, while Bronze uses §c.
		inv.setItem(38, new ItemBuilder(Material.ENDER_STONE, 1).setName("§eEndstein").setLore("§8» §c5 Bronze")
				.build());
		inv.setItem(40,
				new ItemBuilder(Material.IRON_BLOCK, 1).setName("§7Eisenblock").setLore("§8» §f2 Eisen").build());
		// Plain glass does not depend on the team, so slot 42 is filled for every player.
		inv.setItem(42, new ItemBuilder(Material.GLASS, 1).setName("§fGlass").setLore("§8» §c5 Bronze").build());
		// Repeats the team lookup in the same order for the team glass in slot 44 = 4*9+8, the
		// last slot of the fifth row. A player in no team leaves this slot empty as well.
		if (Data.blau.contains(p.getUniqueId())) {
			inv.setItem(44, new ItemBuilder(Material.STAINED_GLASS, 1, 11).setName("§9Blaues Glass")
					.setLore("§8» §c5 Bronze").build());
		} else if (Data.gelb.contains(p.getUniqueId())) {
			inv.setItem(44, new ItemBuilder(Material.STAINED_GLASS, 1, 4).setName("§eGelbes Glass")
					.setLore("§8» §c5 Bronze").build());
		} else if (Data.grun.contains(p.getUniqueId())) {
			inv.setItem(44, new ItemBuilder(Material.STAINED_GLASS, 1, 5).setName("§aGrünes Glass")
					.setLore("§8» §c5 Bronze").build());
		} else if (Data.rot.contains(p.getUniqueId())) {
			inv.setItem(44, new ItemBuilder(Material.STAINED_GLASS, 1, 14).setName("§cRotes Glass")
					.setLore("§8» §c5 Bronze").build());
		}
		return inv;
	}

	/**
	 * Builds the weapons page. No team decides anything here, so no player is needed, and only
	 * Data.golddrop changes the content.
	 */
	public static Inventory openWaffen() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// Goods take every second slot of the fifth row (36, 38, 40, 42, 44). The three gold
		// swords form a tier ladder priced at 1, 3 and 7 Eisen, all with DURABILITY 1 and with
		// DAMAGE_ALL rising from none to 1 to 2.
		inv.setItem(36, new ItemBuilder(Material.STICK, 1).setName("§aStick").setLore("§8» §c10 Bronze")
				.enchant(Enchantment.KNOCKBACK, 1).build());
		inv.setItem(38, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§eGoldschwert I").setLore("§8» §f1 Eisen")
				.enchant(Enchantment.DURABILITY, 1).build());
		inv.setItem(40,
				new ItemBuilder(Material.GOLD_SWORD, 1).setName("§eGoldschwert II").setLore("§8» §f3 Eisen")
						.enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.DAMAGE_ALL, 1).build());
		inv.setItem(42,
				new ItemBuilder(Material.GOLD_SWORD, 1).setName("§eGoldschwert III").setLore("§8» §f7 Eisen")
						.enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.DAMAGE_ALL, 2).build());
		// The iron sword is the only weapon priced in gold, so it alone is replaced by the barrier
		// when the flag is off. In the lore "§65 Gold", §6 is the colour code and the price is 5,
		// not 65.
		if (Data.golddrop == true) {
			inv.setItem(44,
					new ItemBuilder(Material.IRON_SWORD, 1).setName("§fEisenschwert").setLore("§8» §65 Gold")
							.enchant(Enchantment.DAMAGE_ALL, 2).enchant(Enchantment.KNOCKBACK, 1).build());
		} else {
			inv.setItem(44, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		return inv;
	}

	/**
	 * Builds the pickaxe page with three tiers in slots 38, 40 and 42, leaving 36 and 44 empty.
	 * Every pickaxe carries DIG_SPEED 1, so the tiers differ only in material, currency and price.
	 */
	public static Inventory openSpitzhacke() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		inv.setItem(38,
				new ItemBuilder(Material.WOOD_PICKAXE, 1).setName("§cHolzspitzhacke").enchant(Enchantment.DIG_SPEED, 1)
						.setLore("§8» §c4 Bronze").build());
		inv.setItem(40,
				new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8Steinspitzhacke").enchant(Enchantment.DIG_SPEED, 1)
						.setLore("§8» §f2 Eisen").build());
		// Only the iron pickaxe costs gold (the lore "§61 Gold" means 1 Gold), so it is the only
		// pickaxe that depends on the flag.
		if (Data.golddrop == true) {
			inv.setItem(42,
					new ItemBuilder(Material.IRON_PICKAXE, 1).setName("§fEisenspitzhacke")
							.enchant(Enchantment.DIG_SPEED, 1).setLore("§8» §61 Gold").build());
		} else {
			inv.setItem(42, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		return inv;
	}

	/**
	 * Builds the armour page on two rows. Leather sits on the fourth row at 28, 30, 32 and 34,
	 * where 28 = 3*9+1. Chainmail sits on the sixth row at 47, 49 and 51, where 47 = 5*9+2. No
	 * item here costs gold, so Data.golddrop affects only the shared button in slot 13.
	 */
	public static Inventory openRüstung(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// All leather pieces cost Bronze: the chestplate costs 5, while the helmet, leggings and
		// boots cost 1 each. All carry DURABILITY 1.
		inv.setItem(28, new ItemBuilder(Material.LEATHER_HELMET, 1).setName("§bLederhelm").setLore("§8» §c1 Bronze")
				.enchant(Enchantment.DURABILITY, 1).build());
		inv.setItem(30, new ItemBuilder(Material.LEATHER_CHESTPLATE, 1).setName("§bLederhemd").setLore("§8» §c5 Bronze")
				.enchant(Enchantment.DURABILITY, 1).build());
		inv.setItem(32, new ItemBuilder(Material.LEATHER_LEGGINGS, 1).setName("§bLederhose").setLore("§8» §c1 Bronze")
				.enchant(Enchantment.DURABILITY, 1).build());
		inv.setItem(34, new ItemBuilder(Material.LEATHER_BOOTS, 1).setName("§bLederschuhe").setLore("§8» §c1 Bronze")
				.enchant(Enchantment.DURABILITY, 1).build());
		// The chainmail tiers follow the same 1, 3, 7 Eisen ladder as the gold swords, with
		// PROTECTION_ENVIRONMENTAL at none, 1 and 2 on top of DURABILITY 1.
		inv.setItem(47,
				new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§bKettenhemd I").setLore("§8» §f1 Eisen")
						.enchant(Enchantment.DURABILITY, 1).build());
		inv.setItem(49,
				new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§bKettenhemd II").setLore("§8» §f3 Eisen")
						.enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1).build());
		inv.setItem(51,
				new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§bKettenhemd III").setLore("§8» §f7 Eisen")
						.enchant(Enchantment.DURABILITY, 1).enchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2).build());
		return inv;
	}

	/**
	 * Builds the bow page. Every item costs gold, yet nothing here checks Data.golddrop. When the
	 * flag is false, the only change is that slot 13 on every page shows the barrier instead of
	 * the Bögen button.
	 */
	public static Inventory openBogen() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// The goods sit in the odd slots 37, 39, 41 and 43, one slot to the right of the even
		// pattern used on the weapons page.
		inv.setItem(37, new ItemBuilder(Material.ARROW, 1).setName("§cPfeil").setLore("§8» §61 Gold").build());
		// The bows cost 3, 7 and 11 Gold. "§611 Gold" reads as colour §6 followed by 11. All bows
		// carry ARROW_INFINITE 1, and ARROW_DAMAGE rises from none to 2.
		inv.setItem(39, new ItemBuilder(Material.BOW, 1).setName("§cBogen I").setLore("§8» §63 Gold")
				.enchant(Enchantment.ARROW_INFINITE, 1).build());
		inv.setItem(41,
				new ItemBuilder(Material.BOW, 1).setName("§cBogen II").setLore("§8» §67 Gold")
						.enchant(Enchantment.ARROW_INFINITE, 1).enchant(Enchantment.ARROW_DAMAGE, 1).build());
		inv.setItem(43,
				new ItemBuilder(Material.BOW, 1).setName("§cBogen III").setLore("§8» §611 Gold")
						.enchant(Enchantment.ARROW_INFINITE, 1).enchant(Enchantment.ARROW_DAMAGE, 2).build());
		return inv;
	}

	/**
	 * Builds the food page in the even slots 36 to 44. Only the golden apple depends on
	 * Data.golddrop.
	 */
	public static Inventory openFood() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		inv.setItem(36, new ItemBuilder(Material.APPLE, 1).setName("§cApfel").setLore("§8» §c1 Bronze").build());
		// Pork and steak both cost 4 Bronze. Both pass a second ItemBuilder argument of 2, where
		// the apple and cake pass 1.
		inv.setItem(38, new ItemBuilder(Material.GRILLED_PORK, 2).setName("§7Schweinefleisch")
				.setLore("§8» §c4 Bronze").build());
		inv.setItem(40, new ItemBuilder(Material.COOKED_BEEF, 2).setName("§bSteak").setLore("§8» §c4 Bronze").build());
		// The cake is the only food priced in Eisen (1).
		inv.setItem(42, new ItemBuilder(Material.CAKE, 1).setName("§5Kuchen").setLore("§8» §f1 Eisen").build());
		inv.setItem(44, new ItemBuilder(Material.INK_SACK, 1, 8).setName("§cDeaktiviert").build());
		// This branch writes slot 44 last, so its outcome is what the slot holds on return: the
		// golden apple for 2 Gold when the flag is true, or the barrier otherwise.
		if (Data.golddrop == true) {
			inv.setItem(44, new ItemBuilder(Material.GOLDEN_APPLE, 1).setName("§6Gold Apfel").setLore("§8» §62 Gold")
					.build());
		} else {
			inv.setItem(44, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		return inv;
	}

	/**
	 * Builds the chest page with two items in slots 39 and 41 of the fifth row. Only the team
	 * chest depends on Data.golddrop.
	 */
	public static Inventory openTruhe() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// The ordinary chest costs 2 Eisen and is always shown.
		inv.setItem(39, new ItemBuilder(Material.CHEST, 1).setName("§bKiste").setLore("§8» §f2 Eisen").build());
		// The ender chest, named Team Kiste, costs 1 Gold. It is replaced by the barrier when gold
		// drops are off.
		if (Data.golddrop == true) {
			inv.setItem(41,
					new ItemBuilder(Material.ENDER_CHEST, 1).setName("§5Team Kiste").setLore("§8» §61 Gold").build());
		} else {
			inv.setItem(41, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		return inv;
	}

	/**
	 * Builds the potion page in slots 37, 39, 41 and 43. All four potions share Material.POTION
	 * and are told apart only by their name and the third ItemBuilder argument.
	 */
	public static Inventory openPotion() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// The Eisen-priced potions cost 6, 4 and 3 Eisen and are always shown.
		inv.setItem(37, new ItemBuilder(Material.POTION, 1, 8193).setName("§dTrank der Regeneration")
				.setLore("§8» §f6 Eisen").build());
		inv.setItem(39,
				new ItemBuilder(Material.POTION, 1, 8261).setName("§cTrank der Heilung").setLore("§8» §f4 Eisen")
						.build());
		inv.setItem(41, new ItemBuilder(Material.POTION, 1, 8203).setName("§aTrank der Sprungkraft")
				.setLore("§8» §f3 Eisen").build());
		// The Stärke potion is the only potion priced in gold ("§66 Gold" means 6), so only it
		// turns into a barrier when the flag is off.
		if (Data.golddrop == true) {
			inv.setItem(43,
					new ItemBuilder(Material.POTION, 1, 8201).setName("§5Trank der Stärke").setLore("§8» §66 Gold")
							.build());
		} else {
			inv.setItem(43, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		return inv;
	}

	/**
	 * Builds the extras page, the only category page that fills all nine slots of the fifth row
	 * (36 to 44). The first five items are priced in Bronze or Eisen, and the last four are gold
	 * items, each behind its own Data.golddrop check.
	 */
	public static Inventory openExtras() {
		Inventory inv = Bukkit.createInventory(null, 54,
				"§9BedWars §8» §eShop");

		ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta gm = g.getItemMeta();
		gm.setDisplayName("§7");
		g.setItemMeta(gm);
		inv.setItem(0, g);
		inv.setItem(1, g);
		inv.setItem(2, g);
		inv.setItem(3, g);
		inv.setItem(4, g);
		inv.setItem(5, g);
		inv.setItem(6, g);
		inv.setItem(7, g);
		inv.setItem(8, g);

		inv.setItem(9, new ItemBuilder(Material.STAINED_CLAY, 1, 0).setName("§8» §eBlöcke").build());
		inv.setItem(10, new ItemBuilder(Material.GOLD_SWORD, 1).setName("§8» §eWaffen").build());
		inv.setItem(11, new ItemBuilder(Material.STONE_PICKAXE, 1).setName("§8» §eSpitzhacken").build());
		inv.setItem(12, new ItemBuilder(Material.CHAINMAIL_CHESTPLATE, 1).setName("§8» §eRüstung").build());
		if (Data.golddrop == true) {
			inv.setItem(13, new ItemBuilder(Material.BOW, 1).setName("§8» §eBögen").build());
		} else {
			inv.setItem(13, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		inv.setItem(14, new ItemBuilder(Material.APPLE, 1).setName("§8» §eNahrung").build());
		inv.setItem(15, new ItemBuilder(Material.CHEST, 1).setName("§8» §eKisten").build());
		inv.setItem(16, new ItemBuilder(Material.POTION, 1).setName("§8» §eTränke").build());
		inv.setItem(17, new ItemBuilder(Material.TNT, 1).setName("§8» §eExtras").build());

		inv.setItem(18, g);
		inv.setItem(19, g);
		inv.setItem(20, g);
		inv.setItem(21, g);
		inv.setItem(22, g);
		inv.setItem(23, g);
		inv.setItem(24, g);
		inv.setItem(25, g);
		inv.setItem(26, g);

		// Bronze items: ladder 4 and web 16. Eisen items: teleporter 4, TNT 15 and fishing rod 5.
		inv.setItem(36, new ItemBuilder(Material.LADDER, 1).setName("§7Leiter").setLore("§8» §c4 Bronze").build());
		inv.setItem(37, new ItemBuilder(Material.WEB, 1).setName("§bSpinnennetz").setLore("§8» §c16 Bronze").build());
		inv.setItem(38, new ItemBuilder(Material.SULPHUR, 1).setName("§9Base Teleporter").setLore("§8» §f4 Eisen").build());
		inv.setItem(39, new ItemBuilder(Material.TNT, 1, 91).setName("§cTNT").setLore("§8» §f15 Eisen").build());
		inv.setItem(40, new ItemBuilder(Material.FISHING_ROD, 1).setName("§aAngel").setLore("§8» §f5 Eisen").build());
		// The four gold items each repeat the same flag check, so with the flag false, slots 41 to
		// 44 all show the Deaktiviert barrier while slots 36 to 40 are unchanged.
		if (Data.golddrop == true) {
			inv.setItem(41, new ItemBuilder(Material.EMERALD, 1).setName("§eShop").setLore("§8» §62 Gold").build());
		} else {
			inv.setItem(41, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		if (Data.golddrop == true) {
			inv.setItem(42,
					new ItemBuilder(Material.GOLD_NUGGET, 1).setName("§eRettungs Plattform").setLore("§8» §63 Gold").build());
		} else {
			inv.setItem(42, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		if (Data.golddrop == true) {
			inv.setItem(43, new ItemBuilder(Material.SNOW_BALL, 1).setName("§fGranaten").setLore("§8» §62 Gold").build());
		} else {
			inv.setItem(43, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		if (Data.golddrop == true) {
			// "§613 Gold" means colour §6 and a price of 13 Gold, the highest price in the shop.
			inv.setItem(44,
					new ItemBuilder(Material.ENDER_PEARL, 1).setName("§2Enderperle").setLore("§8» §613 Gold").build());
		} else {
			inv.setItem(44, new ItemBuilder(Material.BARRIER, 1).setName("§cDeaktiviert").build());
		}
		// The returned page holds the header plus all nine goods slots. Slots 27 to 35 and 45 to
		// 53 stay empty.
		return inv;
	}

}
