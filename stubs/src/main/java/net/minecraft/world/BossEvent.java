// Stand-in for Minecraft's BossEvent: a boss bar's name, colour, overlay and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public class BossEvent {
    public enum BossBarColor { PURPLE }
    public enum BossBarOverlay { PROGRESS }
    public Component name;
    public final BossBarColor color;
    public final BossBarOverlay overlay;
    public float progress = 1.0F;
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }
    public void m_142711_(float value) { progress = value; }
    public void m_6456_(Component value) { name = value; }
}
