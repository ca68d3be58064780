// Stand-in for Forge's mark on an event handler.
package net.minecraftforge.eventbus.api;

/**
 * Not kept at runtime here, unlike Forge's, so reflection cannot see it.
 */
public @interface SubscribeEvent {
}
