/*
 * Turns string state values, bound with @JsBinding to paths in the "dhs-ccs-cta" context, into the
 * screen, navigation bar layout, heading and help text of a multi-step flow hosted by one
 * activity. The ctaState setter chooses a domain (CTA, FIE, CSD, grandparents or activity test),
 * and each domain's own state setter takes effect only while that domain is active. Every accepted
 * change goes through updateState, which records the enum value in currentState and then, on the
 * main dispatcher, posts a TransitionToViewEvent carrying a newly built view and notifies the
 * navigationXml and heading bindings. The view factory, navigationXml and heading each switch on
 * the same currentState and throw for a state they do not list, while the help-path lookup falls
 * back to a generic path. Progress flags from the active domain are forwarded to the single bound
 * progressVisible.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.main.JsEngineHolder
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.util.Log
import android.view.ViewGroup
import au.gov.welsarix.ccscalltoaction.ActState
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.ccscalltoaction.CcsCallToActionActivity
import au.gov.welsarix.ccscalltoaction.CsdState
import au.gov.welsarix.ccscalltoaction.Domain
import au.gov.welsarix.ccscalltoaction.FieState
import au.gov.welsarix.ccscalltoaction.GnpState
import au.gov.welsarix.ccscalltoaction.ResourceIds
import au.gov.welsarix.ccscalltoaction.State
import au.gov.welsarix.ccscalltoaction.events.TransitionToViewEvent
import au.gov.welsarix.ccscalltoaction.views.ActActivityDetailsView
import au.gov.welsarix.ccscalltoaction.views.ActCurrentActivitiesView
import au.gov.welsarix.ccscalltoaction.views.ActOtherCircumstancesView
import au.gov.welsarix.ccscalltoaction.views.ActRemoveActivityView
import au.gov.welsarix.ccscalltoaction.views.ActSummaryView
import au.gov.welsarix.ccscalltoaction.views.CsdDetailsView
import au.gov.welsarix.ccscalltoaction.views.CsdSummaryView
import au.gov.welsarix.ccscalltoaction.views.DashboardView
import au.gov.welsarix.ccscalltoaction.views.EnrSummaryView
import au.gov.welsarix.ccscalltoaction.views.FieEditView
import au.gov.welsarix.ccscalltoaction.views.FieInputView
import au.gov.welsarix.ccscalltoaction.views.FieReasonView
import au.gov.welsarix.ccscalltoaction.views.FieSummaryView
import au.gov.welsarix.ccscalltoaction.views.GnpGrandchildView
import au.gov.welsarix.ccscalltoaction.views.GnpSummaryView
import au.gov.welsarix.ccscalltoaction.views.InitialisingView
import au.gov.welsarix.ccscalltoaction.views.NextStepsView
import au.gov.welsarix.ccscalltoaction.views.ReceiptView
import au.gov.welsarix.ccscalltoaction.views.ReviewView
import au.gov.welsarix.ccscalltoaction.views.TfnView
import au.gov.welsarix.widget.HelpDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch


/**
 * Serves one CcsCallToActionActivity, which it uses as the parent of each built view and as the
 * Context for string lookups and the help dialog.
 */
