/*
 * Reads the shared AddNewborn record from the application store, records yes/no and date answers
 * about the child's care and parental leave pay into it, and exposes each question's value,
 * wording and visibility as LiveData for a view to observe. View listeners call the set* methods,
 * which write the model and then repost every LiveData that depends on the changed answer. The
 * is*Visible methods decide whether a question is shown and clear its stored answer to null when
 * it is hidden. The compute* methods turn a null answer into a stored default, but only while the
 * question is shown. Most rules depend on whether an early parental leave pay claim exists and is
 * being claimed, and on the customer's relationship to the child. refreshLiveData reposts
 * everything; validateAndContinue checks the required answers and then posts navigation to the
 * Medicare details page.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.anb.model.CareDetails
import au.gov.welsarix.elvinor.anb.model.ChildDetails
import au.gov.welsarix.elvinor.anb.model.ChildRelationshipsEnum
import au.gov.welsarix.elvinor.anb.model.ParentalLeavePayDetails
import au.gov.welsarix.elvinor.anb.model.RelationshipsEnum
import au.gov.welsarix.elvinor.anb.model.WhyWorkOptionsEnum
import au.gov.welsarix.elvinor.anb.model.portal.PrepopDetails
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.common.events.OptionsEvent
import au.gov.welsarix.elvinor.common.model.KeyValue
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDateChangedListener
import au.gov.welsarix.elvinor.common.views.ToggleTextView
import au.gov.welsarix.widget.markwon.DhsMarkdown

import de.greenrobot.event.EventBus

import app.base.common.core.R
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.common.utils.EventUtils

import java.util.Calendar
import java.util.Date

/**
 * context is kept for string lookup, markdown rendering and text spans. systemDate anchors the
 * earliest date the child can be said to have entered care: one year before it, or the birth date
 * if that is later.
 */
class CareDetailsScreen(private val context: Context, private val systemDate: Date) : CommonContextPM(context) {

