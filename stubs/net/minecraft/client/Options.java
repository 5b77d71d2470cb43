// Stand-in for Minecraft's game options, which the key binds screen takes.
package net.minecraft.client;

public class Options {
}
