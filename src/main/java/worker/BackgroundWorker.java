package worker;

/**
 * Work that PrivacyPolicyTask can run later in place of the banner set-up.
 */
public interface BackgroundWorker {
    void execute(boolean force);
}
