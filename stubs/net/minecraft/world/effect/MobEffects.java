// Stand-in for Minecraft: the effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19593_ = new MobEffect();
}
