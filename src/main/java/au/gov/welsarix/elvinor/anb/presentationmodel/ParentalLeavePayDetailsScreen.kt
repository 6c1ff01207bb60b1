/*
 * Drives a form with three linked yes/no questions about parental leave pay. Each answer is kept
 * in the ParentalLeavePayDetails sub-model of the stored AddNewborn object and mirrored into
 * LiveData for the view. The questions form a chain: the partner-primary-carer answer decides
 * whether the adoption question applies, and the adoption answer decides whether the
 * removed-from-care question applies. Each resolve method first asks its is...Applicable method,
 * which clears the model field to null when the question does not apply; otherwise it returns the
 * stored answer or writes a default. refreshLiveData posts every value at once, while the
 * on...Changed methods, reached through the toggle listeners, store one answer and re-post only
 * the questions below it.
 */
package au.gov.welsarix.elvinor.anb.presentationmodel

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.anb.model.ParentalLeavePayDetails
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.ToggleTextView

import de.greenrobot.event.EventBus

import app.shared.core.modules.anb.Anims as Animations
import app.shared.core.modules.anb.Strings
import au.gov.welsarix.elvinor.common.utils.EventUtils
import shared.app.core.common.utils.view.VisibilityHelper

/**
 * The prepopulated values are read once, when an instance is built. The cast on the stored
 * "AddNewborn" object throws during construction if that object is absent or of another type.
 */
class ParentalLeavePayDetailsScreen(context: Context) : CommonContextPM(context) {


    /*
    * Views
    */

    /**
     * Partner the primary carer of the child
     */
    private val _livePartnerThePrimaryCarer = MutableLiveData<Boolean?>()
    /**
     * Each private mutable holder is written only inside this class; the view observes the
     * read-only LiveData exposed beside it, and every pair below follows the same pattern.
     */
    val livePartnerThePrimaryCarer: LiveData<Boolean?> = _livePartnerThePrimaryCarer
    private val _livePartnerThePrimaryCarerQuestion = MutableLiveData<String?>()
    val livePartnerThePrimaryCarerQuestion: LiveData<String?> = _livePartnerThePrimaryCarerQuestion
    /**
     * Starts as View.GONE, so the question stays hidden until refreshLiveData posts the result of
     * isPartnerThePrimaryCarerApplicable.
     */
    private val _livePartnerThePrimaryCarerQuestionVisible = MutableLiveData<Int>(View.GONE)
    val livePartnerThePrimaryCarerQuestionVisible: LiveData<Int> = _livePartnerThePrimaryCarerQuestionVisible

