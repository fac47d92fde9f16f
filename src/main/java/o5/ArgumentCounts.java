/*
 * Each check throws IllegalArgumentException naming the operation and both counts. The bounds are
 * inclusive: requireAtLeast("x", 2, list) passes a list of size 2, and requireAtMost("x", 2, list)
 * fails at size 3.
 */
package o5;

import java.util.List;

/** Argument-count checks of the script runtime's operations. */
public final class ArgumentCounts {
    public static void requireAtLeast(String operation, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(operation + " needs at least " + count + " argument(s), got " + args.size());
        }
    }

    public static void requireAtMost(String operation, int count, List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(operation + " takes at most " + count + " argument(s), got " + args.size());
        }
    }
}
