package support;

/**
 * Stand-in for the OCR module's request kind (com.valtaza.imgocr, not to be had): kind names the
 * recognition the service runs; 21 is general text.
 */
public final class TaskDispatcher {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }
}
