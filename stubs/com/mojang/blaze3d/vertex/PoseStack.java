// Stand-in for Minecraft: a pose stack that holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
