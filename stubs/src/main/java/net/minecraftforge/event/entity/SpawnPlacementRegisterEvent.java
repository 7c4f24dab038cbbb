// Stand-in for Forge's SpawnPlacementRegisterEvent: keeps each type's placement in SpawnPlacements.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { OR, AND, REPLACE }
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // OR and AND leave an existing entry unchanged here, while Forge merges the new predicate
        // with the one already kept.
        if (operation == Operation.REPLACE || !SpawnPlacements.DATA.containsKey(type)) SpawnPlacements.DATA.put(type, new SpawnPlacements.Data<>(placement, heightmap, predicate));
    }
}
