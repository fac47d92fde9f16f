package o5;

/** A value of the script runtime. */
public interface JsValue {
    /** Truthiness: objects are true; a number decides by its value. */
    default boolean asBoolean() {
        return true;
    }
}
