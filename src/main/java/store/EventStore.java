/*
 * Groups the event store's callback type, a function from a result to an object, with Entry, an
 * immutable key and value carrying one extra object.
 */
package store;

/**
 * Types of the event store that DetailTaskCallback serves.
 */
public interface EventStore {

    interface Function {
        Object apply(Object result);
    }

    class Entry {
        public final String key;
        public final String value;
        public final Object extra;

        public Entry(String key, String value, Object extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }
    }
}
