package dev.codex.artifactbound;

import net.minecraft.world.item.Item;

/**
 * An artifact: worn in one of the three artifact slots. Every artifact is this class; they differ
 * only in name and rarity, and what each does is applied by CommonEvents.
 */
public final class ArtifactItem extends Item {
    /**
     * Adds nothing to Item; artifacts differ only in the properties passed in here.
     */
    public ArtifactItem(Properties properties) { super(properties); }
}
