// Stand-in for Minecraft's EntityType: the factory, the size, and the attributes that the creation event gives it.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    public final MobCategory category;
    public final float width, height;
    public AttributeSupplier attributes;
    private EntityType(Builder<T> b) { factory = b.factory; category = b.category; width = b.width; height = b.height; }
    public T m_20615_(Level level) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        /**
         * The name is ignored here; the game uses it to fetch the save-data fixer type.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(this); }
    }
}
