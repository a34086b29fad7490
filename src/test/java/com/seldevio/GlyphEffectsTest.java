/*
 * Checks each glyph effect from end to end. TestWorld.wearing builds a ServerPlayer on a fresh
 * server level wearing glyphed iron armour. Each test then posts a Forge event on the shared bus
 * and reads what the event or the world holds afterwards. The piece count fills feet, legs, chest
 * and head in that order, so 2 means boots and leggings. The tests tick coast in the START phase
 * and every other effect in END. The bus and registries are booted once per JUnit session.
 */
package com.seldevio;

import static com.seldevio.TestWorld.glyphed;
import static com.seldevio.TestWorld.post;
import static com.seldevio.TestWorld.stack;
import static com.seldevio.TestWorld.wearing;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.seldevio.effect.GlyphRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import org.junit.jupiter.api.Test;

class GlyphEffectsTest {
    /**
     * The tests look these ids up on the two attribute instances, so they must equal the ids the
     * modifiers are added under, or the lookups return null.
     */
    private static final UUID COAST_SPEED = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID TIDE_LUCK = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-123456789012");

    private static void tick(Player player, TickEvent.Phase phase) { post(new TickEvent.PlayerTickEvent(phase, player)); }

    /**
     * The source has no direct or causing entity, only a message id; the wild and ward tests tell
     * damage kinds apart by this id alone.
     */
    private static DamageSource damage(String msgId) { return new DamageSource(msgId, null, null); }

