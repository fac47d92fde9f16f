package p9;

public class ThrowableHelper {
    public static final ThrowableHelper instance = new ThrowableHelper();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
