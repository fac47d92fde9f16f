/*
 * A ViewModel with no fields or methods of its own.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public class DownloadViewModel extends ViewModel {
}
