package com.google.gson.internal;

import java.util.List;

/** Argument-count checks of the script runtime's operations. */
public final class c_2 {
    public static void y(String operation, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(operation + " needs at least " + count + " argument(s), got " + args.size());
        }
    }

    public static void z(String operation, int count, List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(operation + " takes at most " + count + " argument(s), got " + args.size());
        }
    }
}
