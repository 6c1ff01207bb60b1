/*
 * Feeds the before-you-begin screen from observed data. getObservableIds registers one map
 * observation. Its callback posts the formatted text into LiveData and hands the nextButton map,
 * together with the next-button model, to the base class's button handler.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.beforeyoubegin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel
import app.mapping.asMutableMap

class BeforeYouBeginObservable(
    private val ppeViewModel: PpeViewModel
) : AbstractBaseObservable(ppeViewModel) {

    /**
     * This holder is private and mutable; the layout sees it only through the read-only
     * beforeYouBeginText.
     */
    private val beforeYouBeginTextLiveData = MutableLiveData<CharSequence>()
    val beforeYouBeginText: LiveData<CharSequence>
        get() = beforeYouBeginTextLiveData

    val nextButtonObservable = ButtonModel()

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "beforeYouBeginText" to "beforeYouBeginText",
                    "nextButton" to "nextButton"
                )
            ) { observeDataResult ->
                setBeforeYouBeginText(observeDataResult?.get("beforeYouBeginText") as? String)
                // If observeDataResult or its nextButton entry is null, null is passed on as the
                // map.
                handleJavaScriptCallbackForButtonDispatchAction(nextButtonObservable, observeDataResult?.get("nextButton")?.asMutableMap(), 314)
            }
        )
    }

    private fun setBeforeYouBeginText(beforeYouBeginText: String?) {
        // Null or non-String text is ignored, because as? yields null, so the LiveData keeps its
        // last posted value.
        beforeYouBeginText ?: return
        beforeYouBeginTextLiveData.postValue(ppeViewModel.formatText(beforeYouBeginText))
    }
}
