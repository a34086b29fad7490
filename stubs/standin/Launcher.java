// Stand-in for Forge's mod loader: starts the mod as Forge does, then can try a smithing recipe.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Launcher {
    public static final List<String> MOD_IDS = new ArrayList<>();
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    public static final Map<ResourceKey, List<Item>> TABS = new LinkedHashMap<>();
    public static final Map<ResourceLocation, Recipe<?>> RECIPES = new LinkedHashMap<>();
    private static boolean booted;

    /** Boots once per JVM: Mixin before any game class, the mod and its subscribers, registries, tabs, recipes. */
    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        Path root = Path.of(Launcher.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        try (InputStream in = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
            MixinHost.install(new Manifest(in).getMainAttributes().getValue("MixinConfigs").split(","));
        }
        MethodHandles.lookup().ensureInitialized(Items.class);

        List<Class<?>> mods = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(Type.getDescriptor(Mod.class))) mods.add(Class.forName(node.name.replace('/', '.')));
                    if (annotation.desc.equals(Type.getDescriptor(Mod.EventBusSubscriber.class))) SUBSCRIBERS.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> mod : mods) {
            mod.getConstructor().newInstance();
            MOD_IDS.add(mod.getAnnotation(Mod.class).value());
        }
        for (Class<?> subscriber : SUBSCRIBERS) {
            // Side and modid are not checked here, whereas Forge checks both before it registers a
            // subscriber.
            boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }

        // A single RegisterEvent is posted for all registries, whereas Forge posts one per
        // registry, each carrying that registry's key.
        modBus.post(new RegisterEvent());
        for (ResourceKey tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TABS.put(tab, event.getEntries());
        }

        Path data = root.resolve("data");
        try (Stream<Path> files = Files.walk(data)) {
            // Only the recipe files under this root's data folders are read here, with no vanilla
            // recipes and no Forge conditions, unlike the game's datapack loading.
            for (Path file : files.filter(f -> f.getParent().endsWith("recipes") && f.toString().endsWith(".json")).toList()) {
                ResourceLocation id = new ResourceLocation(data.relativize(file).getName(0).toString(),
                    file.getFileName().toString().replace(".json", ""));
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null) System.err.println("Unknown recipe type " + json.get("type") + " in " + id);
                else RECIPES.put(id, serializer.m_6729_(id, json));
            }
        }
    }

    /** The recipe that the smithing table would use for these three stacks, or null. */
    public static SmithingRecipe findSmithing(Container container) {
        return RECIPES.values().stream().filter(r -> r instanceof SmithingRecipe recipe && recipe.m_5818_(container, new Level(false)))
            .map(SmithingRecipe.class::cast).findFirst().orElse(null);
    }

    /** Boots and prints what loaded; given template, base and addition item ids, prints what smithing makes. */
    public static void main(String[] args) throws Exception {
        boot();
        System.out.println("Mods: " + MOD_IDS);
        List<ResourceLocation> ids = new ArrayList<>(ForgeRegistries.ITEMS.getKeys());
        ids.addAll(ForgeRegistries.RECIPE_SERIALIZERS.getKeys());
        System.out.println("Registered: " + ids.stream().filter(id -> MOD_IDS.contains(id.namespace())).toList());
        System.out.println("Subscribers: " + SUBSCRIBERS.stream().map(Class::getName).toList());
        System.out.println("Recipes: " + RECIPES.keySet());
        if (args.length == 3) smith(args);
        System.out.println("Mixins applied to the classes loaded so far: " + MixinHost.TRANSFORMED);
    }

    private static void smith(String[] args) {
        ItemStack[] slots = new ItemStack[3];
        for (int i = 0; i < 3; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[i]));
            slots[i] = item == null ? ItemStack.f_41583_ : new ItemStack(item);
        }
        Container container = slot -> slots[slot];
        SmithingRecipe recipe = findSmithing(container);
        System.out.println(recipe == null ? "No recipe matches" : "Result: " + recipe.m_5874_(container, null));
    }
}
