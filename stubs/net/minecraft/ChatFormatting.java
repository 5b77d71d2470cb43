// Stand-in for Minecraft's ChatFormatting: the colours and styles that the mod names.
package net.minecraft;

public enum ChatFormatting { GREEN, RED, AQUA, YELLOW, BOLD }
