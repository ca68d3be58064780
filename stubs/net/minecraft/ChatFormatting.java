// Stand-in for Minecraft's text colours and styles.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GREEN, RED, DARK_GRAY, ITALIC
}
