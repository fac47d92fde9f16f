package o5;

/** What a failed evaluation or call gives instead of a value. */
public final class JsError implements JsValue {
}
