// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    /**
     * A plain list that appends stacks unmerged, unlike Minecraft's slotted inventory.
     */
    public final List<ItemStack> inventory = new ArrayList<>();

    public Player(Level level) {
        super(level);
        attributes.put(Attributes.f_22286_, new AttributeInstance());
    }

    public FoodData m_36324_() { return foodData; }
}
