// Stand-in for Forge's NetworkEvent and its Context: enqueued work runs at once.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public boolean handled;
        public Context(ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        /**
         * Forge instead queues this for the main thread and returns a future.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean value) { handled = value; }
    }
}
