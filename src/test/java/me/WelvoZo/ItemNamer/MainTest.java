/*
 * Runs the plug-in through StandInServer on scripted input and checks the printed text. Script
 * lines are gives, player commands prefixed by a name, or console commands. session collects one
 * run's output, so each test checks substrings of one stream that mixes log lines, player messages
 * and a holds line after each player command.
 */
package me.WelvoZo.ItemNamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

import stubs.StandInServer;

public class MainTest {

	// Runs a server session on the test class path's plugin.yml and returns what it printed.
	private String session(String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// UTF-8 on both ends keeps the section signs of the colour codes intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			new StandInServer(getClass().getClassLoader()).run(new BufferedReader(new StringReader(input)));
		} finally {
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enablesShowsHelpAndDisables() throws Exception {
		String out = session("Steve /in\n/in\n");
		assertTrue(out, out.startsWith("[INFO] Item Namer V1.0 is now enabled!\n"));
		assertTrue(out, out.contains("[Steve] \u00A77[\u00A76Item Namer\u00A77] \u00A7f/itemname <text> - names the item you're holding.\n"));
		assertTrue(out, out.contains("\n/lore <text> - edits the lore of the item you're holding.\n"));
		assertTrue(out, out.endsWith("[INFO] Item Namer is now disabled!\n"));
	}

	@Test
	public void namesAndLoresTheHeldItem() throws Exception {
		String out = session("give Steve stick\nSteve /itemname &aMy_Stick\nSteve /lore &cOld_wood\n");
		assertTrue(out, out.contains("[Steve] \u00A7aRenamed item to \u00A7r\u00A7aMy Stick\n"));
		assertTrue(out, out.contains("[Steve] \u00A7aItem's lore renamed!\n"
				+ "Steve holds STICK, name \u00A7r\u00A7aMy Stick, lore [\u00A7r\u00A7cOld wood]\n"));
		// Arguments are joined with no separator and underscores become spaces, so a and b_c give
		// ab c behind a reset code.
		assertEquals("\u00A7rab c", Main.lore(new String[] { "a", "b_c" }));
	}

	@Test
	public void refusesEmptyHandWrongArgumentsAndConsole() throws Exception {
		// Alex first commands with an empty hand, then with a stick but two words; the last two
		// lines come from the console.
		String out = session("Alex /itemname x\ngive Alex stick\nAlex /itemname a b\nAlex /lore a b\n/itemname x\n/lore x\n");
		assertTrue(out, out.contains("\u00A7cYou must have an item in your hand!\nAlex holds AIR\n"));
		assertTrue(out, out.contains("\u00A7cIncorrect Syntax!\nAlex holds STICK, name null, lore null\n"
				+ "[Alex] \u00A77[\u00A76Item Namer\u00A77] \u00A7cIncorrect Syntax!\n"));
		// Console senders get a logged warning, once per command.
		assertTrue(out, out.contains("[WARNING] Only players can use this command!\n[WARNING] Only players can use this command!\n"));
	}
}
