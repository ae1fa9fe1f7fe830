// Stand-in for Fabric API's Event: plain working replacement, not the library.
package net.fabricmc.fabric.api.event;

/** A list of listeners and an invoker that calls them all. */
public abstract class Event<T> {
    protected volatile T invoker;

    /** The object that calls every registered listener. */
    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
