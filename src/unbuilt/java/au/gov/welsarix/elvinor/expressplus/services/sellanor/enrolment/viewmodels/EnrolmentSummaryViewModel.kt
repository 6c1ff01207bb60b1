/*
 * Receives enrolment-summary state from a JS bridge and exposes it to Android data binding. The
 * bridge writes to the annotated js* properties. Each non-null value is then moved onto
 * mainDispatcher inside the process lifecycle scope and copied into a backing property whose
 * setter raises a binding notification. Regular session groups are converted into
 * SessionGroupViewModels and handed to a SessionGroupAdapter. A stored declaration is posted as an
 * event when showDeclaration turns on. User actions on the confirm radio and the correct/incorrect
 * button are sent back to the bridge under the "dhs-ccs-enrolment" context.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.SessionGroupConverter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.JsBridgeLocator
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.adapters.SessionGroupAdapter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.events.ShowDeclarationEvent

import app.annotations.FieldDescription

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * mainDispatcher is the only dispatcher used for UI-facing writes. The coroutines run in the
 * process-wide lifecycle scope, so they are tied to the process lifecycle rather than to a screen.
 */
class EnrolmentSummaryViewModel(
    private val mainDispatcher: CoroutineDispatcher
) : BaseObservable() {

    @Bindable
    var hasCasualSessions: Boolean = false
        set(value) {
            // Each bindable setter here notifies unconditionally, even when the new value equals
            // the old one.
            field = value
            notifyPropertyChanged(208)
        }

    @Bindable
    var hasRegularSessions: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(212)
        }

    @Bindable
    var hasSessionData: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(213)
        }
    /**
     * Replaced wholesale from casualSessionGroup. While it is null, casualLabel is empty and
     * casualOnClick does nothing.
     */
    private var casualSession: SessionGroupViewModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(75)
        }

    /**
     * Setting the adapter pushes any regular sessions already converted, and the regularSessions
     * setter pushes into any adapter already set. The list therefore reaches the adapter whichever
     * of the two is assigned first.
     */
    var adapter: SessionGroupAdapter? = null
        set(value) {
            field = value
            regularSessions?.let { field?.setItems(it) }
        }

    private var regularSessions: List<SessionGroupViewModel>? = null
        private set(value) {
            field = value
            // The setter is only ever given a non-null list, so the adapter is always handed a
            // complete list.
            value?.let { adapter?.setItems(it) }
        }
    @Bindable
    var enrolmentStatus: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(178)
        }
    @Bindable
    var childName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(87)
        }
    /**
     * All six provider and enrolment-date fields notify the same id. A change to any one of them
     * raises that single shared notification.
     */
    private var providerName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(175)
        }
    private var providerType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(175)
        }
    private var providerAddress: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(175)
        }

    private var educatorName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(175)
        }

    private var enrolmentStartDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(175)
        }

    private var enrolmentEndDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(175)
        }

    /**
     * Holds the confirm choice; its state and its outgoing dispatch are driven through
     * jsConfirmInput.
     */
    @Bindable
    var correct = BooleanRadioModel()

    /**
     * A val, so updates from jsEnrolmentCorrectInCorrectButton change this one instance rather
     * than replacing it.
     */
    @get:Bindable
    val correctIncorrectButton = ButtonModel()

    // Posts the stored declaration when the JS state switches it on
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "showDeclaration")
    var jsShowDeclaration: Boolean? = false
        set(value) {
            // Null is ignored and a repeated value is dropped, so only a change can trigger a
            // post. For example, setting true twice posts once, while true, false, true posts
            // twice.
            if (value != null && value != field) {
                field = value
                if (value) {
                    // The declaration is read on the main dispatcher, after updates already queued
                    // there. If none is stored by then, nothing is posted, and a declaration
                    // arriving later does not post by itself.
                    ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                        declaration?.let {
                            JsBridgeLocator.holder.eventBus().post(ShowDeclarationEvent(it))
                        }
                    }
                }
            }
        }

    /**
     * Written only on mainDispatcher by jsDeclaration and read there by the jsShowDeclaration
     * coroutine, so both sides touch it from the same dispatcher.
     */
    private var declaration: Map<String, String>? = null

    fun casualOnClick() {
        casualSession?.onClick()
    }

    @get:Bindable
    val enrolmentDetails: SpannableStringBuilder
        get() {
            // Rebuilt on every read. It shows the provider name in bold, then each non-empty type,
            // educator and address on its own line, then a blank line, the start date and the end
            // date only if present. For example, name "A" and type "B" with the rest empty give
            // "A\nB\n\nEnrolment start date: ", with only "A" bold.
            val spanned = SpannableStringBuilder()
            SpannableString(providerName).also {
                // The bold span covers the whole provider name; an empty name yields a zero-length
                // span.
                it.setSpan(StyleSpan(Typeface.BOLD), 0, it.length, 0)
                spanned.append(it)
            }
            if (!TextUtils.isEmpty(providerType)) spanned.append("\n$providerType")
            if (!TextUtils.isEmpty(educatorName)) spanned.append("\n$educatorName")
            if (!TextUtils.isEmpty(providerAddress)) spanned.append("\n$providerAddress")
            spanned.append("\n\nEnrolment start date: $enrolmentStartDate")
            if (!TextUtils.isEmpty(enrolmentEndDate)) spanned.append("\nEnrolment end date: $enrolmentEndDate")
            return spanned
        }
    @get:Bindable
    val casualLabel: String
        get() = casualSession?.label ?: ""

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentCorrectInCorrectButton")
    var jsEnrolmentCorrectInCorrectButton: Map<String, Any>? = null
        set(value) {
            // The button is given the map and a callback that forwards whatever it passes back to
            // the bridge. The JS-side field itself is never stored.
            if (value != null) ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                this@EnrolmentSummaryViewModel.correctIncorrectButton.update(value) {
                    JsBridgeLocator.holder.jsBridge().dispatchAction("dhs-ccs-enrolment", it)
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(value) {
            // The public field changes at once, but the private copy read by the declaration post
            // changes only later on mainDispatcher. A null value leaves both unchanged.
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    declaration = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.confirmInput")
    var jsConfirmInput: Map<String, Any>? = null
        set(value) {
            // The radio model applies the incoming map. Through the callback, it sends the chosen
            // JS method and selection back over the bridge.
            if (value != null) ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                this@EnrolmentSummaryViewModel.correct.applyInput(value) { jsMethod, selected ->
                    JsBridgeLocator.holder.jsBridge().dispatchAction("dhs-ccs-enrolment", jsMethod, selected)
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.childName")
    var jsChildName: String? = null
        set(value) {
            // Like each string and flag setter below, this ignores null and records the js field
            // immediately. The bindable property is updated later on mainDispatcher, so its
            // notification fires there.
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    this@EnrolmentSummaryViewModel.childName = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.providerName")
    var jsProviderName: String? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    providerName = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.providerType")
    var jsProviderType: String? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    providerType = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.providerAddress")
    var jsProviderAddress: String? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    providerAddress = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.educatorName")
    var jsEducatorName: String? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    educatorName = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentStartDate")
    var jsEnrolmentStartDate: String? = null
        set(value) {
            // An empty start date is still stored, and enrolmentDetails then shows the "Enrolment
            // start date:" label with nothing after it.
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    enrolmentStartDate = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentStatus")
    var jsEnrolmentStatus: String? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    enrolmentStatus = value
                }
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.enrolmentEndDate")
    var jsEnrolmentEndDate: String? = null
        set(value) {
            // An empty end date is stored like any other, and enrolmentDetails then leaves out the
            // end-date line entirely.
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    enrolmentEndDate = value
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.hasCasualSessions")
    var jsHasCasualSession: Boolean? = null
        set(value) {
            // The three session flags follow the same pattern: non-null values are queued onto
            // mainDispatcher and then set the bindable flag.
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    hasCasualSessions = value
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.hasRegularSessions")
    var jsHasRegularSessions: Boolean? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    hasRegularSessions = value
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.hasSessionData")
    var jsHasSessionData: Boolean? = null
        set(value) {
            if (value != null) {
                field = value
                ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                    hasSessionData = value
                }
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.casualSessionGroup")
    var casualSessionGroup: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            // A new SessionGroupViewModel is built on mainDispatcher for each non-null map,
            // replacing any previous casual group.
            ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                casualSession = SessionGroupViewModel(value, true)
            }
        }
    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.regularSessionGroups")
    var jsRegularSessions: ArrayList<Any>? = null
        set(value) {
            if (value == null) return
            field = value
            // Each session group is converted off the main thread and indexed by position
            val regularSessions = ArrayList<SessionGroupViewModel>()
            // The index is the element's position in the incoming list; for example, the third
            // element gets 2. SessionGroupConverter runs on whatever thread calls this setter,
            // before the hop to mainDispatcher.
            value.forEachIndexed { index, data ->
                regularSessions.add(
                    SessionGroupViewModel(
                        SessionGroupConverter.convert(data),
                        index
                    )
                )
            }
            // Only the finished list is published on mainDispatcher, where its setter pushes it
            // into the adapter if one is attached.
            ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                this@EnrolmentSummaryViewModel.regularSessions = regularSessions
            }
        }
}
