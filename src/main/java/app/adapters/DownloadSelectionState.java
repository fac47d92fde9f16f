package app.adapters;

/**
 * The selection calls the list screens' handlers make on their adapter.
 */
public interface DownloadSelectionState {
	void setSelectionMode(boolean selectionMode);

	void setAllSelected(boolean allSelected);
}
