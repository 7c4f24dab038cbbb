// Stand-in for Forge's ForgeSpawnEggItem: an item naming the entity type it spawns, resolved late.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    public final int backgroundColor, highlightColor;
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Properties properties) { super(properties); this.type = type; backgroundColor = background; highlightColor = highlight; }
    public EntityType<? extends Mob> getType() { return type.get(); }
}
