package ba;

/** A finished task's outcome for the continuation waiting on it: a Throwable state is a failure. */
public class ResumableResult<T> {
    private final Object state;

    public ResumableResult(Object state) {
        this.state = state;
    }

    public Object takeState() {
        return state;
    }

    public Throwable getExceptionalResult(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    @SuppressWarnings("unchecked")
    public T getSuccessfulResult(Object state) {
        return (T) state;
    }
}
