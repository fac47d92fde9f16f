package o5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/** A sparse array: indices below length that were never set are holes. */
public final class JsArray implements JsValue {
    private final TreeMap<Integer, JsValue> elements = new TreeMap<>();
    private int length;

    /** The indices that hold elements, in order, as they are now. */
    public Iterator<Integer> indexIterator() {
        return new ArrayList<>(elements.keySet()).iterator();
    }

    public boolean has(int index) {
        return elements.containsKey(index);
    }

    public JsValue get(int index) {
        return elements.get(index);
    }

    public void set(int index, JsValue value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int length() {
        return length;
    }
}
