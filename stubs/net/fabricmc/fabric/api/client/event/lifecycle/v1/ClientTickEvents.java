// Stand-in for Fabric API's client tick event: its invoker runs every registered handler.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();
    private final List<EndTick> handlers = new ArrayList<>();

    public void register(EndTick handler) {
        handlers.add(handler);
    }

    public EndTick invoker() {
        return client -> handlers.forEach(handler -> handler.onEndTick(client));
    }

    public interface EndTick {
        void onEndTick(Minecraft client);
    }
}
