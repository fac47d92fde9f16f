package o5;

public final class JsNumber implements JsValue {
    public final double value;

    public JsNumber(double value) {
        this.value = value;
    }

    /** 0 and NaN are false, as in JavaScript. */
    @Override
    public boolean asBoolean() {
        return value != 0 && !Double.isNaN(value);
    }
}
