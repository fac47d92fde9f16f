package da;

import kotlin.coroutines.CoroutineContext;

/** Installs a resumed coroutine's thread-context element on the running thread, and restores it. */
public final class ThreadContextUtils {
    /** The element installed on this thread; null outside a resume. */
    public static final ThreadLocal<Object> current = new ThreadLocal<>();

    /** Returns the state that restoreThreadContext puts back. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        Object oldState = current.get();
        current.set(countOrElement);
        return oldState;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        current.set(oldState);
    }
}
