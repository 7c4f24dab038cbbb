// Stand-in for Minecraft's MultiBufferSource: nothing is drawn here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
