// Stand-in for Fabric Loader's Mixin log adapter: plain working replacement, not the loader.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

/** Mixin's warnings and errors go to standard error as "[mixin/LEVEL] message"; the rest is dropped. */
final class MixinLogger extends LoggerAdapterAbstract {
    MixinLogger(String id) {
        super(id);
    }

    /**
     * Only WARN, ERROR and FATAL reach output in this stub, while Fabric Loader's Mixin logger
     * maps every level onto its own log.
     */
    private static boolean shown(Level level) {
        return level == Level.WARN || level == Level.ERROR || level == Level.FATAL;
    }

    @Override
    public String getType() {
        return "Standard error (warnings and errors)";
    }

    @Override
    public void catching(Level level, Throwable t) {
        if (shown(level)) {
            System.err.println("[mixin/" + level + "] caught " + t);
            t.printStackTrace();
        }
    }

    @Override
    public void log(Level level, String message, Object... params) {
        if (!shown(level)) return;
        FormattedMessage m = new FormattedMessage(message, params);
        System.err.println("[mixin/" + level + "] " + m.getMessage());
        if (m.hasThrowable()) m.getThrowable().printStackTrace();
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (!shown(level)) return;
        System.err.println("[mixin/" + level + "] " + message);
        if (t != null) t.printStackTrace();
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        return t;
    }
}
