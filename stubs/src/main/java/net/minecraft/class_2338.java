// Stand-in for Minecraft 1.21.1's BlockPos (class_2338): plain working replacement, not the game.
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An immutable block position. */
public class class_2338 extends class_2382 {
    public static final class_2338 ORIGIN = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 v) {
        this(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** Every position of the box spanned by the two corners (inclusive), x fastest, then z, then y. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        int minX = Math.min(a.method_10263(), b.method_10263()), maxX = Math.max(a.method_10263(), b.method_10263());
        int minY = Math.min(a.method_10264(), b.method_10264()), maxY = Math.max(a.method_10264(), b.method_10264());
        int minZ = Math.min(a.method_10260(), b.method_10260()), maxZ = Math.max(a.method_10260(), b.method_10260());
        return () -> new Iterator<>() {
            int x = minX, y = minY, z = minZ;
            boolean done = false;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public class_2338 next() {
                if (done) throw new NoSuchElementException();
                // Each step yields a new position that callers may keep; the game's iterate reuses
                // one mutable position, changing it on every step.
                class_2338 out = new class_2338(x, y, z);
                // X steps first, then z, then y; the game steps x, then y, then z.
                if (++x > maxX) {
                    x = minX;
                    if (++z > maxZ) {
                        z = minZ;
                        if (++y > maxY) done = true;
                    }
                }
                return out;
            }
        };
    }

    /** Positions here are always immutable, so this is the position itself. */
    public class_2338 method_10062() {
        return this;
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 down(int n) {
        return method_10069(0, -n, 0);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        if (dx == 0 && dy == 0 && dz == 0) return this;
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 dir) {
        return method_10079(dir, 1);
    }

    public class_2338 method_10079(class_2350 dir, int n) {
        return method_10069(dir.offsetX() * n, dir.offsetY() * n, dir.offsetZ() * n);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.x(), pos.y(), pos.z());
    }

    /** Parses "x y z" or "x,y,z". */
    public static class_2338 parse(String s) {
        String[] p = s.trim().split("[\\s,]+");
        return new class_2338(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
}
