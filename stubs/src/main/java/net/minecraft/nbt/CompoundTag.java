// Stand-in for Minecraft's CompoundTag: a map of ints, strings, tags and lists of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
    public final Map<String, Object> map = new LinkedHashMap<>();
    public void m_128405_(String key, int value) { map.put(key, value); }
    /**
     * Reads only an int back here; the game also converts other stored numbers such as bytes or
     * shorts.
     */
    public int m_128451_(String key) { return map.get(key) instanceof Integer i ? i : 0; }
    public boolean m_128441_(String key) { return map.containsKey(key); }
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128365_(String key, Object value) { map.put(key, value); }
    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
    @SuppressWarnings("unchecked")
    public List<CompoundTag> getList(String key) { return map.get(key) instanceof List<?> l ? (List<CompoundTag>) l : new ArrayList<>(); }
    public CompoundTag copy() { CompoundTag t = new CompoundTag(); map.forEach((k, v) -> t.map.put(k, copy(v))); return t; }
    private static Object copy(Object v) { return v instanceof CompoundTag t ? t.copy() : v instanceof List<?> l ? new ArrayList<>(l.stream().map(CompoundTag::copy).toList()) : v; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && map.equals(t.map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
