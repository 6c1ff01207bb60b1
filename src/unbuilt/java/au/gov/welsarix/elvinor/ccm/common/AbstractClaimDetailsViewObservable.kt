/*
 * Turns the claim from the view model into LiveData that a claim-details layout binds to: the
 * claim itself plus a View visibility code for each section. Once bindLifecycle is called with an
 * owner, every non-null claim emitted by viewModel.claimLiveData() goes through updateClaim, which
 * recomputes all flags from that claim. Before the first claim arrives, the loading view is
 * VISIBLE and every other section is GONE.
 */
package au.gov.welsarix.elvinor.ccm.common

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.shared.core.features.ccm.ClaimViewModel
import app.shared.core.features.ccm.tiles.TileItemBuilder
import au.gov.welsarix.elvinor.ccm.CircumstanceChangeMonitorAbstractViewObservable
import au.gov.welsarix.elvinor.ccm.model.Claim
import au.gov.welsarix.elvinor.ccm.model.StageEnum

@SuppressWarnings("WeakerAccess", "unused")
internal abstract class AbstractClaimDetailsViewObservable(private val context: Context, viewModel: ClaimViewModel) : CircumstanceChangeMonitorAbstractViewObservable(viewModel) {

    /**
     * Built once from the same context and view model, and handed to subclasses through getHelper.
     */
    private val helper = TileItemBuilder(context, viewModel)

    private val outcomeVisibility = MutableLiveData(View.GONE)
    internal val outcomeVisibilityData: LiveData<Int> = outcomeVisibility

    private val noOutcomeVisibility = MutableLiveData(View.GONE)
    internal val noOutcomeVisibilityData: LiveData<Int> = noOutcomeVisibility

    private val claim = MutableLiveData<Claim>()
    internal val claimData: LiveData<Claim> = claim

    private val nsaTransitionVisibility = MutableLiveData(View.GONE)
    internal val nsaTransitionVisibilityData: LiveData<Int> = nsaTransitionVisibility

    private val nsaTransitionMessageVisibility = MutableLiveData(View.GONE)
    internal val nsaTransitionMessageVisibilityData: LiveData<Int> = nsaTransitionMessageVisibility

    private val notLodgedVisibility = MutableLiveData(View.GONE)
    internal val notLodgedVisibilityData: LiveData<Int> = notLodgedVisibility

    private val completionDateVisibility = MutableLiveData(View.GONE)
    internal val completionDateVisibilityData: LiveData<Int> = completionDateVisibility

    private val messageTextVisibility = MutableLiveData(View.GONE)
    internal val messageTextVisibilityData: LiveData<Int> = messageTextVisibility

    /**
     * This is the only flag that starts VISIBLE, so the loading state shows until a claim is
     * received. After each update, notLoadingVisibility is its opposite.
     */
    private val loadingVisibility = MutableLiveData(View.VISIBLE)
    internal val loadingVisibilityData: LiveData<Int> = loadingVisibility

    private val notLoadingVisibility = MutableLiveData(View.GONE)
    internal val notLoadingVisibilityData: LiveData<Int> = notLoadingVisibility

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        super.bindLifecycle(lifecycleOwner)

        // The observer is tied to lifecycleOwner, so LiveData stops delivering claims once that
        // owner is destroyed.
        viewModel.claimLiveData().observe(lifecycleOwner, Observer({ claim: Claim? -> updateClaim(claim) }))
    }

    private fun updateClaim(claim: Claim?) {
        // A null claim is ignored, leaving every flag at its last posted value rather than
        // resetting it to its initial one.
        if (null == claim) {
            return
        }

        // This runs before the claim is posted, so observers of claimData receive the claim only
        // after loadMessageText has been called on it with this context.
        claim.loadMessageText(context)

        // postValue hands each value to the main thread, so this method may run off it. If several
        // updates land before the main thread runs, observers see only the latest value of each
        // field.
        this.claim.postValue(claim)

        // The outcome and no-outcome sections are complementary: exactly one of them is VISIBLE
        // after any update.
        if (claim.isCompletedWithOutcome()) {
            outcomeVisibility.postValue(View.VISIBLE)
            noOutcomeVisibility.postValue(View.GONE)
        } else {
            outcomeVisibility.postValue(View.GONE)
            noOutcomeVisibility.postValue(View.VISIBLE)
        }

        nsaTransitionVisibility.postValue(if (claim.isShowNsaToJspTransitionMessage()) View.VISIBLE else View.GONE)
        nsaTransitionMessageVisibility.postValue(if (claim.isShowNsaToJspTransitionMessage()) View.VISIBLE else View.GONE)
        notLodgedVisibility.postValue(if (StageEnum.NOT_LODGED == claim.stage) View.VISIBLE else View.GONE)
        completionDateVisibility.postValue(if (claim.isShowCompletionDate()) View.VISIBLE else View.GONE)
        messageTextVisibility.postValue(if (claim.isMessageTextVisible()) View.VISIBLE else View.GONE)
        // For example, a claim still loading gives loading VISIBLE and notLoading GONE; once
        // isLoading() is false, the two swap.
        loadingVisibility.postValue(if (claim.isLoading()) View.VISIBLE else View.GONE)
        notLoadingVisibility.postValue(if (claim.isLoading()) View.GONE else View.VISIBLE)
    }

    internal fun getHelper(): TileItemBuilder {
        return helper
    }
}
