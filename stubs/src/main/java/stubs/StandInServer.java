// Stand-in for a Minecraft server: loads one plug-in by its plugin.yml, hands it the commands read
// from standard input and prints what players are sent and hold.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	private static final Logger LOG = Logger.getLogger("Minecraft");

	static {
		LOG.setUseParentHandlers(false);
		LOG.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	private final JavaPlugin plugin;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = message -> System.out.println(message);

	public StandInServer(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		for (String name : description.getCommands()) {
			// Only command names are registered; aliases from plugin.yml, which Bukkit also maps,
			// are not.
			commands.put(name, new Command());
		}
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		URL jar = new File(args[0]).toURI().toURL();
		ClassLoader loader = new URLClassLoader(new URL[] { jar }, StandInServer.class.getClassLoader());
		new StandInServer(loader).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void run(BufferedReader input) throws IOException {
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("give") && words.length == 3) {
				player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
			} else if (words[0].startsWith("/")) {
				dispatch(console, words, 0);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				Player player = player(words[0]);
				dispatch(player, words, 1);
				ItemStack item = player.getItemInHand();
				ItemMeta meta = item.getItemMeta();
				System.out.println(player.getName() + " holds " + item.getType()
						+ (meta == null ? "" : ", name " + meta.getDisplayName() + ", lore " + meta.getLore()));
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			// The returned boolean is ignored, whereas Bukkit sends the command's usage text when
			// it is false.
			plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
}
