package helper;

import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * QR encoding for the create code screen: a 500×500 matrix, the size its bitmap loops read.
 */
public class CodeHelper {
    /**
     * Callers' bitmap loops read SIZE × SIZE, so a change here must match the size those loops
     * walk.
     */
    public static final int SIZE = 500;

    /**
     * Throws WriterException when zxing cannot fit the content into a QR code of this size.
     */
    public static BitMatrix encode(String content, Map<EncodeHintType, ?> hints) throws WriterException {
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
    }

    /**
     * String.valueOf logs a null message as the text "null".
     */
    public static void logError(String message) {
        Log.e("CodeHelper", String.valueOf(message));
    }
}
