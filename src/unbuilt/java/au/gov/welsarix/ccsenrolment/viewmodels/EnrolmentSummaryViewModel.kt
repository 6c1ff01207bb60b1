/*
 * Mirrors enrolment state pushed from a JavaScript store into Android data-binding properties.
 * Each @JsBinding setter ignores null and posts the non-null value to the UI dispatcher with
 * async(UI), where a backing property stores it and calls notifyPropertyChanged. Provider,
 * educator and date fields all notify enrolmentDetails, which is rebuilt as styled text on every
 * read. Regular session groups reach the SessionGroupAdapter whichever of the two arrives first,
 * and the showDeclaration flag posts a bus event carrying the last declaration map.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

import au.gov.welsarix.ccsenrolment.AppComponent
import au.gov.welsarix.ccsenrolment.BR
import au.gov.welsarix.ccsenrolment.EnrolmentMapper
import au.gov.welsarix.ccsenrolment.adapters.SessionGroupAdapter
import au.gov.welsarix.ccsenrolment.events.ShowDeclarationEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.confirmation.ConfirmationModel

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async

class EnrolmentSummaryViewModel:BaseObservable(){

    /**
     * Written only on the UI dispatcher by jsDeclaration and read when showDeclaration turns true;
     * while it is still null, no declaration event is posted.
     */
    private var declaration:Map<String,String>?=null

    @Bindable
    var hasSessionData = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasSessionData)
        }
    @Bindable var hasRegularSessions = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasRegularSessions)
        }
    @Bindable var hasCasualSessions = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasCasualSessions)
        }

    /**
     * Notifies casualLabel rather than its own id, so the bound label re-reads getCasualLabel
     * whenever the group is replaced.
     */
    private  var casualSession : SessionGroupViewModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.casualLabel)
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.casualSessionGroup")
    var casualSessionGroup : Map<String,Any>? = null
        set(value) {
            // Each non-null map builds a fresh SessionGroupViewModel flagged true and replaces the
            // current casual group on the UI thread; a null push leaves the current group in
            // place.
            if(value != null){
                async(UI){
                    casualSession = SessionGroupViewModel(value, true)
                }
            }
        }

    /**
     * Feeds the map into the existing ConfirmationModel with a callback that sends each (jsMethod,
     * checked) pair back to the same store namespace as an action.
     */
    private fun setCorrectInput(value:Map<String,Any>?){
        if(value!=null) {
            correct.setJsVal(value) { jsMethod, checked ->
                AppComponent.getJsS().dispatchAction("dhs-ccs-enrolment", jsMethod, checked)
            }
        }
    }

    @Bindable
    var childName = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.childName)
        }

        

    /**
     * This field and the five below it notify enrolmentDetails instead of their own ids, because
     * only the combined text is bound.
     */
    private var providerName = ""

        set(value) {
            field = value
            notifyPropertyChanged(BR.enrolmentDetails)
        }

    private var providerType = ""

        set(value) {
            field = value
            notifyPropertyChanged(BR.enrolmentDetails)
        }

    private var providerAddress = ""

        set(value) {
            field = value
            notifyPropertyChanged(BR.enrolmentDetails)
        }

    private var educatorName = ""

        set(value) {
            field = value
            notifyPropertyChanged(BR.enrolmentDetails)
        }

    private var enrolmentStartDate = ""

        set(value) {
            field = value
            notifyPropertyChanged(BR.enrolmentDetails)
        }

    private var enrolmentEndDate = ""

        set(value) {
            field = value
            notifyPropertyChanged(BR.enrolmentDetails)
        }

    private var correctInput : Map<String,Any>?=null
        
        

    /**
     * setCorrectInput updates this instance through setJsVal instead of replacing it.
     */
    @Bindable
    var correct: ConfirmationModel = ConfirmationModel()


    var adapter: SessionGroupAdapter? = null
        set(value) {
            field = value
            // Whichever of adapter and regularSessions is set second pushes the items, so their
            // arrival order does not matter; setting the adapter to null leaves the items as they
            // are.
            regularSessions?.let{value?.setItems(it)}
        }

    private var regularSessions:List<SessionGroupViewModel>? = null
        set(value) {
            field = value
            // A null list does not clear the adapter's current items.
            value?.let{adapter?.setItems(value)}
        }

    @JsBinding("dhs-ccs-enrolment", "declaration")
    var jsDeclaration:Map<String,String>? = null
        set(value) {
            if(value != null){
                async(UI){
                    declaration = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.hasSessionData")
    var jsHasSessionData : Boolean? = null
        set(value) {
            if(value != null){
                async(UI){
                    hasSessionData = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.hasRegularSessions")
    var jsHasRegularSessions : Boolean? = null
        set(value) {
            if(value != null){
                async(UI){
                    hasRegularSessions = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.hasCasualSessions")
    var jsHasCasualSession : Boolean? = null
        set(value) {
            if(value != null){
                async(UI){
                    hasCasualSessions = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.regularSessionGroups")
    var jsRegularSessions : ArrayList<Any>? = null
        set(value) {
            if(value != null){
                // The list is built on the calling thread, and only the finished list is handed to
                // the UI thread. Each raw item is mapped and tagged with its zero-based position,
                // so three groups get indexes 0, 1 and 2.
                val regSes = ArrayList<SessionGroupViewModel>()
                var index = 0
                for(item in value) {
                    regSes.add(SessionGroupViewModel(EnrolmentMapper.mapSessionGroup(item),
                            index++))
                }
                async(UI){
                    regularSessions = regSes
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "showDeclaration")
    var jsShowDeclaration : Boolean? = false
    set(value){
        // Post the declaration event only when the flag changes to true
        if(value != null){
            // The field is updated on the calling thread before the UI post, so a repeated true is
            // dropped. For example, pushes of true, true, false, true post two events, and an
            // initial false does nothing because the field starts as false.
            if(value != field) {
                field = value
                if (value) {
                    // Queued behind any declaration assignment already posted to UI.
                    async(UI){
                        // If no declaration has arrived by the time this runs, nothing is posted,
                        // and the flag stays true until a false push re-arms it.
                        declaration?.let{AppComponent.getBus().post(ShowDeclarationEvent(it))}
                    }
                }
            }
        }
    }

    @JsBinding("dhs-ccs-enrolment", "stateVm.childName")
    var jsChildName: String? = null
        set(value) {
            if (value != null) {
                async(UI){
                    childName = value
                }
            }
        }

    @Bindable
    fun getEnrolmentDetails(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()

        val ss1 = SpannableString(providerName)
        // The bold span covers exactly the name, so it has zero length when the name is empty.
        ss1.setSpan(StyleSpan(Typeface.BOLD), 0, ss1.length, 0)
        ssb.append(ss1)
        if(!TextUtils.isEmpty(providerType)) {
            ssb.append("\n" + providerType)
        }
        if(!TextUtils.isEmpty(educatorName)) {
            ssb.append("\n" + educatorName)
        }
        if(!TextUtils.isEmpty(providerAddress)) {
            ssb.append("\n" + providerAddress)
        }
        ssb.append("\n\nEnrolment start date: " + enrolmentStartDate)
        if(!TextUtils.isEmpty(enrolmentEndDate)) {
            ssb.append("\nEnrolment end date: " + enrolmentEndDate)
        }
        return ssb
    }

    @Bindable
    fun getCasualLabel(): String {
        casualSession?.let{ss ->
            ss.label?.let{
                return it
            }
        }
        return ""
    }

    fun casualOnClick() {
        // Does nothing before the first casual group arrives.
        casualSession?.let{
            it.onClick()
        }
    }

    @JsBinding("dhs-ccs-enrolment", "stateVm.confirmInput")
    var jsConfirmInput: Map<String,Any>? = null
        set(value) {
            if (value != null) {
                async(UI){
                    // Runs on the UI thread, so the ConfirmationModel is only changed there.
                    setCorrectInput(value)
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.providerName")
    var jsProviderName : String? = null
        set(value) {
            if(value!=null) {
                async(UI){
                    providerName = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.providerType")
    var jsProviderType : String? = null
        set(value) {
            if(value!=null) {
                async(UI){
                    providerType = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.providerAddress")
    var jsProviderAddress : String? = null
        set(value) {
            if(value!=null) {
                async(UI){
                    providerAddress = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.educatorName")
    var jsEducatorName : String? = null
        set(value) {
            if(value!=null) {
                async(UI){
                    educatorName = value
                }
            }
        }

    @JsBinding("dhs-ccs-enrolment", "stateVm.enrolmentStartDate")
    var jsEnrolmentStartDate : String? = null
        set(value) {
            if(value!=null) {
                async(UI){
                    enrolmentStartDate = value
                }
            }
        }

    /**
     * An empty end date is stored and simply omits the end-date line from enrolmentDetails.
     */
    @JsBinding("dhs-ccs-enrolment", "stateVm.enrolmentEndDate")
    var jsEnrolmentEndDate : String? = null
        set(value) {
            if(value!=null) {
                async(UI){
                    enrolmentEndDate = value
                }
            }
        }

}
