package j5;

import o5.JsValue;

/** Runs script values. The values here are already evaluated, so each evaluates to itself. */
public class JsInterpreter {
    public JsValue evaluate(JsValue value) {
        return value;
    }
}
