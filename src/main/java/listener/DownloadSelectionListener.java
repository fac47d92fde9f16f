/*
 * Receives the selected download count and whether selection mode is on.
 */
package listener;

public interface DownloadSelectionListener {
    void onSelectionChanged(int selected, boolean selectionMode);
}
