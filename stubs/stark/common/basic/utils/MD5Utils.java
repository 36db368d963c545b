package stark.common.basic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for the maker's framework (stark.common, not served): MD5 digests as hex text. */
public class MD5Utils {
    /** The middle 16 hex digits of the 32-digit MD5 of text. */
    public static String strToMd5By16(String text) {
        return strToMd5By32(text).substring(8, 24);
    }

    public static String strToMd5By32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
