package app.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/********************************
 * View Model class for passing a selected Uri
 *
 **********************************/
class UriViewModel() : ViewModel() {
    private val mutableUriLiveData = MutableLiveData<Uri?>()
    val uriLiveData: LiveData<Uri?> = mutableUriLiveData

    // Currently selected Uri
    var selectedUri: Uri? = null

    /**
     * Post selected Uri to LiveData
     * @param uri
     */
    fun postUri(uri: Uri?) {
        // postValue hands the Uri to the main thread later, so several posts before it runs
        // deliver only the last one. selectedUri is not changed here.
        mutableUriLiveData.postValue(uri)
    }
}
