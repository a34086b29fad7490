// Stand-in for Minecraft: the damage sources an entity can deal.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource("magic", null, null); }
}
