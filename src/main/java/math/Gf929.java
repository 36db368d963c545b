/*
 * Builds power and discrete-log tables once, so multiply and inverse become table lookups with
 * exponents taken mod 928, the order of the field's multiplicative group.
 */
package math;

import algebra.Polynomial;

/**
 * Arithmetic over the prime field GF(929), using 3 as generator.
 */
public final class Gf929 {
    public static final Gf929 instance = new Gf929();
    public final int[] exp;
    public final Polynomial one;
    public final int[] log;
    public final Polynomial zero;

    public Gf929() {
        int i = 1;
        this.exp = new int[929];
        this.log = new int[929];
        for (int index = 0; index < 929; index++) {
            this.exp[index] = i;
            i = (i * 3) % 929;
        }
        // Stopping at 928 keeps log[1] at 0 rather than 928, since exp[928] wraps back to 1.
        for (int index = 0; index < 928; index++) {
            this.log[this.exp[index]] = index;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 1, log is 0 and exp[928] supplies the 1, which is why exp holds 929 entries.
        return this.exp[928 - this.log[a]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.exp[(this.log[a] + this.log[b]) % 928];
    }
}
