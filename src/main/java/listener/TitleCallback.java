/*
 * Receives a new title string to show.
 */
package listener;

public interface TitleCallback {
    void updateTitle(String title);
}
