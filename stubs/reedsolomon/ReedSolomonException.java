package reedsolomon;

/** Stand-in for zxing's Galois-field classes as the merged Reed-Solomon decoder knows them (stripped package; zxing keeps them package-private). */
public class ReedSolomonException extends Exception {
    public ReedSolomonException(String msg) { super(msg); }
}
