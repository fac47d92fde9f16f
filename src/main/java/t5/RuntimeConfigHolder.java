package t5;

public final class RuntimeConfigHolder {
    public static final RuntimeConfig config = new RuntimeConfig();
}
