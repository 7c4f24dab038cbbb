// Stand-in for Minecraft's FriendlyByteBuf: a Netty heap buffer that also writes UUIDs, var-ints, tags and item stacks.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    public void m_130077_(UUID id) { writeLong(id.getMostSignificantBits()); writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
    public void m_130130_(int value) { while ((value & ~0x7F) != 0) { writeByte(value & 0x7F | 0x80); value >>>= 7; } writeByte(value); }
    /**
     * No length cap here: the game throws once a var-int runs past five bytes.
     */
    public int m_130242_() { int value = 0; for (int shift = 0; ; shift += 7) { byte b = readByte(); value |= (b & 0x7F) << shift; if (b >= 0) return value; } }
    /**
     * Items travel as a typed encoding of their saved tag, not the game's present flag, item id,
     * count and tag.
     */
    public void m_130055_(ItemStack stack) { writeValue(stack.m_41619_() ? null : stack.save(new CompoundTag())); }
    public ItemStack m_130267_() { return readValue() instanceof CompoundTag saved ? ItemStack.of(saved) : ItemStack.f_41583_; }

    private void writeValue(Object value) {
        if (value instanceof Integer i) { writeByte(1); m_130130_(i); }
        else if (value instanceof String s) { byte[] bytes = s.getBytes(StandardCharsets.UTF_8); writeByte(2); m_130130_(bytes.length); writeBytes(bytes); }
        else if (value instanceof CompoundTag t) { writeByte(3); m_130130_(t.map.size()); t.map.forEach((k, v) -> { writeValue(k); writeValue(v); }); }
        else if (value instanceof List<?> l) { writeByte(4); m_130130_(l.size()); l.forEach(this::writeValue); }
        else writeByte(0);
    }
    private Object readValue() {
        switch (readByte()) {
            case 1: return m_130242_();
            case 2: byte[] bytes = new byte[m_130242_()]; readBytes(bytes); return new String(bytes, StandardCharsets.UTF_8);
            case 3: CompoundTag t = new CompoundTag(); for (int n = m_130242_(); n > 0; n--) t.map.put((String) readValue(), readValue()); return t;
            case 4: List<Object> l = new ArrayList<>(); for (int n = m_130242_(); n > 0; n--) l.add(readValue()); return l;
            default: return null;
        }
    }
}
