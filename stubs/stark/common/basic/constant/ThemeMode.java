package stark.common.basic.constant;

/** Stand-in for the maker's framework (stark.common, not served): light or dark screens. */
public enum ThemeMode {
    LIGHT, DARK
}
