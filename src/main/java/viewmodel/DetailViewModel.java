/*
 * Holds the face and the favourite flag that ActivityDetailBindingImpl observes, plus a reference
 * to the shared ApiClient.api for making API calls.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravovex.mibdsx.repository.ApiCalls;
import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.Face;

public class DetailViewModel extends ViewModel {
    public MutableLiveData<Face> face = new MutableLiveData<>();
    public MutableLiveData<Boolean> favorite = new MutableLiveData<>();
    public ApiCalls api = ApiClient.api;
}
