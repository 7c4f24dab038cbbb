// Stand-in for Forge's LazyOptional: a value supplied on demand until invalidated, and for good once it is.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class LazyOptional<T> {
    /**
     * The supplier is called on every access, while Forge's LazyOptional resolves it once and
     * keeps the value.
     */
    private Supplier<T> supplier;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    public boolean isPresent() { return supplier != null; }
    public void ifPresent(Consumer<? super T> consumer) { if (supplier != null) consumer.accept(supplier.get()); }
    public <X extends Throwable> T orElseThrow(Supplier<? extends X> error) throws X { if (supplier == null) throw error.get(); return supplier.get(); }
    public void invalidate() { supplier = null; }
}
