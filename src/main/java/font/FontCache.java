package font;

import java.util.HashMap;
import java.util.Map;

/** Typefaces loaded from the app's assets, by their asset path. */
public final class FontCache {
    /**
     * Shared and unsynchronized; FontLoadCallback writes to it from its background step.
     */
    public static final Map<String, Object> typefaceMap = new HashMap<>();
}
