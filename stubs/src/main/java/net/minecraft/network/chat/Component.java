// Stand-in for Minecraft's Component: a translation key, its arguments and a style.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.ChatFormatting;

public record Component(String key, List<Object> args, ChatFormatting style) {
    public static Component m_237115_(String key) { return new Component(key, List.of(), null); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, List.of(args), null); }
    public Component m_130940_(ChatFormatting value) { return new Component(key, args, value); }
}
