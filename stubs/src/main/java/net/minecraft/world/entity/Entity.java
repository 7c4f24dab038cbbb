// Stand-in for Minecraft's Entity: type, level, position, movement, name, saving and Forge's attached capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    public int f_19797_;
    public final RandomSource f_19796_;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yRot, xRot;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean removed, shiftKeyDown;
    public String team;
    private Component customName;
    public final Set<ServerPlayer> trackers = new HashSet<>();
    private final List<ICapabilityProvider> capabilities = new ArrayList<>();
    private final List<Runnable> capabilityListeners = new ArrayList<>();
    private boolean capabilitiesValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, so runs repeat for a fixed level seed; the game gives
        // each entity an unseeded source.
        f_19796_ = new RandomSource(level.random.nextLong());
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities.addAll(event.capabilities.values());
        capabilityListeners.addAll(event.listeners);
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    /**
     * Only counts ticks here; the game's tick also runs the base tick for fire, portals, fluids
     * and more.
     */
    public void tick() { f_19797_++; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public AABB m_20191_() { float w = type == null ? 0.6F : type.width, h = type == null ? 1.8F : type.height; return new AABB(x - w / 2, y, z - w / 2, x + w / 2, y + h, z + w / 2); }
    public Vec3 m_20154_() { double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot); return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot; }
    /**
     * Adds to the motion only; the game also flags an impulse.
     */
    public void m_5997_(double dx, double dy, double dz) { deltaMovement = deltaMovement.add(dx, dy, dz); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public boolean m_7307_(Entity other) { return team != null && team.equals(other.team); }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_8077_() { return customName != null; }
    public Component m_5446_() { return customName != null ? customName : Component.m_237115_("entity." + Registry.of(ForgeRegistries.ENTITY_TYPES.getRegistryKey()).getKey(type).toString().replace(':', '.')); }
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilityProvider provider : capabilitiesValid ? capabilities : List.<ICapabilityProvider>of()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
    public void invalidateCaps() { capabilitiesValid = false; capabilityListeners.forEach(Runnable::run); }
    public void reviveCaps() { capabilitiesValid = true; }
}
