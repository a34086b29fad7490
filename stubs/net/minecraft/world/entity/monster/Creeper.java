// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Creeper extends LivingEntity {
    private int swellDir = -1;

    public Creeper(Level level) { super(level); }

    public int m_32310_() { return swellDir; }

    public void m_32283_(int dir) { swellDir = dir; }
}
