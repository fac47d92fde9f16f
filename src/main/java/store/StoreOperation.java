/*
 * A store action, run when perform is called, that returns its result as an Object.
 */
package store;

public interface StoreOperation {
    Object perform();
}
