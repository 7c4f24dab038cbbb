// Stand-in for Mojang's Codec: decodes a value from its JSON data.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);
}
