/*
 * Mirrors payment next-step values from the JavaScript engine's view model into LiveData fields
 * and widget models that the screen can bind to. getObservableIds registers a single map
 * subscription, and each time it fires, every entry that is present is routed to its own helper.
 * Plain strings are posted directly, logo names become drawables, the barcode map fills code,
 * display, label and visibility, and the two text entries go into the TextMessageViewModel
 * instances. Updates use postValue, so the callback need not run on the main thread, and observers
 * receive the values later.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel
import app.shared.core.feature.myo.ColorResources
import app.shared.core.feature.myo.ImageResources
import app.shared.core.ui.util.asMap as toJsonMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class MakePaymentNextStepViewObservable(private val context: Context, viewModel: JsEngineViewModel)
    : AbstractBaseObservable(viewModel) {

    private val mutableText = MutableLiveData("")
    val text: LiveData<String> = mutableText

    private val mutableLogo = MutableLiveData<Drawable>()
    val logo: LiveData<Drawable> = mutableLogo

    private val mutablePaymentDetails = MutableLiveData("")
    val paymentDetails: LiveData<String> = mutablePaymentDetails

    private val mutableCode = MutableLiveData("")
    val code: LiveData<String> = mutableCode

    private val mutableDisplay = MutableLiveData("")
    val display: LiveData<String> = mutableDisplay

    private val mutableLabel = MutableLiveData("")
    val label: LiveData<String> = mutableLabel

    /**
     * Starts as GONE, so the barcode fields stay hidden until a barcode map with a "hidden" flag
     * arrives.
     */
    private val mutableVisibility = MutableLiveData(View.GONE)
    val visibility: LiveData<Int> = mutableVisibility

    val postBillPayTextModel = TextMessageViewModel()
    val bPayTextModel = TextMessageViewModel()
    val closeButton = ActionHandler()

    /**
     * The !! makes a missing drawable throw a NullPointerException instead of posting null to
     * logo.
     */
    private fun loadDrawable(resourceId:Int) = ResourcesCompat.getDrawable(context.resources, resourceId, context.theme)!!

    private fun setHidden(hidden : Boolean) {
        if (hidden) {
            mutableVisibility.postValue(View.GONE)
        } else {
            mutableVisibility.postValue(View.VISIBLE)
        }
    }

    /**
     * Any name other than "POST_BILLPAY" or "BPAY" gets the card icon, so "CARD" and an unknown
     * value such as "CASH" look the same.
     */
    private fun setLogo(logo: String) {
        val drawable = when (logo) {
            "POST_BILLPAY" -> loadDrawable(ImageResources.post_billpay)
            "BPAY" -> loadDrawable(ImageResources.bpay)
            "CARD" -> loadDrawable(ImageResources.debit_credit_card_icon)
            else -> loadDrawable(ImageResources.debit_credit_card_icon)
        }

        mutableLogo.postValue(drawable)
    }

    /**
     * Each cast requires its key to be present with exactly that type. A missing key or a wrong
     * type throws partway through, which leaves the fields already posted updated and the rest
     * unchanged.
     */
    private fun applyButtonData(buttonData: Map<String, Any>) {
        mutableCode.postValue(buttonData["code"] as String)
        mutableDisplay.postValue(buttonData["display"] as String)
        mutableLabel.postValue(buttonData["label"] as String)
        setHidden(buttonData["hidden"] as Boolean)
    }

    private fun applyLogoAndText(data: Map<String, Any>) {
        setLogo(data["logo"] as String)
        mutableText.postValue(data["text"] as String)
    }

    /**
     * Keys on the left are local names and values on the right are engine paths. The callback gets
     * a map keyed by the local names, or null, in which case nothing is updated.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            this.viewModel.observeItemsInMap(hashMapOf("howToPayText" to "makePaymentVM.howToPayText",
                                                       "paymentDetails" to "makePaymentVM.paymentDetails",
                                                       "barcode" to "makePaymentVM.barcode",
                                                       "postBillPayText" to "makePaymentVM.postBillPayText",
                                                       "bPayText" to "makePaymentVM.bPayText",
                                                       "closeButton" to "makePaymentVM.closeButton")) { items ->
                items?.let { map ->
                    callIfNotNull(map["howToPayText"]?.toJsonMap()) {
                        applyLogoAndText(it)
                    }

                    // The safe cast skips a non-string value instead of throwing, unlike the hard
                    // casts inside applyButtonData.
                    callIfNotNull(map["paymentDetails"] as? String) {
                        mutablePaymentDetails.postValue(it)
                    }

                    callIfNotNull(map["barcode"]?.toJsonMap()) {
                        applyButtonData(it)
                    }

                    callIfNotNull(map["postBillPayText"] as? String) {
                        // The colour is resolved from resources on every callback, whereas
                        // bPayTextModel below is given 0 as its colour argument.
                        postBillPayTextModel.setLabelAndColour(it, this.context.resources.getColor(ColorResources.post_billpay_text))
                    }

                    callIfNotNull(map["bPayText"] as? String) {
                        bPayTextModel.setLabelAndColour(it, 0)
                    }

                    callIfNotNull(map["closeButton"]?.toJsonMap()) {
                        handleJavaScriptCallbackForButton(closeButton, it)
                    }
                }
            }
        )
    }
}
