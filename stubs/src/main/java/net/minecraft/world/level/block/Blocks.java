// Stand-in for Minecraft's Blocks: the blocks that the mod names, each a distinct block; f_50016_ is air, f_50087_ and f_50618_ hold containers.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block f_50004_ = new Block(false);
    public static final Block f_50016_ = new Block(false);
    public static final Block f_50033_ = new Block(false);
    public static final Block f_50041_ = new Block(false);
    public static final Block f_50049_ = new Block(false);
    public static final Block f_50074_ = new Block(false);
    public static final Block f_50087_ = new Block(true);
    public static final Block f_50108_ = new Block(false);
    public static final Block f_50183_ = new Block(false);
    public static final Block f_50184_ = new Block(false);
    public static final Block f_50269_ = new Block(false);
    public static final Block f_50335_ = new Block(false);
    public static final Block f_50403_ = new Block(false);
    public static final Block f_50483_ = new Block(false);
    public static final Block f_50618_ = new Block(true);
    public static final Block f_50652_ = new Block(false);
    public static final Block f_50682_ = new Block(false);
    public static final Block f_50741_ = new Block(false);
    public static final Block f_50745_ = new Block(false);
}
