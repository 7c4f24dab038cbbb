// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

/**
 * Only four of Minecraft's formatting values.
 */
public enum ChatFormatting { DARK_PURPLE, GRAY, DARK_GRAY, LIGHT_PURPLE }
