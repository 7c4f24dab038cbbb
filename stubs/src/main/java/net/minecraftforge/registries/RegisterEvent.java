// Stand-in for Forge's RegisterEvent: fired once on the mod bus to fill every DeferredRegister.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no registry key, unlike Forge's, which fires once per registry.
 */
public class RegisterEvent extends Event {}
