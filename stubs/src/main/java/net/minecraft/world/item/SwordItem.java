// Stand-in for Minecraft's SwordItem: a tier and attack modifiers over the item's own properties.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final Tier tier;
    /**
     * Ignores damage and speed; Minecraft's SwordItem turns them into attack modifiers.
     */
    public SwordItem(Tier tier, int damage, float speed, Properties properties) { super(properties); this.tier = tier; }
}
