/*
 * Base for overlay warning screens: it holds the formatted warning body as LiveData. It also
 * exposes the underlying MutableLiveData so subclasses can post to it. Subclasses supply the
 * primary action and the button label.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

abstract class ServiceWarningPresentationModel(val context: Context) :  CommonContextPM(context) {

    private val _liveWarningBodyContent = MutableLiveData<Spanned>()
    val liveWarningBodyContent: LiveData<Spanned> = _liveWarningBodyContent

    val mutableWarningBodyContent: MutableLiveData<Spanned>
        get() = _liveWarningBodyContent

    open var warningBodyContent: Spanned? = null

    abstract fun performPrimaryAction()

    abstract fun getButtonLabel(): String?
}