    // LiveData items
    private val _liveWhenDidChildEnterYourCareMaxDate = MutableLiveData<Date>(Date())
    /**
     * Seeded with the moment of construction; no method in this class posts a new value to it.
     */
    val liveWhenDidChildEnterYourCareMaxDate: LiveData<Date> = _liveWhenDidChildEnterYourCareMaxDate
    private val _liveWhenDidChildEnterYourCareMinDate = MutableLiveData<Date>()
    val liveWhenDidChildEnterYourCareMinDate: LiveData<Date> = _liveWhenDidChildEnterYourCareMinDate
    private val _liveWhenDidChildEnterYourCareQuestion = MutableLiveData<String>()
    val liveWhenDidChildEnterYourCareQuestion: LiveData<String> = _liveWhenDidChildEnterYourCareQuestion
    private val _liveWhenDidChildEnterYourCare = MutableLiveData<String>()
    val liveWhenDidChildEnterYourCare: LiveData<String> = _liveWhenDidChildEnterYourCare
    private val _liveWhenDidChildEnterYourCareError = MutableLiveData<String>()
    val liveWhenDidChildEnterYourCareError: LiveData<String> = _liveWhenDidChildEnterYourCareError
    /**
     * Each question uses up to three LiveData: its current answer, its wording and its visibility.
     * Boolean answers start false until refreshLiveData posts the computed state.
     */
    private val _liveSharedCare = MutableLiveData<Boolean>(false)
    val liveSharedCare: LiveData<Boolean> = _liveSharedCare
    private val _liveSharedCareHelp = MutableLiveData<String>()
    val liveSharedCareHelp: LiveData<String> = _liveSharedCareHelp
    private val _liveSharedCareQuestion = MutableLiveData<String>()
    val liveSharedCareQuestion: LiveData<String> = _liveSharedCareQuestion
    private val _liveContinuousCare = MutableLiveData<Boolean>(false)
    val liveContinuousCare: LiveData<Boolean> = _liveContinuousCare
    private val _liveContinuousCareHelp = MutableLiveData<String>()
    val liveContinuousCareHelp: LiveData<String> = _liveContinuousCareHelp
    private val _liveContinuousCareQuestion = MutableLiveData<String>()
    val liveContinuousCareQuestion: LiveData<String> = _liveContinuousCareQuestion
    /**
     * Visibility fields hold View constants produced by VisibilityHelper.toVisibility, and they
     * start GONE so no conditional question shows before the first refresh.
     */
    private val _liveContinuousCareQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveContinuousCareQuestionVisible: LiveData<Int> = _liveContinuousCareQuestionVisible
    private val _liveGivenBirthPreviously = MutableLiveData<Boolean>(false)
    val liveGivenBirthPreviously: LiveData<Boolean> = _liveGivenBirthPreviously
    private val _liveGivenBirthPreviouslyHelp = MutableLiveData<String>()
    val liveGivenBirthPreviouslyHelp: LiveData<String> = _liveGivenBirthPreviouslyHelp
    private val _liveGivenBirthPreviouslyQuestion = MutableLiveData<String>()
    val liveGivenBirthPreviouslyQuestion: LiveData<String> = _liveGivenBirthPreviouslyQuestion
    private val _liveGivenBirthPreviouslyQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveGivenBirthPreviouslyQuestionVisible: LiveData<Int> = _liveGivenBirthPreviouslyQuestionVisible
    private val _livePreviouslyAdopted = MutableLiveData<Boolean>(false)
    val livePreviouslyAdopted: LiveData<Boolean> = _livePreviouslyAdopted
    private val _livePreviouslyAdoptedHelp = MutableLiveData<String>()
    val livePreviouslyAdoptedHelp: LiveData<String> = _livePreviouslyAdoptedHelp
    private val _livePreviouslyAdoptedQuestion = MutableLiveData<String>()
    val livePreviouslyAdoptedQuestion: LiveData<String> = _livePreviouslyAdoptedQuestion
    private val _livePreviouslyAdoptedQuestionVisible = MutableLiveData<Int>(View.GONE)
    val livePreviouslyAdoptedQuestionVisible: LiveData<Int> = _livePreviouslyAdoptedQuestionVisible
    private val _liveChildLessThan1YearInCare = MutableLiveData<Boolean>(false)
    val liveChildLessThan1YearInCare: LiveData<Boolean> = _liveChildLessThan1YearInCare
    private val _liveChildLessThan1YearInCareQuestion = MutableLiveData<String>()
    val liveChildLessThan1YearInCareQuestion: LiveData<String> = _liveChildLessThan1YearInCareQuestion
    private val _liveChildLessThan1YearInCareQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveChildLessThan1YearInCareQuestionVisible: LiveData<Int> = _liveChildLessThan1YearInCareQuestionVisible
    private val _liveClaimingParentalLeavePay = MutableLiveData<Boolean>(false)
    val liveClaimingParentalLeavePay: LiveData<Boolean> = _liveClaimingParentalLeavePay
    private val _liveClaimingParentalLeavePayQuestion = MutableLiveData<String>()
    val liveClaimingParentalLeavePayQuestion: LiveData<String> = _liveClaimingParentalLeavePayQuestion
    private val _liveClaimingParentalLeavePayQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveClaimingParentalLeavePayQuestionVisible: LiveData<Int> = _liveClaimingParentalLeavePayQuestionVisible
    private val _liveReturnedToWork = MutableLiveData<Boolean>(false)
    val liveReturnedToWork: LiveData<Boolean> = _liveReturnedToWork
    /**
     * Spanned rather than String because getReturnToWorkQuestion can add a styled, underlined and
     * clickable paragraph.
     */
    private val _liveReturnedToWorkQuestion = MutableLiveData<Spanned>()
    val liveReturnedToWorkQuestion: LiveData<Spanned> = _liveReturnedToWorkQuestion
    private val _liveReturnedToWorkQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveReturnedToWorkQuestionVisible: LiveData<Int> = _liveReturnedToWorkQuestionVisible
    private val _liveWhenDidYouReturnToWorkQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveWhenDidYouReturnToWorkQuestionVisible: LiveData<Int> = _liveWhenDidYouReturnToWorkQuestionVisible
    private val _liveWhenDidYouReturnToWorkMinDate = MutableLiveData<Date>()
    val liveWhenDidYouReturnToWorkMinDate: LiveData<Date> = _liveWhenDidYouReturnToWorkMinDate
    private val _liveWhenDidYouReturnToWorkQuestion = MutableLiveData<String>()
    val liveWhenDidYouReturnToWorkQuestion: LiveData<String> = _liveWhenDidYouReturnToWorkQuestion
    private val _liveWhenDidYouReturnToWork = MutableLiveData<String>()
    val liveWhenDidYouReturnToWork: LiveData<String> = _liveWhenDidYouReturnToWork
    private val _liveWhenDidYouReturnToWorkError = MutableLiveData<String>()
    val liveWhenDidYouReturnToWorkError: LiveData<String> = _liveWhenDidYouReturnToWorkError
    private val _liveWhenDidYouReturnToWorkScrollParent = MutableLiveData<Boolean>(true)
    val liveWhenDidYouReturnToWorkScrollParent: LiveData<Boolean> = _liveWhenDidYouReturnToWorkScrollParent
    private val _liveWhyWorkQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveWhyWorkQuestionVisible: LiveData<Int> = _liveWhyWorkQuestionVisible
    private val _liveWhyWorkQuestion = MutableLiveData<String>()
    val liveWhyWorkQuestion: LiveData<String> = _liveWhyWorkQuestion
    /**
     * This is replaced by buildWhyWorkPlaceholder when refreshLiveData runs, and by the chosen
     * option's key in setWhyWork.
     */
    private val _liveWhyWork = MutableLiveData<String>("W00t!")
    val liveWhyWork: LiveData<String> = _liveWhyWork
    private val _liveWhyWorkError = MutableLiveData<String>()
    val liveWhyWorkError: LiveData<String> = _liveWhyWorkError
    private val _liveWhyWorkExtraInfo = MutableLiveData<String>()
    val liveWhyWorkExtraInfo: LiveData<String> = _liveWhyWorkExtraInfo
    private val _liveWhyWorkExtraInfoVisible = MutableLiveData<Int>(View.GONE)
    val liveWhyWorkExtraInfoVisible: LiveData<Int> = _liveWhyWorkExtraInfoVisible
    private val _liveIntendToClaimParentalLeavePay = MutableLiveData<Boolean>(false)
    val liveIntendToClaimParentalLeavePay: LiveData<Boolean> = _liveIntendToClaimParentalLeavePay
    private val _liveIntendToClaimParentalLeavePayQuestion = MutableLiveData<String>()
    val liveIntendToClaimParentalLeavePayQuestion: LiveData<String> = _liveIntendToClaimParentalLeavePayQuestion
    private val _liveIntendToClaimParentalLeavePayQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveIntendToClaimParentalLeavePayQuestionVisible: LiveData<Int> = _liveIntendToClaimParentalLeavePayQuestionVisible

