/*
 * Holds CriticalSection, a block of work whose result execute returns.
 */
package sync;

public interface SyncGuard {

    interface CriticalSection {
        Object execute();
    }
}
