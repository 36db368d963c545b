package reedsolomon;

/** Stand-in for zxing's Galois-field classes as the merged Reed-Solomon decoder knows them (stripped package; zxing keeps them package-private). */
public class GaloisFieldPolynomial {
    private final GaloisField field;
    private final int[] coefficients;

    /** Coefficients highest degree first; leading zeros are dropped. */
    public GaloisFieldPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        // An empty coefficient array yields a polynomial of degree -1 here, unlike zxing, whose
        // constructor throws IllegalArgumentException.
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) first++;
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int degree() { return coefficients.length - 1; }

    public boolean isZero() { return coefficients[0] == 0; }

    public int getCoefficient(int degree) { return coefficients[coefficients.length - 1 - degree]; }

    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) result = field.multiply(a, result) ^ c;
        return result;
    }

    /**
     * Neither this nor multiply checks that both polynomials share one field; zxing throws
     * IllegalArgumentException when they differ.
     */
    public GaloisFieldPolynomial addOrSubtract(GaloisFieldPolynomial other) {
        int[] small = coefficients, large = other.coefficients;
        if (small.length > large.length) { int[] t = small; small = large; large = t; }
        int[] sum = large.clone();
        int diff = large.length - small.length;
        for (int i = 0; i < small.length; i++) sum[diff + i] ^= small[i];
        return new GaloisFieldPolynomial(field, sum);
    }

    public GaloisFieldPolynomial multiply(GaloisFieldPolynomial other) {
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisFieldPolynomial(field, product);
    }

    public GaloisFieldPolynomial multiplyScalar(int scalar) {
        int[] product = new int[coefficients.length];
        for (int i = 0; i < product.length; i++) product[i] = field.multiply(coefficients[i], scalar);
        return new GaloisFieldPolynomial(field, product);
    }

    public GaloisFieldPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (coefficient == 0) return field.zero;
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) product[i] = field.multiply(coefficients[i], coefficient);
        return new GaloisFieldPolynomial(field, product);
    }
}
