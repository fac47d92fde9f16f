package t5;

/** Gives a value when asked. */
public interface ValueCallback {
    Object get();
}
