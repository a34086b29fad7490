// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

public class DamageSources {
    /**
     * A new source on each call; Minecraft returns one cached instance.
     */
    public DamageSource m_269425_() { return new DamageSource("magic", null, null); }
}
