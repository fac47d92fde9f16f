package listener;

/**
 * Marks the screen a storage request reports back to.
 */
public interface DetailView {
}
