// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
    public String m_19385_() { return msgId; }

    public Entity m_7640_() { return directEntity; }

    public Entity m_7639_() { return causingEntity; }
}
