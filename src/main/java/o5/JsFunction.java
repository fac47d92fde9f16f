package o5;

import j5.JsInterpreter;

import java.util.List;

/** A callable value; a call that fails gives a JsError. */
public interface JsFunction extends JsValue {
    JsValue call(JsInterpreter interpreter, List<JsValue> args);
}