    // References
    private val eventBus: EventBus
    private val application: DHSApplication
    private val addNewborn: AddNewborn
    private val careDetails: CareDetails
    private val childDetails: ChildDetails
    private val parentalLeavePayDetails: ParentalLeavePayDetails
    /**
     * Nullable because the stored record may have no prepopulated details; in that case init posts
     * a finishing event and uses empty defaults.
     */
    private val prepopDetails: PrepopDetails?
    private val partnerFirstName: String
    /**
     * When true, the claiming question is shown and claiming defaults to true. That default hides
     * most care questions and shows the returned-to-work chain instead.
     */
    private val hasEarlyPPLClaim: Boolean
    private val partnered: Boolean
    /**
     * Forwards the toggle state to setChildLessThan1YearInCare; the other toggle listeners below
     * forward to their own setters in the same way.
     */
    val childLessThan1YearInCareListener = object: ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setChildLessThan1YearInCare(checked)
        }
    }

    // Values
    private var whenDidChildEnterYourCareError: String? = null
    private var whyWorkError: String? = null
    private var whenDidYouReturnToWorkError: String? = null

    init {
        eventBus = EventUtils.getInstance().eventBus
        application = DHSApplication.getInstance()
        // An AddNewborn must already be stored under this key, because the unchecked cast fails on
        // null or on any other type.
        addNewborn = application.getStoredObject("AddNewborn") as AddNewborn
        careDetails = addNewborn.careDetails
        childDetails = addNewborn.childDetails
        parentalLeavePayDetails = addNewborn.parentalLeavePayDetails
        prepopDetails = addNewborn.prepopDetails
        // The screen registers itself as a session object only when prepopulated details exist.
        if(prepopDetails != null) {
            partnerFirstName = prepopDetails.partnerFirstName ?: ""
            hasEarlyPPLClaim = prepopDetails.isHasEarlyPPLClaim
            partnered = prepopDetails.hasPartnerCrn()
            application.setSessionObject("CareDetailsScreen", this)
        }
        else {
            partnerFirstName = ""
            hasEarlyPPLClaim = false
            partnered = false

            // Without prepopulated details, the flags keep their empty defaults and a FinishEvent
            // is posted on the shared bus.
            EventUtils.getInstance().eventBus.post(FinishEvent(true))
        }
    }

    // OnSelected Listeners
    val onWhenDidYouReturnToWorkCommit = object : OnDateChangedListener {
        // A null date from the picker is ignored, so the stored return date stays as it was. A
        // non-null date is stored as text in the AddNewborn date format.
        override fun onDateChanged(date: Date?) {
            if (date != null) {
                setWhenDidYouReturnToWork(AddNewborn.DATE_FORMAT.format(date))
            }
        }
    }

    /**
     * Like the return-to-work listener, except this path also reposts every answer that depends on
     * the date the child entered care.
     */
    val onWhenDidChildEnterYourCareDateCommit = object : OnDateChangedListener {
        override fun onDateChanged(date: Date?) {
            if (date != null) {
                setWhenDidChildEnterYourCare(AddNewborn.DATE_FORMAT.format(date))
            }
        }
    }

    /*
     * ToggleTextView Listeners
     */
    val sharedCareListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setSharedCare(checked)
        }
    }
    /**
     * Forwards to setContinuousCare, which stores and posts the value without any visibility
     * check.
     */
    val continuousCareListener = object : ToggleTextView.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setContinuousCare(checked)
        }
    }
    val givenBirthPreviouslyListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setGivenBirthPreviously(checked)
        }
    }
    val previouslyAdoptedListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setPreviouslyAdopted(checked)
        }
    }
    val claimingParentalLeavePayListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setClaimingParentalLeavePay(checked)
        }
    }
    val returnedToWorkListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setReturnedToWork(checked)
        }
    }
    val intendToClaimParentalLeavePayListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView, checked: Boolean) {
            setIntendToClaimParentalLeavePay(checked)
        }
    }

    /*
     * State transitions
     */

    fun setChildLessThan1YearInCare(childLessThan1InCare: Boolean?) {
        // The raw answer is stored first. The posted value is then recomputed, so a hidden
        // question posts false and its stored answer is cleared again.
        careDetails.previousChildEntrustedIntoCare = childLessThan1InCare
        _liveChildLessThan1YearInCare.postValue(computeChildLessThan1YearInCare())
    }

    /**
     * Claiming decides the visibility of almost every other question. So after storing it, this
     * reposts each dependent answer and visibility that a change in claiming can alter.
     */
    fun setClaimingParentalLeavePay(claimingParentalLeavePay: Boolean?) {
        parentalLeavePayDetails.claimingParentalLeavePay = claimingParentalLeavePay
        _liveClaimingParentalLeavePay.postValue(computeClaimingParentalLeavePay())
        _liveContinuousCareQuestionVisible.postValue(VisibilityHelper.toVisibility(isContinuousCareQuestionVisible()))
        // Each answer is posted before its visibility. Because the compute call runs the
        // visibility check, hidden answers are already cleared or defaulted by the time the
        // visibility is posted.
        _liveGivenBirthPreviously.postValue(computeGivenBirthPreviously())
        _liveGivenBirthPreviouslyQuestionVisible.postValue(VisibilityHelper.toVisibility(isGivenBirthPreviouslyQuestionVisible()))
        _livePreviouslyAdopted.postValue(computePreviouslyAdopted())
        _livePreviouslyAdoptedQuestionVisible.postValue(VisibilityHelper.toVisibility(isPreviouslyAdoptedQuestionVisible()))
        _liveChildLessThan1YearInCareQuestionVisible.postValue(VisibilityHelper.toVisibility(isChildLessThan1YearInCareVisible()))
        _liveReturnedToWork.postValue(computeReturnedToWork())
        _liveReturnedToWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isReturnedToWorkQuestionVisible()))
        _liveIntendToClaimParentalLeavePay.postValue(computeIntendToClaimParentalLeavePay())
        _liveIntendToClaimParentalLeavePayQuestionVisible.postValue(VisibilityHelper.toVisibility(isIntendToClaimParentalLeavePayVisible()))
        // This also posts a fresh return-to-work question text as a side effect of the visibility
        // check.
        _liveWhenDidYouReturnToWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isWhenDidYouReturnToWorkVisible()))
    }

    /**
     * The value is posted as given. Nothing checks here whether the continuous-care question is
     * visible.
     */
    fun setContinuousCare(continuousCare: Boolean) {
        this.careDetails.inContinuousCare = continuousCare
        _liveContinuousCare.postValue(continuousCare)
    }

    /**
     * The argument is an option code. For example, HOSPITAL's code gives the leaves-hospital
     * reminder, and any code not listed gives an empty string.
     */
    fun updateWhyWorkExtraInfo(value: String) {
        _liveWhyWorkExtraInfo.postValue(
            if(value == WhyWorkOptionsEnum.DEFENCE.code ||
                value == WhyWorkOptionsEnum.ESSENTIAL_WORKER.code ||
                value == WhyWorkOptionsEnum.COURT_ORDER.code)
            "You must tell us if you continue to work when this reason no longer applies."
            else if(value == WhyWorkOptionsEnum.CHILD_LOST.code)
                "You must tell us if you continue to work when your child returns to your care."
            else if(value == WhyWorkOptionsEnum.HOSPITAL.code)
                "You must tell us if you continue to work when your child leaves hospital."
            else
                ""
        )
        // Only NONE's code hides the extra-info line. Any other code, including one that maps to
        // an empty message, shows it.
        _liveWhyWorkExtraInfoVisible.postValue(if (value == WhyWorkOptionsEnum.NONE.code) View.GONE else View.VISIBLE)
    }

    fun setGivenBirthPreviously(givenBirthPreviously: Boolean?) {
        careDetails.birthMotherPreviouslyGivenBirth = givenBirthPreviously
        _liveGivenBirthPreviously.postValue(computeGivenBirthPreviously())
    }

    /**
     * The raw argument, which may be null, is posted without going through
     * computeIntendToClaimParentalLeavePay.
     */
    fun setIntendToClaimParentalLeavePay(intendToClaimParentalLeave: Boolean?) {
        parentalLeavePayDetails.intendToClaimParentalLeavePay = intendToClaimParentalLeave
        _liveIntendToClaimParentalLeavePay.postValue(intendToClaimParentalLeave)
    }

    fun setPreviouslyAdopted(previouslyAdopted: Boolean?) {
        careDetails.previouslyAdopted = previouslyAdopted
        _livePreviouslyAdopted.postValue(computePreviouslyAdopted())
    }

    /**
     * Turning this off makes isWhenDidYouReturnToWorkVisible false, which clears the return date.
     * buildWhenDidYouReturnToWork then posts null.
     */
    fun setReturnedToWork(returnedToWork: Boolean?) {
        careDetails.returnedToWork = returnedToWork
        _liveReturnedToWork.postValue(computeReturnedToWork())
        _liveWhenDidYouReturnToWork.postValue(buildWhenDidYouReturnToWork())
        _liveWhenDidYouReturnToWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isWhenDidYouReturnToWorkVisible()))
        // The why-work question uses the same test as the return date, so the two are always shown
        // or hidden together.
        _liveWhyWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isWhenDidYouReturnToWorkVisible()))
    }

    fun setSharedCare(sharedCare: Boolean) {
        careDetails.sharedCare = sharedCare
        _liveSharedCare.postValue(sharedCare)
    }

    /**
     * The entered-care date is stored first because continuous-care recency, the within-a-year
     * check and the return-to-work minimum all read it.
     */
    fun setWhenDidChildEnterYourCare(date: String?) {
        careDetails.setDateEnteredCareText(date)
        _liveWhenDidChildEnterYourCare.postValue(buildWhenDidChildEnterYourCare())
        _liveContinuousCare.postValue(computeContinuousCare())
        _liveContinuousCareQuestionVisible.postValue(VisibilityHelper.toVisibility(isContinuousCareQuestionVisible()))
        _liveChildLessThan1YearInCare.postValue(computeChildLessThan1YearInCare())
        _liveChildLessThan1YearInCareQuestionVisible.postValue(VisibilityHelper.toVisibility(isChildLessThan1YearInCareVisible()))
        // The minimum is computed before the return date is built, because computing it may move
        // an earlier return date up to the new entered-care date.
        _liveWhenDidYouReturnToWorkMinDate.postValue(computeWhenDidYouReturnToWorkMinDate())
        _liveWhenDidYouReturnToWork.postValue(buildWhenDidYouReturnToWork())
    }

    fun setWhenDidChildEnterYourCareError(whenDidChildEnterYourCareError: String?) {
        this.whenDidChildEnterYourCareError = whenDidChildEnterYourCareError
        _liveWhenDidChildEnterYourCareError.postValue(whenDidChildEnterYourCareError)
    }

    /**
     * This writes the model only. The displayed text is posted the next time
     * buildWhenDidYouReturnToWork runs.
     */
    fun setWhenDidYouReturnToWork(date: String?) {
        this.careDetails.setDateReturnedToWorkText(date)
    }

    fun setWhenDidYouReturnToWorkError(whenDidYouReturnToWorkError: String?) {
        this.whenDidYouReturnToWorkError = whenDidYouReturnToWorkError
        _liveWhenDidYouReturnToWorkError.postValue(whenDidYouReturnToWorkError)
    }

    fun setWhyWork(reason: String?) {
        this.careDetails.whyWork = reason
        _liveWhyWork.postValue(reason)
        // Choosing a reason clears a pending why-work error. A null reason leaves any existing
        // error in place.
        if(reason != null) setWhyWorkError(null)
    }

    fun setWhyWorkError(value: String?) {
        this.whyWorkError = value
        _liveWhyWorkError.postValue(value)
    }

    fun showWhyWorkOptions() {
        // The options list is rebuilt on each call from every WhyWorkOptionsEnum value, in
        // declaration order.
        val options = ArrayList<KeyValue>()
        WhyWorkOptionsEnum.values().forEach {
            val cal = Calendar.getInstance()
            // This sets a fixed cut-off date from literal fields, at midnight with zero
            // milliseconds.
            cal.set(2020, 2, 12, 0, 0, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val date = cal.time

            // ESSENTIAL_WORKER is offered only when a return date exists and falls on or after the
            // cut-off. A missing return date compares as -1, so that option is left out.
            if(it != WhyWorkOptionsEnum.ESSENTIAL_WORKER ||
                (careDetails.dateReturnedToWork?.compareTo(date) ?: -1) >= 0) {
                // The key is the option's name and the value is its code. That is why a selection
                // stores the name through setWhyWork but passes the code to
                // updateWhyWorkExtraInfo.
                options.add(KeyValue(it.getName(), it.getCode()))
            }
        }

        val select = object: OnOptionSelectedListener {
            override fun onOptionSelected(keyValue: KeyValue) {
                setWhyWork(keyValue.key)
                updateWhyWorkExtraInfo(keyValue.value)
                eventBus.post(KeyPressedEvent(1))
            }
        }
        // The list is not shown directly: an OptionsEvent carrying the title, the options and the
        // selection callback is posted on the shared bus.
        val optionsEvent = OptionsEvent(getString(R.string.whyDidYouWork_options), options, select)
        eventBus.post(optionsEvent)
    }

    fun validateAndContinue() {
        // The entered-care date is always required. The return date is added as a requirement only
        // while its question is visible.
        var isValid = careDetails.hasDateEnteredCare()
        var isWhenDidYouReturnToWorkValid = false
        var isWhyWorkValid = false

        // Return date and reason are checked, and their errors set or cleared, only when the
        // return-to-work chain is shown. Otherwise their errors keep whatever was last set.
        if(isWhenDidYouReturnToWorkVisible()) {
            isWhenDidYouReturnToWorkValid = careDetails.hasDateReturnedToWork()
            setWhenDidYouReturnToWorkError(if(isWhenDidYouReturnToWorkValid) null else getString(R.string.selectAnOption))

            isWhyWorkValid = careDetails.whyWork != null
            setWhyWorkError(if(isWhyWorkValid) null else getString(R.string.selectAnOption))

            isValid = isValid && isWhenDidYouReturnToWorkValid
        }

        setWhenDidChildEnterYourCareError(if (careDetails.hasDateEnteredCare()) null else getString(R.string.selectAnOption))

        // The why-work requirement is checked here rather than folded into isValid. The result is
        // the same: a visible chain needs both a date and a reason.
        if(isValid && (!isWhenDidYouReturnToWorkVisible() || careDetails.whyWork != null)) {
            // Only an explicit true for intending to claim shows the alert. Null or false goes
            // straight to the next page, and the alert's close action opens the same page.
            if(parentalLeavePayDetails.intendToClaimParentalLeavePay == true) {
                eventBus.post(AlertEvent("", getString(R.string.parentalLeavePayDetails_intendToClaim_ErrMsg), true, getString(R.string.close), false, object : OnClickListener {
                    override fun onClick() {
                        openMedicareDetails()
                    }
                }))
            }
            else {
                openMedicareDetails()
            }
        }
    }



    /*
     * String builders
     */
    val continuousCareHelpText: String
        get() = getString(R.string.sharedCare_continuousCareHelp)

    val previouslyAdoptedQuestionText: String
        get() = getString(R.string.careDetails_previouslyAdoptedQuestionTitle)

    /**
     * The formatted question is filled with the self wording when the relationship is
     * BIRTH_MOTHER, and with the other wording for every other or unknown relationship.
     */
    fun buildGivenBirthPreviouslyHelp(): String {
        return String.format(
            getString(R.string.careDetails_givenBirthPreviouslyQuestion),
            when (RelationshipsEnum.findByName(childDetails.customerRelationship)) {
                RelationshipsEnum.BIRTH_MOTHER -> getString(R.string.careDetails_birthMotherPreviouslyGivenBirthQuestionSelf)
                else -> getString(R.string.careDetails_birthMotherPreviouslyGivenBirthQuestionApostrophe)
            }
        )
    }

    /**
     * When active, a paragraph with an empty markdown link is appended. Tapping the link posts a
     * sticky FragmentEvent that opens the local return-to-work page.
     */
    fun getReturnToWorkQuestion(active: Boolean): Spanned {
        var text = String.format(getString(R.string.whenDidYouReturnToWork_question), childDetails.displayFirstName)
        if(active)
            text += "\n\nYou may still get Parental Leave Pay if you return to work for an allowable reason. [Read more here]()"
        val spannable = SpannableString(DhsMarkdown.toMarkdownWithHandler(context, text) { _ ->
            FragmentEvent("LocalWebpageFragment", true, false, true,
                R.anim.webpage_enter, 0, 0, R.anim.webpage_exit, "ReturnToWork").postSticky()
        })
        if(active) {
            // Both phrases must appear verbatim in the rendered text for these offsets to be
            // valid. The style runs from the added sentence to the end of the text.
            spannable.setSpan(TextAppearanceSpan(context, R.style.WhiteTextExtraSmall), spannable.indexOf("You may still get Parental Leave Pay if you return to work for an allowable reason."), spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // 14 is the length of the phrase, so only the link words are underlined.
            spannable.setSpan(UnderlineSpan(), spannable.indexOf("Read more here"), spannable.indexOf("Read more here") + 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannable
    }

    /**
     * The partner sentence is inserted only when partnered, with the partner's first name.
     * Otherwise the placeholder is filled with an empty string.
     */
    fun buildSharedCareHelp(): String {
        return String.format(
            getString(R.string.sharedCare_help),
            if(partnered) String.format(getString(R.string.interruptions_partnerNotInReceiptWithCRN), partnerFirstName)
            else "")
    }

    /**
     * For the four birth-parent relationships, a missing entered-care date is defaulted to the
     * birth date and stored in the model. Every other relationship keeps null.
     */
    fun buildWhenDidChildEnterYourCare(): String {
        if(careDetails.dateEnteredCare == null) {
            when (RelationshipsEnum.findByName(childDetails.customerRelationship)) {
                RelationshipsEnum.BIRTH_MOTHER,
                RelationshipsEnum.BIOLOGICAL_FATHER,
                RelationshipsEnum.PARTNER_BIRTH_MOTHER,
                RelationshipsEnum.PARTNER_BIOLOGICAL_FATHER -> this.careDetails.dateEnteredCare =
                    this.childDetails.dateOfBirth
                else -> {}
            }
        }

        return careDetails.formatDateEnteredCare(childDetails.dateOfBirth)
    }

    fun buildWhenDidChildEnterYourCareQuestion(): String {
        return String.format(getString(R.string.sharedCare_whenDidChildEnterCare), childDetails.displayFirstName)
    }

    /**
     * This returns null whenever the question is hidden. The visibility check it calls has already
     * cleared the stored return date in that case.
     */
    fun buildWhenDidYouReturnToWork(): String? {
        if(!isWhenDidYouReturnToWorkVisible()) {
            return null
        }

        // A missing return date is defaulted to the entered-care date, stored through the same
        // text setter the date picker uses. It stays null if that date is also missing.
        if(careDetails.dateReturnedToWork == null) {
            val dateEnteredCare = careDetails.dateEnteredCare;
            if (dateEnteredCare != null) {
                careDetails.setDateReturnedToWorkText(AddNewborn.DATE_FORMAT.format(dateEnteredCare));
            }
        }

        return careDetails.formatDateReturnedToWork()
    }

    /**
     * The model field is read twice: once into placeholder, and again for the result. Null and
     * empty both give the prompt text.
     */
    fun buildWhyWorkPlaceholder(): String? {
        var placeholder = careDetails.whyWork
        return if(placeholder == null || placeholder.isEmpty()) "Please select" else careDetails.whyWork
    }

    /*
     * Enabling
     */
    fun isChildLessThan1YearInCareVisible(): Boolean {
        // This is hidden whenever an early claim exists and claiming is true. The same guard opens
        // the continuous-care, given-birth, adopted and intend-to-claim checks.
        var enable = !(hasEarlyPPLClaim && computeClaimingParentalLeavePay() == true)
        if(enable) {
            enable = when (RelationshipsEnum.findByName(childDetails.customerRelationship)) {
                RelationshipsEnum.GAINING_PARENT,
                RelationshipsEnum.PARTNER_GAINING_PARENT,
                RelationshipsEnum.FOSTER_CARER,
                RelationshipsEnum.GRANDPARENT,
                RelationshipsEnum.RELATIVE,
                RelationshipsEnum.OTHER_LEGAL_PARENT,
                RelationshipsEnum.PARTNER_OTHER_LEGAL_PARENT,
                RelationshipsEnum.OTHER -> true
                else -> false
            }
        }

        // Even an eligible relationship needs the child to have entered care within a year of
        // birth.
        enable = enable and isCareStartedWithinYear()
        // Hiding the question clears its stored answer. Every call to this check can therefore
        // change the model.
        if(!enable)
            careDetails.previousChildEntrustedIntoCare = null

        return enable
    }

    /**
     * One year is subtracted from the entered-care date, and this is true when the birth date is
     * at or after that point. For example, entry 10 months after birth gives a point 2 months
     * before birth, so the difference is positive and the result is true. Entry 14 months after
     * birth gives false. A missing entry date also gives false.
     */
    fun isCareStartedWithinYear(): Boolean {
        val systemDateDiff = careDetails.dateEnteredCare?.let {
            Calendar.getInstance().run {
                time = it
                add(Calendar.YEAR, -1)
                childDetails.dateOfBirth.time - timeInMillis
            }
        }
        return systemDateDiff?.let { it >= 0 } ?: false
    }

    /**
     * This is shown only with an early claim. Without one, the claiming answer is forced to null,
     * so a stale value cannot affect the other checks.
     */
    fun isClaimingParentalLeavePayVisible(): Boolean {
        if(!hasEarlyPPLClaim) {
            parentalLeavePayDetails.claimingParentalLeavePay = null
        }
        return hasEarlyPPLClaim
    }

    fun isContinuousCareQuestionVisible(): Boolean {
        var enable = !(hasEarlyPPLClaim && computeClaimingParentalLeavePay() == true)
        if(enable) {
            // Recency is judged by CareDetails against isisDate from the prepopulated details on
            // the stored record. The role-based test below applies only if that passes.
            enable = careDetails.isEnteredCareRecent(addNewborn.prepopDetails.isisDate)
            if (enable) {
                enable = when (RelationshipsEnum.findByName(childDetails.customerRelationship)) {
                    RelationshipsEnum.GAINING_PARENT,
                    RelationshipsEnum.PARTNER_GAINING_PARENT,
                    RelationshipsEnum.FOSTER_CARER,
                    RelationshipsEnum.GRANDPARENT,
                    RelationshipsEnum.RELATIVE,
                    RelationshipsEnum.OTHER_LEGAL_PARENT,
                    RelationshipsEnum.PARTNER_OTHER_LEGAL_PARENT,
                    RelationshipsEnum.OTHER -> true
                    else -> false
                }
            }
        }

        if(!enable) {
            this.careDetails.inContinuousCare = null;
        }

        return enable;
    }

    /**
     * Shown only for the four birth-parent relationships. It is hidden when the prepopulated
     * children include another child whose relationship is BIO.
     */
    fun isGivenBirthPreviouslyQuestionVisible(): Boolean {
        var enable = !(hasEarlyPPLClaim && computeClaimingParentalLeavePay() == true)
        if(enable) {
            enable = when(RelationshipsEnum.findByName(childDetails.customerRelationship)) {
                RelationshipsEnum.BIRTH_MOTHER,
                RelationshipsEnum.BIOLOGICAL_FATHER,
                RelationshipsEnum.PARTNER_BIRTH_MOTHER,
                RelationshipsEnum.PARTNER_BIOLOGICAL_FATHER -> true
                else -> false
            }
            if(enable) {
                val children = prepopDetails?.children
                if(children != null) {
                    for(xChild in children) {
                        val firstName = xChild.firstName
                        val lastName = xChild.lastName
                        val dateOfBirth = xChild.dob
                        // The child being added is recognised by first and last name, both
                        // compared without case, and an exactly equal birth time. A prepopulated
                        // child that fails any of these counts as another child.
                        if(firstName != null && firstName.equals(childDetails.firstName, ignoreCase = true)
                            && lastName != null && lastName.equals(childDetails.lastName, ignoreCase = true)
                            && dateOfBirth != null && dateOfBirth.time == childDetails.dateOfBirth.time) {
                            // skip current child
                        } else if (xChild.relationship != null && xChild.relationship == ChildRelationshipsEnum.BIO.name) {
                            // The first other BIO child hides the question, and the loop stops
                            // there.
                            enable = false
                            break
                        }
                    }
                }
            }
        }

        if(!enable)
            careDetails.birthMotherPreviouslyGivenBirth = null

        return enable
    }

    /**
     * Only the early-claim-and-claiming case hides this. Whenever the question is visible, its
     * answer is kept.
     */
    fun isIntendToClaimParentalLeavePayVisible(): Boolean {
        val enable = !(hasEarlyPPLClaim && computeClaimingParentalLeavePay() == true)
        if(!enable)
            parentalLeavePayDetails.intendToClaimParentalLeavePay = null
        return enable
    }

    /**
     * Follows the given-birth check, but for the two adoptive relationships and for other children
     * recorded as ADT.
     */
    fun isPreviouslyAdoptedQuestionVisible(): Boolean {
        var enable = !(hasEarlyPPLClaim && computeClaimingParentalLeavePay() == true)
        if(enable) {
            enable = when(RelationshipsEnum.findByName(childDetails.customerRelationship)) {
                RelationshipsEnum.ADOPTIVE_PARENT,
                RelationshipsEnum.PARTNER_ADOPTIVE_PARENT -> true
                else -> false
            }
            if(enable) {
                val children = prepopDetails?.children
                if(children != null) {
                    for(xChild in children) {
                        val firstName = xChild.firstName
                        val lastName = xChild.lastName
                        val dateOfBirth = xChild.dob
                        if(firstName != null && firstName.equals(childDetails.firstName, ignoreCase = true)
                            && lastName != null && lastName.equals(childDetails.lastName, ignoreCase = true)
                            && dateOfBirth != null && dateOfBirth.time == childDetails.dateOfBirth.time) {
                            // Skip current child
                        }
                        else if(xChild.relationship != null && xChild.relationship == ChildRelationshipsEnum.ADT.name) {
                            enable = false
                            break
                        }
                    }
                }
            }
        }
        if(!enable)
            careDetails.previouslyAdopted = null
        return enable
    }

    /**
     * This is the reverse of the guard used by most other questions. It is shown only when an
     * early claim exists and claiming is true.
     */
    fun isReturnedToWorkQuestionVisible(): Boolean {
        val enable = hasEarlyPPLClaim && computeClaimingParentalLeavePay() == true
        if(!enable)
            careDetails.returnedToWork = null
        return enable
    }

    /**
     * This needs both a true returned-to-work answer and claiming. Each call also posts the
     * question text with or without the allowable-reason paragraph.
     */
    fun isWhenDidYouReturnToWorkVisible(): Boolean {
        val enable = (computeReturnedToWork() == true && computeClaimingParentalLeavePay() == true)
        // postValue keeps only the latest value before the main thread runs, so the most recent
        // call to this check decides the wording the view receives.
        _liveReturnedToWorkQuestion.postValue(getReturnToWorkQuestion(enable))
        if(!enable)
            // Hiding the chain clears the stored return date. A later buildWhenDidYouReturnToWork
            // then defaults it again from the entered-care date.
            careDetails.setDateReturnedToWorkText(null)
        return enable
    }

    /*
     * GetState
     */
    fun computeChildLessThan1YearInCare(): Boolean? {
        // A shown question with no answer stores and returns false. A hidden question returns
        // false after the visibility check has cleared the stored answer to null.
        if(isChildLessThan1YearInCareVisible()) {
            val childLessThan1InCare = careDetails.previousChildEntrustedIntoCare
            return childLessThan1InCare ?: false.apply { careDetails.previousChildEntrustedIntoCare = this }
        }
        return false
    }

    fun computeClaimingParentalLeavePay(): Boolean? {
        // Unlike the other answers, an unset claiming answer defaults to true. With an early
        // claim, the first computation therefore hides the care questions and shows the
        // returned-to-work question.
        if(isClaimingParentalLeavePayVisible()) {
            return parentalLeavePayDetails.claimingParentalLeavePay
                ?: true.apply { parentalLeavePayDetails.claimingParentalLeavePay = this }
        }
        return false
    }

    fun computeContinuousCare(): Boolean {
        if(isContinuousCareQuestionVisible()) {
            return careDetails.inContinuousCare ?: false.apply { careDetails.inContinuousCare = this }
        }
        return false
    }

    fun computeGivenBirthPreviously(): Boolean? {
        if(isGivenBirthPreviouslyQuestionVisible()) {
            return careDetails.birthMotherPreviouslyGivenBirth
                ?: false.apply { careDetails.birthMotherPreviouslyGivenBirth = this }
        }
        return false
    }

    fun computeIntendToClaimParentalLeavePay(): Boolean? {
        if(isIntendToClaimParentalLeavePayVisible()) {
            return parentalLeavePayDetails.intendToClaimParentalLeavePay
                ?: false.apply { parentalLeavePayDetails.intendToClaimParentalLeavePay = this }
        }
        return false
    }

    fun computePreviouslyAdopted(): Boolean? {
        if(isPreviouslyAdoptedQuestionVisible()) {
            return careDetails.previouslyAdopted
                ?: false.apply { careDetails.previouslyAdopted = this }
        }
        return false
    }

    fun computeReturnedToWork(): Boolean? {
        if(isReturnedToWorkQuestionVisible()) {
            return careDetails.returnedToWork
                ?: false.apply { careDetails.returnedToWork = this }
        }
        return false
    }

    fun computeSharedCare(): Boolean {
        // Shared care has no visibility rule. A null answer is simply defaulted to false and
        // stored.
        return careDetails.sharedCare ?: false.apply { careDetails.sharedCare = this }
    }

    fun computeWhenDidChildEnterYourCareMinDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = systemDate
        // This moves systemDate back one year. The minimum is the
        // later of that point and the date of birth. Example: a child born 3 months ago gets its
        // birth date as the minimum; a child born 18 months ago gets one year before systemDate.
        calendar.add(Calendar.YEAR, -1)
        val yearDate = calendar.timeInMillis
        // When the two times are equal, the one-year point is chosen. Either way the minimum is no
        // earlier than the birth date and no earlier than a year before systemDate.
        val minDate = if (Math.max(childDetails.dateOfBirth.time, yearDate) == yearDate) calendar.time else childDetails.dateOfBirth

        // An entered-care date earlier than the minimum is moved up to it through the full setter,
        // which reposts every answer that depends on it.
        careDetails.dateEnteredCare?.let {
            if(it < minDate) {
                AddNewborn.DATE_FORMAT.format(minDate).let {
                    setWhenDidChildEnterYourCare(it)
                }
            }
        }

        return minDate
    }

    fun computeWhenDidYouReturnToWorkMinDate(): Date {
        // The return date may not precede the entered-care date, or the birth date when no entry
        // date is set.
        val minDate = this.careDetails.dateEnteredCare ?: childDetails.dateOfBirth
        careDetails.dateReturnedToWork?.let {
            // An earlier return date is moved up to the minimum through the plain setter, which
            // does not post anything.
            if(it < minDate)
                setWhenDidYouReturnToWork(AddNewborn.DATE_FORMAT.format(minDate))
        }
        return minDate
    }

    /*
     * Other Methods
     */
    fun openMedicareDetails() {
        // This is the shared exit for validateAndContinue, reached either directly or from the
        // alert's close button.
        eventBus.post(FragmentEvent("MedicareDetailsFragment_FirstPage", false, true, true,
            R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit))
    }

    fun refreshLiveData() {
        // The minimum date is posted first because computing it may clamp the entered-care date
        // before that date is built and posted below.
        _liveWhenDidChildEnterYourCareMinDate.postValue(computeWhenDidChildEnterYourCareMinDate())
        _liveWhenDidChildEnterYourCareQuestion.postValue(buildWhenDidChildEnterYourCareQuestion())
        _liveWhenDidChildEnterYourCare.postValue(buildWhenDidChildEnterYourCare())
        _liveWhenDidChildEnterYourCareError.postValue(whenDidChildEnterYourCareError)
        _liveSharedCare.postValue(computeSharedCare())
        _liveSharedCareHelp.postValue(buildSharedCareHelp())
        _liveSharedCareQuestion.postValue(getString(R.string.sharedCare_sharedQuestion))
        _liveContinuousCare.postValue(computeContinuousCare())
        _liveContinuousCareHelp.postValue(continuousCareHelpText)
        _liveContinuousCareQuestion.postValue(getString(R.string.sharedCare_isContinuousQuestion))
        _liveContinuousCareQuestionVisible.postValue(VisibilityHelper.toVisibility(isContinuousCareQuestionVisible()))
        _liveGivenBirthPreviously.postValue(computeGivenBirthPreviously())
        _liveGivenBirthPreviouslyHelp.postValue(buildGivenBirthPreviouslyHelp())
        _liveGivenBirthPreviouslyQuestion.postValue(getString(R.string.careDetails_birthMotherpreviouslyGivenBirthQuestionTitle))
        _liveGivenBirthPreviouslyQuestionVisible.postValue(VisibilityHelper.toVisibility(isGivenBirthPreviouslyQuestionVisible()))
        _livePreviouslyAdopted.postValue(computePreviouslyAdopted())
        _livePreviouslyAdoptedHelp.postValue(previouslyAdoptedQuestionText)
        _livePreviouslyAdoptedQuestion.postValue(String.format(
            getString(R.string.careDetails_previouslyAdoptedQuestionTitle),
            if(partnered) getString(R.string.careDetails_previouslyAdoptedPrepositionPartnered) else ""))
        _livePreviouslyAdoptedQuestionVisible.postValue(VisibilityHelper.toVisibility(isPreviouslyAdoptedQuestionVisible()))
        _liveChildLessThan1YearInCare.postValue(computeChildLessThan1YearInCare())
        _liveChildLessThan1YearInCareQuestion.postValue(
            String.format(getString(R.string.sharedCare_isChildLessThan1YearInCareQuestion),
            if(partnered) getString(R.string.careDetails_previouslyAdoptedPrepositionPartnered) else ""))
        _liveChildLessThan1YearInCareQuestionVisible.postValue(VisibilityHelper.toVisibility(isChildLessThan1YearInCareVisible()))
        _liveClaimingParentalLeavePay.postValue(computeClaimingParentalLeavePay())
        _liveClaimingParentalLeavePayQuestion.postValue(getString(R.string.claimingPPLQuestion))
        _liveClaimingParentalLeavePayQuestionVisible.postValue(VisibilityHelper.toVisibility(isClaimingParentalLeavePayVisible()))
        _liveReturnedToWork.postValue(computeReturnedToWork())
        // This full-text question is posted first. The visibility check two lines below posts the
        // text again for the current state, and only that later value reaches the view.
        _liveReturnedToWorkQuestion.postValue(getReturnToWorkQuestion(true))
        _liveReturnedToWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isReturnedToWorkQuestionVisible()))
        // This runs before the return-to-work minimum and text, so a hidden chain has already
        // cleared its date when those are computed.
        _liveWhenDidYouReturnToWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isWhenDidYouReturnToWorkVisible()))
        _liveWhenDidYouReturnToWorkMinDate.postValue(computeWhenDidYouReturnToWorkMinDate())
        _liveWhenDidYouReturnToWorkQuestion.postValue("Return to work date")
        _liveWhenDidYouReturnToWork.postValue(buildWhenDidYouReturnToWork())
        _liveWhenDidYouReturnToWorkError.postValue(whenDidYouReturnToWorkError)
        // The visibility check runs a second time here, and so posts the return-to-work question
        // once more.
        _liveWhyWorkQuestionVisible.postValue(VisibilityHelper.toVisibility(isWhenDidYouReturnToWorkVisible()))
        _liveWhyWorkQuestion.postValue("Why did you work?")
        // After a refresh, the why-work field shows the stored reason, or the prompt text when
        // none has been chosen.
        _liveWhyWork.postValue(buildWhyWorkPlaceholder())
        _liveWhyWorkError.postValue(whyWorkError)

        // Intend-to-claim is posted last. Its value depends only on the claiming answer, which has
        // already been computed above.
        _liveIntendToClaimParentalLeavePay.postValue(computeIntendToClaimParentalLeavePay())
        _liveIntendToClaimParentalLeavePayQuestion.postValue(getString(R.string.intendToClaimParentalLeavePay))
        _liveIntendToClaimParentalLeavePayQuestionVisible.postValue(VisibilityHelper.toVisibility(
                isIntendToClaimParentalLeavePayVisible()))
    }

    /*
     * Companion objects
     */
    companion object


}
