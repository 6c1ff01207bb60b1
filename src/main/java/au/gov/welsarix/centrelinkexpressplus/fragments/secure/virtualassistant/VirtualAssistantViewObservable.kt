package au.gov.welsarix.centrelinkexpressplus.fragments.secure.virtualassistant

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bridge.observer.JsObservable

/**
 * The assistant screen's three states: the bot's web view (first), an error text (second) and the
 * loading progress (third).
 */
class VirtualAssistantViewObservable(@Suppress("UNUSED_PARAMETER") context: Context) : JsObservable {

    private val firstVisibilityMutable = MutableLiveData(View.GONE)
    val firstVisibility: LiveData<Int> = firstVisibilityMutable
    private val secondVisibilityMutable = MutableLiveData(View.GONE)
    val secondVisibility: LiveData<Int> = secondVisibilityMutable
    private val thirdVisibilityMutable = MutableLiveData(View.VISIBLE)
    val thirdVisibility: LiveData<Int> = thirdVisibilityMutable
    private val errorTextMutable = MutableLiveData<String>()
    val errorText: LiveData<String> = errorTextMutable
    @Volatile
    private var secondVisible = false

    fun observe(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setFirstVisibility(visibility: Int) = firstVisibilityMutable.postValue(visibility)

    fun setThirdVisibility(visibility: Int) = thirdVisibilityMutable.postValue(visibility)

    fun isSecondVisible(): Boolean = secondVisible

    fun showError(text: String) {
        secondVisible = true
        errorTextMutable.postValue(text)
        secondVisibilityMutable.postValue(View.VISIBLE)
    }
}
