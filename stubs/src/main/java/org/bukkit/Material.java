// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD, STICK
}