class CcsCallToActionViewModel
    (private val ctaActivity: CcsCallToActionActivity) : BaseObservable()
{
    private val tag = "CTA_ViewModel"

    // Holds a constant of whichever enum the active domain uses (State, FieState, CsdState,
    // GnpState or ActState), hence the Any? type; constants of different enum classes never
    // compare equal, so a domain switch always counts as a change in updateState.
    private var currentState: Any? = State.INITIALISING
    // Last parsed value of each state string; the sub-domain values are updated even while another
    // domain is active, but only the active domain's value is passed on to updateState.
    private var ctaStateEnum: State = State.INITIALISING
    private var fieStateEnum: FieState = FieState.INITIAL
    private var csdStateEnum: CsdState = CsdState.INITIALISING
    private var gnpStateEnum: GnpState = GnpState.INITIALISING
    private var actStateEnum: ActState = ActState.INITIALISING

    // track domain to avoid receiving state notifications from more than one domain at a 
    // time
    private var domain: Domain = Domain.CTA

    // Read only by navigationXml for FieState.EDIT; assigning it sends no binding notification, so
    // the choice shows the next time navigationXml is re-read, such as after a state change.
    var canImportCalculatorData: Boolean = false
    //true = user will see a ui option to import family income estimate calculator data


    // main activity
    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "isLoading")
    var progressVisible: Boolean? = false
        set(value) {
            // A null from the binding is stored as false, so the bound property always holds a
            // definite value; the log line shows the raw value, which may be null.
            field = value ?: false
            Log.d( tag, "progressVisible: ${value}" )
            notifyPropertyChanged( BindingIds.progressVisible )
        }

    // fie
    @JsBinding(context = "dhs-ccs-cta", spec = "fie.loading")
    var fieProgressVisible: Boolean? = false
        set(value) {
            // The raw value, null included, is kept here; only non-null values are forwarded to
            // progressVisible, and only while the FIE domain is active, so a loading flag from an
            // inactive domain cannot toggle the shared indicator.
            field = value
            if( domain == Domain.FIE && value != null ) {
                progressVisible = value
            }
        }

    // child schooling details
    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "csd.loading")
    var csdProgressVisible: Boolean? = false
        set(value) {
            // Same forwarding rule as fieProgressVisible, applied to the CSD domain.
            field = value
            if( domain == Domain.CSD && value != null ) {
                progressVisible = value
            }
        }


    // Top-level flow state; any non-null string assigned here must be the name of a State
    // constant.
    @JsBinding(context = "dhs-ccs-cta", spec = "state")
    var ctaState : String? = ctaStateEnum.toString()
        set(value) {
            // Null and repeated values are ignored, so sending the current state again does not
            // rebuild the screen.
            if( value != null && value != field ) {
                Log.i( tag, "CTA state changed to ${value}" )
                field           = value
                // State.valueOf throws IllegalArgumentException when the string names no State
                // constant; by then field already holds the new string.
                ctaStateEnum    = State.valueOf( field!! )
                Log.d( tag, "CTA state: ${ctaStateEnum}" )

                // Entering a sub-domain always starts at that domain's SUMMARY screen, whatever
                // its own state property last held; e.g. ctaState "FIE" gives domain FIE and
                // currentState FieState.SUMMARY, and a later fieState "EDIT" moves to
                // FieState.EDIT.
                when( ctaStateEnum ) {
                    State.FIE           -> {
                        Log.d( tag, "Transitioning to FIE domain..." )
                        domain = Domain.FIE
                        updateState( FieState.SUMMARY )
                    }
                    State.CSD           -> {
                        Log.d( tag, "Transitioning to CSD domain..." )
                        domain = Domain.CSD
                        updateState( CsdState.SUMMARY )
                    }
                    State.GRANDPARENTS  -> {
                        Log.d( tag, "Transitioning to GNP domain..." )
                        domain = Domain.GRANDPARENTS
                        updateState( GnpState.SUMMARY )
                    }
                    State.ACTIVITY_TEST -> {
                        Log.d( tag, "Transitioning to ACT domain..." )
                        domain = Domain.ACTIVITY_TEST
                        updateState( ActState.SUMMARY )
                    }
                    else                -> {
                        // Any other State value, such as DASHBOARD or ENROLMENTS, returns control
                        // to the CTA domain, after which sub-domain state strings no longer drive
                        // the screen.
                        if( domain != Domain.CTA ) {
                            Log.d( tag, "Transitioning to CTA domain..." )
                            domain = Domain.CTA
                        }
                    }
                }
                // Checked after the when so that only CTA-domain states reach updateState here;
                // each sub-domain branch has already pushed its SUMMARY state.
                if( domain == Domain.CTA ) {
                    updateState( ctaStateEnum )
                }
            }
        }

    // fie
    @JsBinding(context = "dhs-ccs-cta", spec = "fie.state")
    var fieState : String? = FieState.SUMMARY.name
        set(value) {
            // Each sub-domain setter stores and parses its value at any time, but calls
            // updateState only while its domain is active; a value equal to the last stored one is
            // ignored, even if the domain has been left and entered again since it was stored.
            if( value != null && value != field ) {
                Log.d( tag, "FIE state changed to ${value}" )
                field           = value
                // FieState.valueOf throws IllegalArgumentException for a string that names no
                // FieState constant.
                fieStateEnum    = FieState.valueOf( field!! )
                Log.d( tag, "FIE state: ${fieStateEnum}" )
                if( domain == Domain.FIE ) {
                    updateState( fieStateEnum )
                }
            }
        }

    // child schooling details
    @JsBinding(context = "dhs-ccs-cta", spec = "csd.state")
    var csdState : String? = CsdState.SUMMARY.name
        set(value) {
            // Same store-always, apply-when-active rule as fieState; only Domain.CSD lets the
            // parsed CsdState reach updateState.
            if( value != null && value != field ) {
                Log.d( tag, "CSD state changed to ${value}" )
                field           = value
                csdStateEnum    = CsdState.valueOf( field!! )
                Log.d( tag, "CSD state: ${csdStateEnum}" )
                if( domain == Domain.CSD ) {
                    updateState( csdStateEnum )
                }
            }
        }

    // grandparents
    @JsBinding(context = "dhs-ccs-cta", spec = "gnp.state")
    var gnpState : String? = GnpState.SUMMARY.name
        set(value) {
            // Same rule as fieState; only Domain.GRANDPARENTS lets the parsed GnpState reach
            // updateState.
            if( value != null && value != field ) {
                Log.d( tag, "GNP state changed to ${value}" )
                field           = value
                gnpStateEnum    = GnpState.valueOf( field!! )
                Log.d( tag, "GNP state: ${gnpStateEnum}" )
                if( domain == Domain.GRANDPARENTS ) {
                    updateState( gnpStateEnum )
                }
            }
        }

    // activity-test
    @JsBinding(context = "dhs-ccs-cta", spec = "act.state")
    var actState : String? = ActState.SUMMARY.name
        set(value) {
            // Same rule as fieState; only Domain.ACTIVITY_TEST lets the parsed ActState reach
            // updateState.
            if( value != null && value != field ) {
                Log.d( tag, "ACT state changed to ${value}" )
                field           = value
                actStateEnum    = ActState.valueOf( field!! )
                Log.d( tag, "ACT state: ${actStateEnum}" )
                if( domain == Domain.ACTIVITY_TEST ) {
                    updateState( actStateEnum )
                }
            }
        }

    // activity-test
    @JsBinding(context = "dhs-ccs-cta", spec = "act.showDoneButton")
    var actSubmit : Boolean? = false
        set(value) {
            // The value is stored in every domain, so it is already in place when the
            // activity-test domain is entered; the refresh below happens only while that domain is
            // active.
            if( value != null && value != field ) {
                field = value
                if( domain == Domain.ACTIVITY_TEST ) {
                    // No view is rebuilt here; only the navigation layout is re-read, and
                    // actSubmit affects it only for ActState.SUMMARY.
                    notifyPropertyChanged( BindingIds.navigationXml )
                }
            }
        }


    // Every screen change goes through here; the comparison uses equals, so repeating the current
    // enum value does nothing.
    private fun updateState( newState: Any? ) {
        if( currentState == newState ) {
            Log.d( tag, "Ignoring state change to ${newState} as we're already in that state." )
        }
        else {
            Log.d( tag, "Transitioning to new state ${newState}" )
            // currentState is set right away, before the coroutine runs, so a second call made
            // before the first coroutine starts compares against the new value.
            currentState = newState
            // dispatch to event bus
            GlobalScope.launch( Dispatchers.Main ) {
                // Runs on Dispatchers.Main, so the view is built and bindings are notified on the
                // Android main thread; the block reads currentState when it runs, so if two
                // transitions are queued, both coroutines show the later state.
                getViewToBeDisplayed()?.let { TransitionToViewEvent( it ).post() }
                notifyPropertyChanged( BindingIds.navigationXml )
                notifyPropertyChanged( BindingIds.heading )
            }
        }
    }


    // Builds a new view and a new view model for currentState on every call, so no screen instance
    // is reused between visits; the initialising state of each domain reuses InitialisingView
    // bound to this view model.
    private fun getViewToBeDisplayed() : ViewGroup {
        val vg: ViewGroup

        // configure appropriate view
        when( currentState ) {

            // cta states
            State.INITIALISING              -> vg = InitialisingView( ctaActivity, this )
            State.DASHBOARD                 -> vg = DashboardView( ctaActivity, DashboardViewModel() )
            State.TFN                       -> vg = TfnView( ctaActivity, TfnViewModel() )
            State.REVIEW                    -> vg = ReviewView( ctaActivity, ReviewViewModel( ctaActivity ) )
            State.NEXT_STEPS                -> vg = NextStepsView( ctaActivity, NextStepsViewModel() )
            State.RECEIPT                   -> vg = ReceiptView( ctaActivity, ReceiptViewModel() )

            // family income estimate
            FieState.INITIAL                -> vg = InitialisingView( ctaActivity, this )
            FieState.SUMMARY                -> vg = FieSummaryView( ctaActivity, FieSummaryViewModel() )
            FieState.EDIT                   -> vg = FieEditView( ctaActivity, FieEditViewModel() )
            FieState.INPUT                  -> vg = FieInputView( ctaActivity, FieInputViewModel() )
            FieState.REASON_DECREASED       -> vg = FieReasonView( ctaActivity, FieReasonViewModel() )

            // grandparents
            GnpState.INITIALISING           -> vg = InitialisingView( ctaActivity, this )
            GnpState.SUMMARY                -> vg = GnpSummaryView( ctaActivity, GnpSummaryViewModel() )
            GnpState.GRANDCHILD             -> vg = GnpGrandchildView( ctaActivity, GnpGrandchildViewModel() )

            // child schooling details
            CsdState.INITIALISING           -> vg = InitialisingView( ctaActivity, this )
            CsdState.SUMMARY                -> vg = CsdSummaryView( ctaActivity, CsdSummaryViewModel() )
            // Some view models take the activity as a Context; the cast only widens the declared
            // type.
            CsdState.COURSE_DETAILS         -> vg = CsdDetailsView( ctaActivity, CsdDetailsViewModel( ctaActivity as Context ) )

            // child schooling enrolments
            State.ENROLMENTS                -> vg = EnrSummaryView( ctaActivity, EnrSummaryViewModel() )

            // activity test
            ActState.INITIALISING           -> vg = InitialisingView( ctaActivity, this )
            ActState.SUMMARY                -> vg = ActSummaryView( ctaActivity, ActSummaryViewModel() )
            ActState.CURRENT_ACTIVITIES     -> vg = ActCurrentActivitiesView( ctaActivity, ActCurrentActivitiesViewModel( ctaActivity ) )
            ActState.ACTIVITY_DETAILS       -> vg = ActActivityDetailsView( ctaActivity, ActActivityDetailsViewModel( ctaActivity as Context ) )
            ActState.REMOVE                 -> vg = ActRemoveActivityView( ctaActivity, ActRemoveActivityViewModel( ctaActivity as Context ) )
            // Both circumstance states build the same view type with a fresh view model, and the
            // navigation, heading and help lookups below also treat them alike.
            ActState.YOUR_CIRCUMSTANCES     -> vg = ActOtherCircumstancesView( ctaActivity, ActOtherCircumstancesViewModel() )
            ActState.PARTNERS_CIRCUMSTANCES -> vg = ActOtherCircumstancesView( ctaActivity, ActOtherCircumstancesViewModel() )

            else -> {
                // Reached for any unlisted state, e.g. a State constant other than the seven CTA
                // ones mapped here; it is thrown inside the coroutine launched by updateState.
                throw RuntimeException( "View not configured for ${currentState}" )
            }
        }
        return vg
    }

    /** Navigation resource id for the current state */
    @get:Bindable
    val navigationXml: Int
        get() {
            // Re-read by data binding after each notification from updateState or actSubmit; it
            // must cover the same states as getViewToBeDisplayed, or the getter throws.
            return when( currentState ) {
                // cta states
                State.INITIALISING              -> ResourceIds.navigation.cta_navigation
                State.DASHBOARD                 -> ResourceIds.navigation.cta_navigation_back_done
                State.TFN                       -> ResourceIds.navigation.cta_navigation_cancel_done
                State.REVIEW                    -> ResourceIds.navigation.cta_navigation_back_done
                State.NEXT_STEPS                -> ResourceIds.navigation.cta_navigation_back
                State.RECEIPT                   -> ResourceIds.navigation.cta_navigation

                // family income estimate
                FieState.INITIAL                -> ResourceIds.navigation.cta_navigation
                FieState.SUMMARY                -> ResourceIds.navigation.fie_navigation_summary
                // The edit screen's layout depends on canImportCalculatorData: true selects the
                // layout with the import option, false the plain edit layout.
                FieState.EDIT                   -> {
                    if( canImportCalculatorData )
                    ResourceIds.navigation.fie_navigation_edit_income_with_import
                    else
                    ResourceIds.navigation.fie_navigation_edit_income
                }
                FieState.INPUT                  -> ResourceIds.navigation.fie_navigation_input
                FieState.REASON_DECREASED       -> ResourceIds.navigation.fie_navigation_select_reason

                // grandparents
                GnpState.INITIALISING           -> ResourceIds.navigation.cta_navigation
                GnpState.SUMMARY                -> ResourceIds.navigation.cta_navigation_back_done
                GnpState.GRANDCHILD             -> ResourceIds.navigation.cta_navigation_cancel_done

                // child schooling details
                CsdState.INITIALISING           -> ResourceIds.navigation.cta_navigation
                CsdState.SUMMARY                -> ResourceIds.navigation.cta_navigation_back_done
                CsdState.COURSE_DETAILS         -> ResourceIds.navigation.cta_navigation_cancel_done

                // child schooling enrolments
                State.ENROLMENTS                -> ResourceIds.navigation.cta_navigation_cancel_done

                // activity test
                ActState.INITIALISING           -> ResourceIds.navigation.cta_navigation
                // A null actSubmit counts as false; true selects the back-and-done layout,
                // otherwise only back is offered.
                ActState.SUMMARY                -> {
                    if( actSubmit ?: false )
                        ResourceIds.navigation.cta_navigation_back_done
                    else
                        ResourceIds.navigation.cta_navigation_back
                }
                ActState.CURRENT_ACTIVITIES     -> ResourceIds.navigation.cta_navigation_back_done_add
                ActState.ACTIVITY_DETAILS       -> ResourceIds.navigation.cta_navigation_cancel_done
                ActState.REMOVE                 -> ResourceIds.navigation.cta_navigation_cancel_done
                ActState.YOUR_CIRCUMSTANCES     -> ResourceIds.navigation.cta_navigation_back_done
                ActState.PARTNERS_CIRCUMSTANCES -> ResourceIds.navigation.cta_navigation_back_done

                else -> {
                    throw RuntimeException( "NavigationXml not configured for ${currentState}" )
                }
            }
        }

    /** Heading text for the current state */
    @get:Bindable
    val heading: String
        get() {
            // Resolves a string resource through the activity for each state; several states
            // across domains share the generic transition heading.
            return when( currentState ) {

                // cta states
                State.INITIALISING              -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                State.DASHBOARD                 -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                State.TFN                       -> ctaActivity.getString( ResourceIds.string.cta_tax_file_number_heading )
                State.REVIEW                    -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                State.NEXT_STEPS                -> ctaActivity.getString( ResourceIds.string.cta_document_upload )
                State.RECEIPT                   -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )

                // family income estimate
                FieState.INITIAL                -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                FieState.SUMMARY                -> ctaActivity.getString( ResourceIds.string.cta_fie_app_name )
                FieState.EDIT                   -> ctaActivity.getString( ResourceIds.string.cta_fie_update_family_income_estimate )
                FieState.INPUT                  -> ctaActivity.getString( ResourceIds.string.cta_fie_app_name )
                FieState.REASON_DECREASED       -> ctaActivity.getString( ResourceIds.string.cta_fie_app_name )

                // grandparents
                GnpState.INITIALISING           -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                GnpState.SUMMARY                -> ctaActivity.getString( ResourceIds.string.cta_grandparents )
                GnpState.GRANDCHILD             -> ctaActivity.getString( ResourceIds.string.cta_grandparents )

                // child schooling details
                CsdState.INITIALISING           -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                CsdState.SUMMARY                -> ctaActivity.getString( ResourceIds.string.cta_child_schooling_details)
                CsdState.COURSE_DETAILS         -> ctaActivity.getString( ResourceIds.string.cta_child_schooling_details )

                // child schooling enrolments
                State.ENROLMENTS                -> ctaActivity.getString( ResourceIds.string.cta_confirm_enrolment )

                // activity test
                ActState.INITIALISING           -> ctaActivity.getString( ResourceIds.string.cta_transition_to_ccs )
                ActState.SUMMARY                -> ctaActivity.getString( ResourceIds.string.cta_activity_test )
                ActState.CURRENT_ACTIVITIES     -> ctaActivity.getString( ResourceIds.string.cta_activity_test )
                ActState.ACTIVITY_DETAILS       -> ctaActivity.getString( ResourceIds.string.cta_activity_test )
                ActState.REMOVE                 -> ctaActivity.getString( ResourceIds.string.cta_activity_test )
                ActState.YOUR_CIRCUMSTANCES     -> ctaActivity.getString( ResourceIds.string.cta_activity_test )
                ActState.PARTNERS_CIRCUMSTANCES -> ctaActivity.getString( ResourceIds.string.cta_activity_test )

                else -> {
                    // Unmapped states throw here just as in the view and navigation lookups.
                    throw RuntimeException( "NavigationXml not configured for ${currentState}" )
                }
            }
        }

    /** Dispatches the add-activity action */
    fun didSelectAdd() {
        // Sends the didSelectAddActivity action to the engine's "dhs-ccs-cta" context; this method
        // changes no state in this view model.
        JsEngineHolder.engine().dispatchAction( "dhs-ccs-cta", "didSelectAddActivity" )
    }

    /** The view model determines the help text */
    fun didSelectHelp() {
        // The text is looked up each time the dialog opens, so it follows the current domain and
        // screen.
        HelpDialog.show( ctaActivity, getHelpTextForCurrentState() )
    }


    private fun getHelpTextForCurrentState() : String {
        val helpJsName = getHelpJsNameForCurrentState()

        // peek reads the value at the given path; anything that is not a String, null included,
        // falls back to the fixed message.
        return ( JsEngineHolder.engine().peek( "dhs-ccs-cta", helpJsName ) as? String ) ?: "Help not available"
    }


    // Maps currentState to a path in the "dhs-ccs-cta" context: each sub-domain shares one path,
    // TFN and NEXT_STEPS have their own, and CTA states such as DASHBOARD or REVIEW fall through
    // to the top-level "helpText".
    private fun getHelpJsNameForCurrentState() : String {
        return when( currentState ) {
            ActState.INITIALISING -> "act.helpText"
            ActState.SUMMARY -> "act.helpText"
            ActState.YOUR_CIRCUMSTANCES -> "act.helpText"
            ActState.REMOVE -> "act.helpText"
            ActState.PARTNERS_CIRCUMSTANCES -> "act.helpText"
            ActState.CURRENT_ACTIVITIES -> "act.helpText"
            ActState.ACTIVITY_DETAILS -> "act.helpText"
            CsdState.INITIALISING -> "csd.helpText"
            CsdState.SUMMARY -> "csd.helpText"
            CsdState.COURSE_DETAILS -> "csd.helpText"
            State.ENROLMENTS -> "enr.helpText"
            // The FIE domain reads "fie.helpHtml" rather than a helpText path.
            FieState.INITIAL -> "fie.helpHtml"
            FieState.SUMMARY       -> "fie.helpHtml"
            FieState.INPUT         -> "fie.helpHtml"
            FieState.REASON_DECREASED  -> "fie.helpHtml"
            FieState.EDIT          -> "fie.helpHtml"
            GnpState.INITIALISING -> "gnp.helpText"
            GnpState.SUMMARY -> "gnp.helpText"
            GnpState.GRANDCHILD -> "gnp.helpText"
            State.TFN -> "tfn.helpText"
            State.NEXT_STEPS -> "nextStepsVm.helpText"
            else -> "helpText"
        }
    }
}
