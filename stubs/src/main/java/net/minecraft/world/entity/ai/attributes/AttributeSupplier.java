// Stand-in for Minecraft's AttributeSupplier: attribute values, the attribute's default where none is set.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public final class AttributeSupplier {
    private final Map<Attribute, Double> values;
    private AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }
    /**
     * Falls back to the attribute's default; Minecraft's supplier throws for an attribute it was
     * not given.
     */
    public double value(Attribute attribute) { return values.getOrDefault(attribute, attribute.defaultValue); }

    public static final class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
