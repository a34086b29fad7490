// Stand-in for Minecraft: an attribute, named by its id.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId) {
}
