// Stand-in for Minecraft 1.21.1's Random (class_5819): plain working replacement, not the game.
package net.minecraft;

/** A source of random numbers. */
public interface class_5819 {
    /** nextInt(bound): 0 (inclusive) to bound (exclusive). */
    int method_43048(int bound);

    double nextDouble();

    float nextFloat();

    boolean nextBoolean();

    static class_5819 create() {
        return create(System.nanoTime());
    }

    static class_5819 create(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return r.nextInt(bound); }
            public double nextDouble() { return r.nextDouble(); }
            public float nextFloat() { return r.nextFloat(); }
            public boolean nextBoolean() { return r.nextBoolean(); }
        };
    }
}
