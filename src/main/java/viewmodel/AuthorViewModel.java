/*
 * Holds the author name that ActivityAuthorBindingImpl observes and shows.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AuthorViewModel extends ViewModel {
    public MutableLiveData<String> authorName = new MutableLiveData<>();
}
