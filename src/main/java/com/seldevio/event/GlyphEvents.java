/*
 * Forge event handlers that apply each glyph's effect from the armor a player wears. Most handlers
 * count matching pieces in player.m_6168_ through countGlyphs and scale their effect by that
 * count. Most of them return unchanged when no piece is worn. The tick handlers act in only one
 * phase and skip when the level's f_46443_ flag is set. Two attribute bonuses use fixed UUIDs:
 * they are removed and re-added so that at most one modifier of each stays on the player.
 */
package com.seldevio.event;

import com.seldevio.SeldeVioMod;
import com.seldevio.effect.GlyphData;
import com.seldevio.effect.GlyphRegistry;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SeldeVioMod.MODID)
public class GlyphEvents {
    /**
     * Unlike GlyphRegistry.hasGlyph, this matches one specific material and template. A stack with
     * no glyph gives false because getGlyph returns null.
     */
    private static boolean hasGlyph(ItemStack stack, String material, String template) {
        GlyphData glyph = GlyphRegistry.getGlyph(stack);
        return glyph != null && glyph.material().equals(material) && glyph.template().equals(template);
    }

    /**
     * Each matching stack adds one, so the result runs from 0 up to the number of stacks m_6168_
     * yields.
     */
    private static int countGlyphs(Player player, String material, String template) {
        int count = 0;
        for (ItemStack armor : player.m_6168_()) {
            if (hasGlyph(armor, material, template)) count++;
        }
        return count;
    }

    // ===== COPPER GLYPHS =====

    @SubscribeEvent
    public static void onPlayerTickMagnetism(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        int count = countGlyphs(player, "copper", "dune");
        if (count <= 0) return;
        // The range is 1.5 per dune piece, so two pieces pass 3.0 to m_82400_ on the player's box.
        float range = count * 1.5f;
        AABB area = player.m_20191_().m_82400_(range);
        List<ItemEntity> items = player.m_9236_().m_6443_(ItemEntity.class, area,
            item -> item.m_6084_() && !item.m_32063_());
        for (ItemEntity item : items) {
            item.m_6123_(player);
        }
    }

    @SubscribeEvent
    public static void onFallDamage(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        int count = countGlyphs(player, "copper", "wayfinder");
        if (count <= 0) return;
        // The distance shrinks by 15% per piece. Four pieces give a factor of 1 - 0.6 = 0.4, so a
        // 10-block fall counts as 4.
        event.setDistance(event.getDistance() * (1f - count * 0.15f));
    }

    @SubscribeEvent
    public static void onWildDamage(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        int count = countGlyphs(player, "copper", "wild");
        if (count <= 0) return;
        String msgId = event.getSource().m_19385_();
        // Only the "cactus" and "sweetBerryBush" ids are cancelled. One wild piece is enough, and
        // more pieces add nothing.
        if (msgId.equals("cactus") || msgId.equals("sweetBerryBush")) {
            event.setCanceled(true);
        }
    }

    // ===== AMETHYST GLYPHS =====

