// Stand-in for Forge's EventBus: a Class registers its static handlers, an object its instance ones; post calls each whose parameter the event is.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Object, Method>> handlers = new ArrayList<>();

    @Override public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == target instanceof Class<?>) {
                m.setAccessible(true);
                handlers.add(Map.entry(target, m));
            }
        }
    }

    /**
     * Handlers run in the order they were added, with no priorities or cancellation and no result,
     * unlike Forge's bus, which also offers addListener.
     */
    @Override public void post(Event event) {
        for (Map.Entry<Object, Method> h : List.copyOf(handlers)) {
            if (!h.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                h.getValue().invoke(h.getKey() instanceof Class<?> ? null : h.getKey(), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
