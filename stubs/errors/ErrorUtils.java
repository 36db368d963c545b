package errors;

import java.lang.reflect.InvocationTargetException;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public class ErrorUtils {
    public static void rethrow(String message, InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
        if (cause instanceof Error) throw (Error) cause;
        throw new RuntimeException(message, cause);
    }
}
