package t5;

/** The script runtime's configuration; loaded before the runtime is read. */
public final class RuntimeConfig {
}