    @Test
    void duneCollectsItemsInRangeOnly() {
        ServerPlayer player = wearing("copper", "dune", 1);
        ItemStack near = stack("emerald");
        // The emerald sits at x 1.5 and the redstone at x 5, and after one END tick the inventory
        // must hold the near stack alone.
        player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), 1.5, 0, 0, near));
        player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), 5, 0, 0, stack("redstone")));
        tick(player, TickEvent.Phase.END);
        assertEquals(List.of(near), player.inventory);
    }

    @Test
    void wayfinderShortensTheFall() {
        // With two pieces, a 10-block fall becomes 7.
        LivingFallEvent fall = new LivingFallEvent(wearing("copper", "wayfinder", 2), 10);
        post(fall);
        assertEquals(7, fall.getDistance(), 1e-5);
    }

    @Test
    void wildCancelsCactusDamageOnly() {
        ServerPlayer player = wearing("copper", "wild", 1);
        // post returns true when the event was cancelled: cactus damage is cancelled, generic
        // damage is not.
        assertTrue(post(new LivingHurtEvent(player, damage("cactus"), 1)));
        assertFalse(post(new LivingHurtEvent(player, damage("generic"), 1)));
    }

    @Test
    void coastGivesDolphinsGraceInWaterAndSpeedInTheRainWhileWorn() {
        ServerPlayer player = wearing("amethyst", "coast", 2);
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        // In water, a START tick must give the effect at amplifier 1 with two pieces, and it must
        // add no speed modifier.
        player.inWater = true;
        tick(player, TickEvent.Phase.START);
        assertEquals(1, player.m_21124_(MobEffects.f_19593_).amplifier());
        assertNull(speed.modifiers.get(COAST_SPEED));
        player.inWater = false;
        player.m_9236_().raining = true;
        // Out of water and in the rain, after two START ticks the modifier stands at 0.6; one dry
        // tick then removes it.
        tick(player, TickEvent.Phase.START);
        tick(player, TickEvent.Phase.START);
        assertEquals(0.6, speed.modifiers.get(COAST_SPEED).amount(), 1e-9);
        player.m_9236_().raining = false;
        tick(player, TickEvent.Phase.START);
        assertNull(speed.modifiers.get(COAST_SPEED));
        player.m_9236_().raining = true;
        tick(player, TickEvent.Phase.START);
        // Rain resumes for one tick, then every slot is emptied, and the next tick must remove the
        // modifier while it still rains.
        for (EquipmentSlot slot : EquipmentSlot.values()) player.m_8061_(slot, ItemStack.f_41583_);
        tick(player, TickEvent.Phase.START);
        assertNull(speed.modifiers.get(COAST_SPEED));
    }

    @Test
    void eyeReflectsProjectileDamageToTheShooter() {
        ServerPlayer player = wearing("amethyst", "eye", 2);
        LivingEntity shooter = new LivingEntity(player.m_9236_());
        Projectile arrow = new Projectile(player.m_9236_());
        // An arrow with no shooter must play no sound; with a shooter, a fifth of the 8 damage
        // (1.6) comes off its m_21223_ of 20, and the amethyst chime is the only sound.
        post(new LivingHurtEvent(player, new DamageSource("arrow", arrow, null), 8));
        assertTrue(player.m_9236_().sounds.isEmpty());
        post(new LivingHurtEvent(player, new DamageSource("arrow", arrow, shooter), 8));
        assertEquals(20 - 1.6f, shooter.m_21223_(), 1e-5);
        assertEquals(List.of(SoundEvents.f_144243_), player.m_9236_().sounds);
    }

    @Test
    void ribSpeedsUpBreakingUnderWaterOnly() {
        ServerPlayer player = wearing("amethyst", "rib", 1);
        PlayerEvent.BreakSpeed dry = new PlayerEvent.BreakSpeed(player, 1);
        PlayerEvent.BreakSpeed wet = new PlayerEvent.BreakSpeed(player, 1);
        post(dry);
        // Both events start at 1 on the same player; only the one posted after underWater is set
        // rises, to 1.2 with one piece.
        player.underWater = true;
        post(wet);
        assertEquals(1, dry.getNewSpeed());
        assertEquals(1.2f, wet.getNewSpeed(), 1e-6);
    }

    @Test
    void sentryCutsKnockback() {
        // Four pieces cut a strength of 1 to 0.2.
        LivingKnockBackEvent knockBack = new LivingKnockBackEvent(wearing("iron", "sentry", 4), 1);
        post(knockBack);
        assertEquals(0.2f, knockBack.getStrength(), 1e-6);
    }

    @Test
    void hostRepairsArmorEveryFortiethTickNeverBelowZero() {
        ServerPlayer player = wearing("iron", "host", 3);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        chestplate.m_41721_(100);
        boots.m_41721_(10);
        // Tick value 41 leaves the chestplate at 100, while 80 repairs 36 of it (100 to 64). The
        // boots' 10 stops at 0 rather than going negative.
        player.f_19797_ = 41;
        tick(player, TickEvent.Phase.END);
        assertEquals(100, chestplate.m_41773_());
        player.f_19797_ = 80;
        tick(player, TickEvent.Phase.END);
        assertEquals(64, chestplate.m_41773_());
        assertEquals(0, boots.m_41773_());
    }

    @Test
    void silenceKeepsToolDurabilityOnALowRollButNeverArmors() {
        ServerPlayer player = wearing("iron", "silence", 2);
        ItemStack pickaxe = stack("iron_pickaxe");
        // The lambda gives the random roll. With two pieces, 0.09 leaves the pickaxe undamaged and
        // 0.11 costs 1, so the cut-off lies between them; worn boots take damage even at 0.
        pickaxe.hurt(1, () -> 0.09f, player);
        assertEquals(0, pickaxe.m_41773_());
        pickaxe.hurt(1, () -> 0.11f, player);
        assertEquals(1, pickaxe.m_41773_());
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        boots.hurt(1, () -> 0f, player);
        assertEquals(1, boots.m_41773_());
    }

    @Test
    void vexCalmsPiglinsAndCutsEmeraldResultsToNoLessThanOne() {
        ServerPlayer player = wearing("gold", "vex", 3);
        Piglin piglin = new Piglin(player.m_9236_());
        // The piglin is given the wearer through m_6710_ and added to the level so the END tick
        // can find it; m_5448_ must then be null.
        piglin.m_6710_(player);
        player.m_9236_().m_7967_(piglin);
        tick(player, TickEvent.Phase.END);
        assertNull(piglin.m_5448_());
        ItemStack emeralds = new ItemStack(stack("emerald").m_41720_(), 3);
        // The offer wraps this very stack, so the cut to its count happens in place: with three
        // pieces, 3 becomes 1.
        post(new TradeWithVillagerEvent(player, new MerchantOffer(emeralds)));
        assertEquals(1, emeralds.m_41613_());
    }

    @Test
    void shaperPullsTheOrbTowardThePlayer() {
        ServerPlayer player = wearing("gold", "shaper", 2);
        ExperienceOrb orb = new ExperienceOrb(player.m_9236_());
        // The orb is put at 3, 0, 0; after pickup, the x of its m_20184_ must be -0.6, pointing
        // back toward smaller x.
        orb.m_6034_(3, 0, 0);
        post(new PlayerXpEvent.PickupXp(player, orb));
        assertEquals(-0.6, orb.m_20184_().x(), 1e-9);
    }

    @Test
    void raiserScalesExhaustionAboveTwoOnly() {
        ServerPlayer player = wearing("gold", "raiser", 2);
        // Two pieces turn an exhaustion of 3 into 2.1 on an END tick; an exhaustion of exactly 2
        // is left alone.
        player.m_36324_().m_150378_(3);
        tick(player, TickEvent.Phase.END);
        assertEquals(2.1f, player.m_36324_().m_150380_(), 1e-5);
        player.m_36324_().m_150378_(2);
        tick(player, TickEvent.Phase.END);
        assertEquals(2, player.m_36324_().m_150380_());
    }

    @Test
    void wardTicksTheConductorBelowOnMagicDamageOnly() {
        ServerPlayer player = wearing("redstone", "ward", 1);
        // A block is placed at 0, -1, 0; generic damage schedules nothing, while magic damage must
        // schedule one tick at that position.
        player.m_9236_().m_46597_(new BlockPos(0, -1, 0), new BlockState(new Block(), true));
        post(new LivingHurtEvent(player, damage("generic"), 1));
        assertTrue(player.m_9236_().scheduledTicks.isEmpty());
        post(new LivingHurtEvent(player, damage("magic"), 1));
        assertEquals(List.of(new BlockPos(0, -1, 0)), player.m_9236_().scheduledTicks);
    }

    @Test
    void spireDefusesCreepersWhileRedstoneIsHeld() {
        ServerPlayer player = wearing("redstone", "spire", 1);
        Creeper creeper = new Creeper(player.m_9236_());
        creeper.m_6034_(5, 0, 0);
        // The creeper 5 blocks away gets m_32283_ 1. Its m_32310_ stays 1 until redstone is held
        // in the off hand, and then the next tick makes it -1.
        creeper.m_32283_(1);
        player.m_9236_().m_7967_(creeper);
        tick(player, TickEvent.Phase.END);
        assertEquals(1, creeper.m_32310_());
        player.m_8061_(EquipmentSlot.OFFHAND, stack("redstone"));
        tick(player, TickEvent.Phase.END);
        assertEquals(-1, creeper.m_32310_());
    }

    @Test
    void tideKeepsLuckForTheNextCatchWhileWorn() {
        ServerPlayer player = wearing("lapis", "tide", 2);
        AttributeInstance luck = player.m_21051_(Attributes.f_22286_);
        // Two catches and an END tick leave a luck modifier of 0.1 with two pieces; once the
        // armour is gone, the next tick removes it.
        post(new ItemFishedEvent(player));
        post(new ItemFishedEvent(player));
        tick(player, TickEvent.Phase.END);
        assertEquals(0.1, luck.modifiers.get(TIDE_LUCK).amount(), 1e-9);
        for (EquipmentSlot slot : EquipmentSlot.values()) player.m_8061_(slot, ItemStack.f_41583_);
        tick(player, TickEvent.Phase.END);
        assertNull(luck.modifiers.get(TIDE_LUCK));
    }

    @Test
    void lapisHostCutsAnvilCostNeverBelowOne() {
        ServerPlayer player = wearing("lapis", "host", 2);
        // Two pieces cut a cost of 10 to 8, and a cost of 0 is raised to the floor of 1.
        AnvilUpdateEvent ten = new AnvilUpdateEvent(player, 10);
        AnvilUpdateEvent zero = new AnvilUpdateEvent(player, 0);
        post(ten);
        post(zero);
        assertEquals(8, ten.getCost());
        assertEquals(1, zero.getCost());
    }

    @Test
    void craftingNetheriteRemovesTheGlyph() {
        // The crafter wears no pieces; crafting a netherite chestplate that carries the iron host
        // glyph must strip that glyph.
        ItemStack netherite = glyphed("netherite_chestplate", "iron", "host");
        post(new PlayerEvent.ItemCraftedEvent(wearing("iron", "host", 0), netherite));
        assertFalse(GlyphRegistry.hasGlyph(netherite));
    }

    @Test
    void glyphArmorGlowsInTheGlyphsColour() {
        // Three pieces cover feet, legs and chest, so the empty head slot draws nothing.
        LivingEntity wearer = wearing("copper", "dune", 3);
        List<RenderType> drawn = new ArrayList<>();
        MultiBufferSource buffer = type -> {
            drawn.add(type);
            return new VertexConsumer() {};
        };
        HumanoidModel<LivingEntity> model = new HumanoidModel<>();
        HumanoidArmorLayer<LivingEntity, HumanoidModel<LivingEntity>, HumanoidModel<LivingEntity>> layer = new HumanoidArmorLayer<>();
        layer.renderArmorPiece(new PoseStack(), buffer, wearer, EquipmentSlot.HEAD, 0, model);
        assertTrue(drawn.isEmpty());
        layer.renderArmorPiece(new PoseStack(), buffer, wearer, EquipmentSlot.CHEST, 0, model);
        // The chest adds exactly one render type, the glyph glow texture, drawn in red 1, green
        // 140/255, blue 0 at alpha 0.6.
        assertEquals(List.of(new RenderType(new ResourceLocation("seldevio", "textures/models/armor/glyph_glow.png"))), drawn);
        assertArrayEquals(new float[] {1, 140 / 255f, 0, 0.6f}, model.lastColour, 1e-6f);
    }
}
