/*
 * One crafting prerequisite (an output, a required item with a count, and a message) plus its wire
 * encoding.
 */
package io.github.Ixvilix.craftingprerequisites.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public record PrerequisiteRule(
        ResourceLocation output,
        ResourceLocation requiredItem,
        int count,
        String message
) {

    /**
     * Writes output, requiredItem, count, message; fromBytes must read the same order or fields
     * are misread.
     */
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(output);
        buf.m_130085_(requiredItem);
        buf.m_130130_(count);
        buf.m_130070_(message);
    }

    public static PrerequisiteRule fromBytes(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads follow the write order of toBytes.
        return new PrerequisiteRule(
                buf.m_130281_(),
                buf.m_130281_(),
                buf.m_130242_(),
                buf.m_130277_()
        );
    }
}
