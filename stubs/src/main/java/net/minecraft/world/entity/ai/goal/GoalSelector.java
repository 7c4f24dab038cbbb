// Stand-in for Minecraft's GoalSelector: goals with their priorities.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public final class GoalSelector {
    public final List<Prioritized> goals = new ArrayList<>();
    /**
     * Only records the goal; nothing here ever runs it, unlike Minecraft's selector.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new Prioritized(priority, goal)); }
    public record Prioritized(int priority, Goal goal) {}
}
