// Stand-in for Forge: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls every subscriber whose parameter accepts the event; returns whether it was cancelled. */
    boolean post(Event event);
}
