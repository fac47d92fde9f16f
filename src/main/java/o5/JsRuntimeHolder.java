package o5;

import java.util.function.Supplier;

/** Hands out the script runtime's holder; read() gives the value it holds, none until one runs. */
public final class JsRuntimeHolder {
    public static final Supplier<JsRuntimeHolder> supplier = JsRuntimeHolder::new;

    public Object read() {
        return null;
    }
}
