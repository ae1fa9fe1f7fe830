// Stand-in for DataFixerUpper's Dynamic: plain working replacement, not the library.
package com.mojang.serialization;

import java.util.Objects;

/** A value together with the ops that read it. */
public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops) {
        this(ops, ops.empty());
    }

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = Objects.requireNonNull(ops);
        this.value = value == null ? ops.empty() : value;
    }

    public DynamicOps<T> getOps() { return ops; }

    public T getValue() { return value; }

    /** The same dynamic around a new value. */
    public Dynamic<T> map(java.util.function.UnaryOperator<T> f) { return new Dynamic<>(ops, f.apply(value)); }

    public <U> Dynamic<U> convert(DynamicOps<U> outOps) {
        return new Dynamic<>(outOps, ops.convertTo(outOps, value));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dynamic<?> d && d.ops == ops && Objects.equals(d.value, value);
    }

    @Override
    public int hashCode() { return Objects.hashCode(value); }

    @Override
    public String toString() { return "Dynamic{" + value + "}"; }
}
