// Stand-in for Forge's network event: its context runs the handler's work at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * Ignored here; Forge records whether the packet was handled.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
