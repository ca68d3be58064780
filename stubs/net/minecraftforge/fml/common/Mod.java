// Stand-in for Forge's mod annotations: Forge creates the class marked @Mod and posts events to subscribers.
package net.minecraftforge.fml.common;

/**
 * Not kept at runtime here, unlike Forge's, so reflection cannot find it.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
    }
}