    /**
     * Forwards checked changes to [onPartnerThePrimaryCarerChanged]
     */
    val partnerThePrimaryCarerListener = object : ToggleTextView.OnCheckedChangeListener {
        // The toggle view argument is ignored; the non-null checked state is passed on as the
        // Boolean? answer.
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) =
            onPartnerThePrimaryCarerChanged(isChecked)
    }

    /**
     * Child for adoption or surrogacy arrangement
     */
    private val _liveChildForAdoption = MutableLiveData<Boolean?>()
    val liveChildForAdoption: LiveData<Boolean?> = _liveChildForAdoption
    private val _liveChildForAdoptionHelp = MutableLiveData<String?>()
    val liveChildForAdoptionHelp: LiveData<String?> = _liveChildForAdoptionHelp
    private val _liveChildForAdoptionQuestion = MutableLiveData<String?>()
    val liveChildForAdoptionQuestion: LiveData<String?> = _liveChildForAdoptionQuestion
    private val _liveChildForAdoptionQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveChildForAdoptionQuestionVisible: LiveData<Int> = _liveChildForAdoptionQuestionVisible

    /**
     * Forwards checked changes to [onChildForAdoptionChanged]
     */
    val childForAdoptionListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) =
            onChildForAdoptionChanged(isChecked)
    }

    /**
     * Child removed from your care
     */
    private val _liveChildRemovedFromCare = MutableLiveData<Boolean?>()
    val liveChildRemovedFromCare: LiveData<Boolean?> = _liveChildRemovedFromCare
    private val _liveChildRemovedFromCareHelp = MutableLiveData<String?>()
    val liveChildRemovedFromCareHelp: LiveData<String?> = _liveChildRemovedFromCareHelp
    private val _liveChildRemovedFromCareQuestion = MutableLiveData<String?>()
    val liveChildRemovedFromCareQuestion: LiveData<String?> = _liveChildRemovedFromCareQuestion
    private val _liveChildRemovedFromCareQuestionVisible = MutableLiveData<Int>(View.GONE)
    val liveChildRemovedFromCareQuestionVisible: LiveData<Int> = _liveChildRemovedFromCareQuestionVisible

    /**
     * Forwards checked changes to [onChildRemovedFromCareChanged]
     */
    val childRemovedFromCareListener = object : ToggleTextView.OnCheckedChangeListener {
        override fun onCheckedChanged(view: ToggleTextView?, isChecked: Boolean) =
            onChildRemovedFromCareChanged(isChecked)
    }

    /*
     * Constructor + supporting functions
     */

    /**
     * This is the model of the application data we are adding to
     */
    private val addNewborn = DHSApplication.getInstance().getStoredObject("AddNewborn") as AddNewborn

    /**
     * This is the wrapper for accessing the event bus
     */
    private val eventBus: EventBus = EventUtils.getInstance().eventBus

    /**
     * This is our sub-model that we are updating
     */
    private val parentalLeavePayDetails: ParentalLeavePayDetails = addNewborn.parentalLeavePayDetails

    /**
     * Resource or prepopulated data
     */
    private val partnered = addNewborn.prepopDetails.hasPartnerCrn()
    /**
     * The partner question applies only when partnered is true and primaryCarer is false; every
     * other pairing hides it.
     */
    private val primaryCarer = addNewborn.prepopDetails.isPrimaryCarer
    /**
     * Substituted into the partner question text by String.format in refreshLiveData.
     */
    private val partnerName = addNewborn.prepopDetails.partnerFirstName

    /* Followed by specific view logic in the form similar to... (optional allocations that have to be resolved/defaulted etc.)
     *
     * - resolve[property]
     * - is[property]Applicable
     * - on[property]Changed (for Views)
     */

    /**
     * Allocate the child removed from your care value
     */
    fun resolveChildRemovedFromCare(): Boolean? =
        if (!isChildRemovedFromCareApplicable()) false else {
            // The elvis operator runs the also block only when the stored answer is null. A first
            // call therefore writes the default false back to the model, and later calls return
            // the saved answer. An inapplicable question returns false while its field stays null.
            parentalLeavePayDetails.childRemovedFromYourCare ?: false.also {
                parentalLeavePayDetails.childRemovedFromYourCare = it
            }
        }

    /**
     * Decide whether we should even support the child removed from your care question
     */
    fun isChildRemovedFromCareApplicable(): Boolean =
        (isChildForAdoptionApplicable() && resolveChildForAdoption() == false).also { applicable ->
            if (!applicable) parentalLeavePayDetails.childRemovedFromYourCare = null
        }

    /**
     * Listener for when the [parentalLeavePayDetails.childRemovedFromYourCare] value changes
     */
    fun onChildRemovedFromCareChanged(childRemovedFromCare: Boolean?) {
        // The model is written before posting so that later resolve calls read the new answer; no
        // question depends on this one, so nothing else is re-posted.
        parentalLeavePayDetails.childRemovedFromYourCare = childRemovedFromCare
        // postValue hands the value to the main thread, so several posts made before it runs
        // collapse into the last one.
        _liveChildRemovedFromCare.postValue(childRemovedFromCare)
    }


    /**
     * Allocate the partner the primary carer value
     */
    fun resolvePartnerThePrimaryCarer(): Boolean? =
        if (!isPartnerThePrimaryCarerApplicable()) false else {
            // Unlike the other two questions, a missing answer here defaults to true. For a
            // partnered user that makes isChildForAdoptionApplicable false, so the adoption and
            // removed-from-care questions start hidden.
            parentalLeavePayDetails.partnerThePrimaryCarer ?: true.also {
                parentalLeavePayDetails.partnerThePrimaryCarer = it
            }
        }

    /**
     * Decide whether we should even support the partner is primary carer question
     */
    fun isPartnerThePrimaryCarerApplicable(): Boolean =
        (partnered && !primaryCarer).also { applicable ->
            if (!applicable) parentalLeavePayDetails.partnerThePrimaryCarer = null
        }

    /**
     * Populate all the live data elements with the latest data
     */
    fun refreshLiveData() {
        // Each resolve and applicability call re-evaluates the questions above it in the chain, so
        // these reads can write defaults into the model or clear fields in it as a side effect.
        _livePartnerThePrimaryCarer.postValue(resolvePartnerThePrimaryCarer())
        // The question string is a format template whose placeholder is filled with the partner's
        // first name.
        _livePartnerThePrimaryCarerQuestion.postValue(
            getString(Strings.partnerPrimaryCarerQuestion).format(
                partnerName
            )
        )
        _livePartnerThePrimaryCarerQuestionVisible.postValue(
            VisibilityHelper.toVisibility(
                isPartnerThePrimaryCarerApplicable()
            )
        )
        // Worked example for a user with no partner: the partner question is inapplicable, so its
        // field is cleared and false is posted. Then !partnered makes adoption applicable, and a
        // null answer becomes false. That false makes removed-from-care applicable, and it also
        // defaults to false, so both later questions are shown.
        _liveChildForAdoption.postValue(resolveChildForAdoption())
        _liveChildForAdoptionHelp.postValue(getString(Strings.childForAdoptionHelp))
        _liveChildForAdoptionQuestion.postValue(getString(Strings.childForAdoptionQuestion))
        _liveChildForAdoptionQuestionVisible.postValue(
            VisibilityHelper.toVisibility(
                isChildForAdoptionApplicable()
            )
        )
        _liveChildRemovedFromCare.postValue(resolveChildRemovedFromCare())
        _liveChildRemovedFromCareHelp.postValue(getString(Strings.childRemovedFromCareHelp))
        _liveChildRemovedFromCareQuestion.postValue(getString(Strings.childRemovedFromCareQuestion))
        _liveChildRemovedFromCareQuestionVisible.postValue(
            VisibilityHelper.toVisibility(
                isChildRemovedFromCareApplicable()
            )
        )
    }

    /**
     * Listener for when the [parentalLeavePayDetails.partnerThePrimaryCarer] value changes
     */
    fun onPartnerThePrimaryCarerChanged(partnerThePrimaryCarer: Boolean?) {
        // Storing first matters because isChildForAdoptionApplicable reads this field through
        // resolvePartnerThePrimaryCarer. Passing null while the question applies makes that call
        // write the default true back.
        parentalLeavePayDetails.partnerThePrimaryCarer = partnerThePrimaryCarer
        _livePartnerThePrimaryCarer.postValue(partnerThePrimaryCarer)
        // Only the two downstream questions are re-posted, because the partner question's own
        // visibility depends solely on prepopulated values. For a partnered non-primary carer,
        // switching from true to false makes adoption applicable, so false is posted for it and
        // both later questions are shown.
        _liveChildForAdoption.postValue(resolveChildForAdoption())
        _liveChildForAdoptionQuestionVisible.postValue(VisibilityHelper.toVisibility(
                isChildForAdoptionApplicable()
            ))
        _liveChildRemovedFromCare.postValue(resolveChildRemovedFromCare())
        _liveChildRemovedFromCareQuestionVisible.postValue(
            VisibilityHelper.toVisibility(
                isChildRemovedFromCareApplicable()
            )
        )
    }

    /**
     * Allocate the child for adoption value
     */
    fun resolveChildForAdoption(): Boolean? =
        if (!isChildForAdoptionApplicable()) false else {
            // Applies to an unpartnered user, or when the partner question applies and is answered
            // false. A partnered primary carer fails both conditions and sees neither this
            // question nor removed-from-care.
            parentalLeavePayDetails.childForAdoptionOrSurrogacyArrangement
                ?: false.also {
                    parentalLeavePayDetails.childForAdoptionOrSurrogacyArrangement = it
                }
        }

    /**
     * Decide whether we should even support the child for adoption question
     */
    fun isChildForAdoptionApplicable(): Boolean =
        ((isPartnerThePrimaryCarerApplicable() && resolvePartnerThePrimaryCarer() == false) || !partnered).also { applicable ->
            if (!applicable) parentalLeavePayDetails.childForAdoptionOrSurrogacyArrangement = null
        }

    /**
     * Listener for when the [parentalLeavePayDetails.childForAdoptionOrSurrogacyArrangement] value changes
     */
    fun onChildForAdoptionChanged(childForAdoption: Boolean?) {
        // Answering true here makes removed-from-care inapplicable. The following resolve call
        // then clears that field to null and posts false together with the visibility for a hidden
        // question.
        parentalLeavePayDetails.childForAdoptionOrSurrogacyArrangement = childForAdoption
        _liveChildForAdoption.postValue(childForAdoption)
        _liveChildRemovedFromCare.postValue(resolveChildRemovedFromCare())
        _liveChildRemovedFromCareQuestionVisible.postValue(
            VisibilityHelper.toVisibility(
                isChildRemovedFromCareApplicable()
            )
        )
    }

    /**
     * Navigate to the review and submit screen
     */
    fun navigateToReviewAndSubmit() {
        // Subscribers on the shared bus act on this event. The target fragment is named by string,
        // and the four animation resources are passed in enter, exit, pop-enter and pop-exit
        // order.
        eventBus.post(
            FragmentEvent(
                "ReviewAndSubmitFragment",
                false,
                true,
                true,
                Animations.enter,
                Animations.exit,
                Animations.popEnter,
                Animations.popExit
            )
        )
    }

    companion object
}
