/*
 * Lets a player rename the item held in hand, or set its lore, through chat commands. onCommand
 * dispatches on the typed label: "in" prints help, "itemname" sets the display name directly, and
 * "lore" goes through setLore, which builds its one line with lore. Each command takes exactly one
 * argument, so underscores stand in for spaces; both text paths prefix "&r" and translate '&'
 * color codes. Enabling and disabling only write to the shared "Minecraft" logger.
 */
package me.WelvoZo.ItemNamer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * The logger is fetched by name rather than from the plugin, so messages land in the server's
	 * shared log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info("Item Namer V" + pdfFile.getVersion() + " is now enabled!");
	}

	public void onDisable() {
		logger.info("Item Namer is now disabled!");
	}
	
	// Joins the arguments, applies '&' color codes and turns underscores into spaces.
	public static String lore(String args[]) {
		// The "&r" prefix becomes a reset code, so only the player's own codes style the text;
		// args {"&aBig_Sword"} yields "§r§aBig Sword".
		String newLore = "&r";
		for (String s : args) {
			newLore += s;
		}
		newLore.trim();
		newLore = ChatColor.translateAlternateColorCodes('&', newLore);
		newLore = newLore.replaceAll("_", " ");
		return newLore;
	}

	/**
	 * Dispatch compares the label the sender typed, ignoring case; every path returns true, so
	 * Bukkit never shows a usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// player is null for console senders; each use of it sits behind an instanceof Player
		// check.
		Player player = sender instanceof Player ? (Player) sender : null;
		if (commandLabel.equalsIgnoreCase("in")) {
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Item Namer help menu" );
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE );
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE + "/in - opens Item Namer help menu.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE + "/itemname <text> - names the item you're holding.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE + "/lore <text> - edits the lore of the item you're holding.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE + "The character \"_\" is used for spaces.");
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Coded by PluginAuthor(AuthorAlias)");
			} else {
				// The console gets the same help text, uncolored, through standard output instead
				// of sendMessage.
				System.out.println("Item Namer help menu");
				System.out.println("");
				System.out.println("/in - opens Item Namer help menu.");
				System.out.println("/itemname <text> - names the item you're holding.");
				System.out.println("/lore <text> - edits the lore of the item you're holding.");
				System.out.println("The character \"_\" is used for spaces.");
				System.out.println("Coded by PluginAuthor(AuthorAlias)");
			}
			return true;
		}
		if (commandLabel.equalsIgnoreCase("itemname")) {
			if (sender instanceof Player) {
				// An empty hand counts as no item, whether it comes back as null or as AIR.
				if (player.getItemInHand() != null && !player.getItemInHand().getType().equals(Material.AIR)) {
					// With one argument, "/itemname &6Gold_Pick" becomes "§r§6Gold Pick";
					// replacing underscores before translating codes is harmless because '_' is
					// never a code character.
					if (args.length == 1) {
						ItemStack item = player.getItemInHand();
						String string = "&r" + args[0];
						String space = string.replaceAll("_", " ");
						String colorText = ChatColor.translateAlternateColorCodes('&', space);
						ItemMeta iMeta = item.getItemMeta();
							iMeta.setDisplayName(colorText);
							item.setItemMeta(iMeta);
						// The confirmation echoes colorText, so the player sees the name with its
						// colors applied.
						player.sendMessage(ChatColor.GREEN + "Renamed item to " + colorText);
					}
					else {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.RED + "Incorrect Syntax!");
					}
				}
				else {
					player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.RED + "You must have an item in your hand!");
				}
			}
			else {
				// Non-player senders get only a logged warning, not a reply.
				this.logger.warning("Only players can use this command!");
			}
			return true;
		}
		if (commandLabel.equalsIgnoreCase("lore")) {
			if (sender instanceof Player) {
				if (player.getItemInHand() != null && !player.getItemInHand().getType().equals(Material.AIR)) {
					// Same one-argument rule as itemname; the text is shaped by lore inside
					// setLore.
					if (args.length == 1) {
						setLore(player, args);
						player.sendMessage(ChatColor.GREEN + "Item's lore renamed!");
					} else {
						player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.RED + "Incorrect Syntax!");
					}
					
				} else {
					player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "Item Namer" + ChatColor.GRAY + "] " + ChatColor.RED + "You must have an item in your hand!");
				}
			}
			else {
				this.logger.warning("Only players can use this command!");
			}
		}
		return true;
	}
	/**
	 * Replaces the held item's whole lore with a single line, discarding earlier lines, then
	 * writes the meta back so the stack takes the change.
	 */
	public static void setLore(Player p, String[] args) {
		ItemStack item = p.getItemInHand();
		ItemMeta iMeta = item.getItemMeta();
		List list = new ArrayList();
		list.add(lore(args));
		iMeta.setLore(list);
		item.setItemMeta(iMeta);
	}
}
