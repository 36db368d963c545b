package reedsolomon;

/** Stand-in for zxing's Galois-field classes as the merged Reed-Solomon decoder knows them (stripped package; zxing keeps them package-private). */
public class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GaloisFieldPolynomial zero;
    public final GaloisFieldPolynomial one;

    /** GF(size) from a primitive polynomial, e.g. (0x011D, 256, 0) for QR codes. */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zero = new GaloisFieldPolynomial(this, new int[]{0});
        one = new GaloisFieldPolynomial(this, new int[]{1});
    }

    /**
     * Unlike zxing's GenericGF, which throws IllegalArgumentException for a negative degree, this
     * stub does not check it, so -1 fails at c[0] with an index error instead.
     */
    public GaloisFieldPolynomial buildMonomial(int degree, int coefficient) {
        if (coefficient == 0) return zero;
        int[] c = new int[degree + 1];
        c[0] = coefficient;
        return new GaloisFieldPolynomial(this, c);
    }

    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
