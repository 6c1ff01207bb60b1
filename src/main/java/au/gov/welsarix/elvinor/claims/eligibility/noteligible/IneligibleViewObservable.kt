/*
 * Drives the not-eligible screen from the viewModel's ineligibleCode property and turns button
 * clicks into viewModel actions. Each time the code changes, one callback updates the markdown
 * body, sub heading, heading and visibility from fixed tables: codes 0, 1 and 2 have body text,
 * only 1 and 2 have a heading, only 0 has a sub heading and only 2 shows the extra view. Button
 * streams are subscribed in setupObservers and released together in teardown.
 */
package au.gov.welsarix.elvinor.claims.eligibility.noteligible

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AbstractClaimsViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.observables.text.EmptyObservable
import shared.app.core.widget.text.TextObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class IneligibleViewObservable(private val context: Context,
                               viewModel: ClaimsViewModel,
                               private val myClaimsButtonObservable: Observable<Any>,
                               private val makeClaimButtonObservable: Observable<Any>,
                               private val paymentFinderButtonObservable: Observable<Any>,
                               private val parentingPaymentButtonObservable: Observable<Any>
) : AbstractClaimsViewObservable(viewModel) {

    /**
     * Holds every button subscription so teardown can end them all in one call.
     */
    private val disposables = CompositeDisposable()

    /**
     * All strings are resolved once in the constructor from the passed context.
     */
    private val text0: String = context.getString(R.string.claims_eligibility_not_eligible_text_0)
    private val text1: String = context.getString(R.string.claims_eligibility_not_eligible_text_1)
    private val text2: String = context.getString(R.string.claims_eligibility_not_eligible_text_2)
    private val hint0: String = context.getString(R.string.claims_hint_eligibility_not_eligible_0)
    private val msg1: String = context.getString(R.string.claims_eligibility_not_eligible_msg_1)
    private val msg2: String = context.getString(R.string.claims_eligibility_not_eligible_msg_2)

    val markdownObservable = DhsMarkDownTextViewObservable()
    val headingObservable = EmptyObservable()
    val subHeadingObservable = TextObservable(R.style.bt_sub_heading)
    /**
     * Starts as GONE, so the view stays hidden until a code of 2 arrives.
     */
    private val mutableVisibility = MutableLiveData<Int>(View.GONE)
    val visibility: LiveData<Int> = mutableVisibility

    override fun setupObservers() {
        // Each subscriber passes an error handler, so a failing stream is logged instead of going
        // to RxJava's global error handler.
        disposables.add(myClaimsButtonObservable.subscribe(
                { viewModel.dispatchAction("didSelectCancel") },
                { Logger.forTag(TAG).error(it, "Failed to observe My Claims button.") }))
        disposables.add(makeClaimButtonObservable.subscribe(
                { viewModel.openMakeAClaimUrl() },
                { Logger.forTag(TAG).error(it, "Failed to observe make a claim button.") }))
        disposables.add(paymentFinderButtonObservable.subscribe(
            { viewModel.openPaymentFinderUrl() },
            { Logger.forTag(TAG).error(it, "Failed to observe payment finder button.") }))
        disposables.add(parentingPaymentButtonObservable.subscribe(
            { viewModel.openParentingPaymentUrl() },
            { Logger.forTag(TAG).error(it, "Failed to observe parenting payment button.") }))
    }

    override fun teardown() {
        disposables.dispose()
    }

    /**
     * A null code is ignored and leaves every observable as it was.
     */
    override fun getPropertiesToObserve() = listOf<String>(viewObserve("ineligibleCode", callback = { code: Int? ->
        Logger.forTag(TAG).debug("ineligibleCode = $code")
        code?.let {
            updateMessage(it)
            updateSubHeading(it)
            updateHeading(it)
            updateVisibility(it)
        }
    }))

    private fun msgForCode(code: Int): String? {
        return when (code) {
            1 -> msg1
            2 -> msg2
            else -> null
        }
    }

    private fun textForCode(code: Int): String? {
        return when (code) {
            0 -> text0
            1 -> text1
            2 -> text2
            else -> null
        }
    }

    private fun hintForCode(code: Int): String? {
        return when (code) {
            0 -> hint0
            else -> null
        }
    }

    private fun updateMessage(code: Int) {
        // For codes outside 0 to 2, textForCode returns null and that null is passed on to the
        // markdown observable.
        markdownObservable.update(context, textForCode(code))
    }

    private fun updateSubHeading(code: Int) {
        // Only code 0 has a hint; for any other code the sub heading keeps its previous text.
        hintForCode(code)?.let({ subHeadingObservable.setText(it) })
    }

    private fun updateHeading(code: Int) {
        // Codes 1 and 2 set the heading in blue; code 0 and unknown codes leave it unchanged.
        msgForCode(code)?.let({ headingObservable.setContent(it, context, context.resources.getColor(R.color.bt_elvinor_blue)) })
    }

    private fun updateVisibility(code: Int) {
        // For example, code 2 posts VISIBLE and code 1 posts GONE; postValue delivers the value on
        // the main thread, so observers get it on a later main-thread pass.
        if (code == 2) {
            mutableVisibility.postValue(View.VISIBLE)
        } else {
            mutableVisibility.postValue(View.GONE)
        }
    }
}