    private static final UUID COAST_SPEED_MOD = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    @SubscribeEvent
    public static void onCoastEffect(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        int count = countGlyphs(player, "amethyst", "coast");
        // The modifier is removed even without a coast piece, so taking the armor off ends the
        // bonus on the next START tick.
        if (count <= 0) {
            AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
            if (speed != null) speed.m_22120_(COAST_SPEED_MOD);
            return;
        }
        if (player.m_20069_()) {
            // The amplifier is count - 1, so one piece gives 0 and three give 2. The 200-tick
            // effect is reapplied on every tick while m_20069_ holds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 200, count - 1, false, false, true));
        }
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) return;
        // The rain case needs m_20069_ to be false, so the water effect and the speed bonus are
        // never applied on the same tick.
        boolean inRain = !player.m_20069_() && player.m_9236_().m_46758_(player.m_20183_());
        // Removing the modifier before the rain check also drops the bonus on the first tick after
        // rain stops.
        attr.m_22120_(COAST_SPEED_MOD);
        if (inRain) {
            // Added again each tick, as a second modifier with the same UUID is refused, so the
            // amount follows the pieces worn: 0.3 per piece, so two pieces give ×1.6.
            attr.m_22118_(new AttributeModifier(COAST_SPEED_MOD, "coast_speed", 0.3 * count,
                AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    @SubscribeEvent
    public static void onHurtReflect(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        boolean isProjectile = event.getSource().m_7640_() instanceof Projectile;
        if (!isProjectile) return;
        int count = countGlyphs(player, "amethyst", "eye");
        // Reflection needs a Projectile as m_7640_ and a non-null m_7639_, which takes the
        // reflected damage.
        if (count <= 0 || event.getSource().m_7639_() == null) return;
        // 10% per eye piece: an 8-damage hit with two pieces sends 1.6 back. A zero-amount hit
        // reflects nothing and plays no sound.
        float reflect = event.getAmount() * 0.1f * count;
        if (reflect > 0) {
            event.getSource().m_7639_().m_6469_(player.m_269291_().m_269425_(), reflect);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_144243_, SoundSource.PLAYERS, 0.5f, 1.0f);
        }
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Acts only while player.m_5842_() holds. Speed rises by 20% per rib piece, so two pieces
        // multiply it by 1.4.
        if (!player.m_5842_()) return;
        int count = countGlyphs(player, "amethyst", "rib");
        if (count <= 0) return;
        event.setNewSpeed(event.getNewSpeed() * (1.0f + 0.2f * count));
    }

    // ===== IRON GLYPHS =====

    @SubscribeEvent
    public static void onKnockbackSentry(LivingKnockBackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        int count = countGlyphs(player, "iron", "sentry");
        if (count <= 0) return;
        // Strength falls by 20% per sentry piece, so two pieces scale it by 0.6.
        event.setStrength(event.getStrength() * (1.0f - 0.2f * count));
    }

    @SubscribeEvent
    public static void onArmorHostRepair(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        // Runs on every 40th value of f_19797_. Each host-glyph stack is repaired on its own, so
        // two such pieces both get a pass.
        if (player.f_19797_ % 40 != 0) return;
        for (ItemStack stack : player.m_6168_()) {
            if (hasGlyph(stack, "iron", "host") && stack.m_41768_()) {
                // Repairs 15% of m_41776_ per pass, at least 1. A value of 240 gives 36 per pass.
                // Math.max(0, ...) below keeps the result from dropping below 0.
                int repair = Math.max(1, (int)(stack.m_41776_() * 0.15f));
                stack.m_41721_(Math.max(0, stack.m_41773_() - repair));
            }
        }
    }

    // ===== GOLD GLYPHS =====

    @SubscribeEvent
    public static void onPlayerTickPiglin(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        int count = countGlyphs(player, "gold", "vex");
        if (count <= 0) return;
        for (Piglin piglin : player.m_9236_().m_6443_(Piglin.class,
                player.m_20191_().m_82400_(16), p -> p.m_5448_() == player)) {
            piglin.m_6710_(null);
        }
    }

    @SubscribeEvent
    public static void onVillagerTrade(TradeWithVillagerEvent event) {
        Player player = event.getEntity();
        int count = countGlyphs(player, "gold", "vex");
        if (count <= 0) return;
        ItemStack offerResult = event.getMerchantOffer().m_45358_();
        // The offer count drops by one per vex piece but never below 1. A count of 5 with two
        // pieces becomes 3, and a count of 2 with four pieces becomes 1.
        if (offerResult.m_150930_(Items.f_42616_) && offerResult.m_41613_() > 1) {
            int discount = Math.min(count, offerResult.m_41613_() - 1);
            offerResult.m_41764_(offerResult.m_41613_() - discount);
        }
    }

    @SubscribeEvent
    public static void onXpPickup(PlayerXpEvent.PickupXp event) {
        Player player = event.getEntity();
        int count = countGlyphs(player, "gold", "shaper");
        if (count <= 0) return;
        // The scale factor is 0.5 plus 0.05 per shaper piece, so two pieces give 0.6.
        event.getOrb().m_20256_(player.m_20182_().m_82546_(event.getOrb().m_20182_())
            .m_82541_().m_82490_(0.5 + 0.05 * count));
    }

    @SubscribeEvent
    public static void onPlayerExhaustion(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        int count = countGlyphs(player, "gold", "raiser");
        if (count <= 0) return;
        float exhaustion = player.m_36324_().m_150380_();
        // Above 2.0 the value is cut by 15% per piece on every END tick. For example, 3.0 with two
        // pieces becomes 2.1, then 1.47 on the next tick, where it stops.
        if (exhaustion > 2.0f) {
            player.m_36324_().m_150378_(exhaustion * (1.0f - 0.15f * count));
        }
    }

    // ===== REDSTONE GLYPHS =====

    @SubscribeEvent
    public static void onMagicDamage(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        int count = countGlyphs(player, "redstone", "ward");
        if (count <= 0) return;
        String msgId = event.getSource().m_19385_();
        // Magic is recognised only by these four m_19385_ ids. The damage amount is never changed;
        // the handler only acts on the block beneath the player.
        boolean isMagic = msgId.equals("magic") || msgId.equals("wither") || msgId.equals("dragonBreath") || msgId.equals("indirectMagic");
        if (isMagic && !player.m_9236_().f_46443_) {
            BlockPos below = player.m_20183_().m_7495_();
            BlockState state = player.m_9236_().m_8055_(below);
            if (state.m_60796_(player.m_9236_(), below)) {
                player.m_9236_().m_186460_(below, state.m_60734_(), 2);
            }
        }
    }

    @SubscribeEvent
    public static void onCreeperDefuse(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        int count = countGlyphs(player, "redstone", "spire");
        if (count <= 0) return;
        // Needs Items.f_42451_ in either hand. The search box grows by 8 per spire piece, and only
        // creepers whose m_32310_ is above 0 get m_32283_(-1).
        boolean holding = player.m_21205_().m_150930_(Items.f_42451_)
            || player.m_21206_().m_150930_(Items.f_42451_);
        if (!holding) return;
        for (Creeper creeper : player.m_9236_().m_45976_(Creeper.class,
                player.m_20191_().m_82400_(8 * count))) {
            if (creeper.m_32310_() > 0) creeper.m_32283_(-1);
        }
    }

    // ===== LAPIS GLYPHS =====

    private static final UUID FISHING_LUCK_UUID = UUID.fromString("c3d4e5f6-a7b8-9012-cdef-123456789012");

    @SubscribeEvent
    public static void onFishing(ItemFishedEvent event) {
        Player player = event.getEntity();
        int count = countGlyphs(player, "lapis", "tide");
        if (count <= 0) return;
        AttributeInstance attr = player.m_21051_(Attributes.f_22286_);
        if (attr != null) {
            // Remove-then-add keeps a single modifier worth 0.05 per tide piece, for example 0.15
            // with three pieces.
            attr.m_22120_(FISHING_LUCK_UUID);
            attr.m_22118_(new AttributeModifier(FISHING_LUCK_UUID, "tide_luck", 0.05 * count,
                AttributeModifier.Operation.ADDITION));
        }
    }

    @SubscribeEvent
    public static void onFishingCleanup(TickEvent.PlayerTickEvent event) {
        // Removes the luck bonus at the end of a server player tick once no tide piece is worn, so
        // it lasts for the next catch while the glyph is.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        AttributeInstance attr = event.player.m_21051_(Attributes.f_22286_);
        if (attr != null && countGlyphs(event.player, "lapis", "tide") <= 0) attr.m_22120_(FISHING_LUCK_UUID);
    }

    @SubscribeEvent
    public static void onAnvil(AnvilUpdateEvent event) {
        Player player = event.getPlayer();
        // Anvil updates without a player are left unchanged.
        if (player == null) return;
        int count = countGlyphs(player, "lapis", "host");
        if (count <= 0) return;
        // The cost drops by 10% per host piece, truncated, with a floor of 1. A cost of 10 with
        // two pieces becomes 8, a cost of 4 with one piece stays 4, and a cost of 0 is raised to
        // 1.
        event.setCost(Math.max(1, event.getCost() - (int)(event.getCost() * 0.1f * count)));
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        // Crafting any of these four items strips the glyph entry from the result stack; all other
        // results keep theirs.
        if (result.m_150930_(Items.f_42480_) || result.m_150930_(Items.f_42481_)
            || result.m_150930_(Items.f_42482_) || result.m_150930_(Items.f_42483_)) {
            GlyphRegistry.removeGlyph(result);
        }
    }
}
