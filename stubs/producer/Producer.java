package producer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public class Producer {
    private final Method method;
    private final Object receiver;
    public Producer(Object receiver, Method method) { this.receiver = receiver; this.method = method; }
    public static Object produce(Producer producer) throws InvocationTargetException {
        try {
            return producer.method.invoke(producer.receiver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
