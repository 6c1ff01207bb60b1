package au.gov.welsarix.lib.sellanor.addchild.claimdashboard

import android.content.Context
import android.text.Spanned
import android.view.View
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.lib.sellanor.R
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.lib.sellanor.addchild.model.ChildCard
import au.gov.welsarix.widget.DhsDialog
import app.core.common.ui.DialogButton
import au.gov.welsarix.widget.markwon.DhsMarkdown
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

/**
 * View observable for the claim dashboard.
 *
 * @constructor
 * @param viewModel SellaNorAddChildViewModel
 */
class ClaimDashboardViewObservable(
    viewModel: SellaNorAddChildViewModel
) : SellaNorAddChildAbstractViewObservable(
    viewModel
) {

    /**
     * Disposables for this observable.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Subject emitting the child cards once the children are loaded.
     */
    val childCardsSubject: SingleSubject<Collection<ChildCard>> = SingleSubject.create()

    /**
     * Subject for cancel button clicks.
     */
    private val cancelSubject: PublishSubject<View> = PublishSubject.create()

    /**
     * Subject for start claim button clicks.
     */
    private val startClaimSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Subject for return dashboard button clicks.
     */
    private val returnToDashboardSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * @return list containing the observation of the "children" property
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
        viewObserve("children") { value: List<Map<String, Any>>? ->
            onChildrenLoaded(value)
        }
    )

    /**
     * Disposes of all observed subscriptions.
     */
    override fun onAfterPause() {
        // Clicks sent to the subjects between this and the next resume are dropped, because a
        // PublishSubject does not buffer for later subscribers.
        disposables?.dispose()
    }

    /**
     * Subscribes to the button subjects.
     */
    override fun onAfterResume() {

        // A disposed CompositeDisposable disposes anything added to it at once, so each resume
        // needs a new container rather than reusing the one disposed on pause.
        disposables = CompositeDisposable()

        disposables?.add(
            startClaimSubject
                .subscribe(
                    { viewModel.dispatchAction("didSelectReviewAndConfirm") },
                    { error -> Logger.tag(TAG).error(error, "Failed to observe startClaimSubject") }
                )
        )

        disposables?.add(
            cancelSubject
                .subscribe(
                    { view -> showCancelClaimDialog(view.context) },
                    { error -> Logger.tag(TAG).error(error, "Failed to observe cancelSubject") }
                )
        )

        disposables?.add(
            returnToDashboardSubject
                .subscribe(
                    { viewModel.dispatchAction("didSelectReturnToSummary") },
                    { error -> Logger.tag(TAG).error(error, "Failed to observe returnToDashboardSubject") }
                )
        )
    }

    /**
     * Handles cancel button click.
     */
    fun onCancelClick(view: View) {
        // Going through the subject means the click only acts while resumed; with no subscriber
        // the view is dropped and no dialog is shown.
        cancelSubject.onNext(view)
    }

    /**
     * Handles all list item taps.
     *
     * @param onTapped dispatchAction string
     */
    fun dispatchTap(onTapped: String) {
        // Unlike the button handlers, this dispatches straight away, so list taps still reach the
        // view model while paused.
        viewModel.dispatchAction(onTapped)
    }

    /**
     * Shows cancel claim dialog to user.
     *
     * @param context Context
     */
    private fun showCancelClaimDialog(context: Context) {

        val markdown = DhsMarkdown.Builder(context).apply {
            withLinkHandler(null)
        }.build()

        val disclaimer: Spanned = markdown.renderNode(
            markdown.parse(context.getString(R.string.add_child_cancel_claim_text))
        )

        DhsDialog.createDefault().apply {
            setLayout(R.layout.dialog_confirm_cancel_claim)
            setTitleResId(R.string.claim_dashboard_cancel_title)
            setMessageSpanned(disclaimer)
            setButtons(
                DialogButton(
                    R.string.claim_dashboard_confirm_cancel,
                    DialogButton.confirmStyle()
                ) {
                    // The action is dispatched before the debug log, so a logging failure cannot
                    // stop the cancel action.
                    viewModel.dispatchAction("didSelectConfirmCancelClaim")
                    Logger.tag(TAG).debug("Cancel claim confirmed")
                },
                DialogButton(
                    R.string.claim_dashboard_decline_cancel,
                    DialogButton.cancelDismiss()
                )
            )
            build(context)
        }
    }

    /**
     * Handles the list of child Maps passed back from the JS engine.
     *
     * @param children List of child Map(s)
     */
    private fun onChildrenLoaded(children: List<Map<String, Any>>?) {
        // A SingleSubject keeps only the first success, so later "children" updates do not change
        // the cards. Late subscribers still get that first collection.
        childCardsSubject.onSuccess(ChildCard.parseChildren(children))
    }

    /**
     * Handles dispatching action for 'return to dashboard' button clicks.
     */
    fun onReturnToDashboardTapped() {
        // The value is only a signal; the subscriber ignores it.
        returnToDashboardSubject.onNext(true)
    }

    /**
     * Handles dispatching action for 'start claim' button clicks.
     */
    fun onStartClaimTapped() {
        startClaimSubject.onNext(true)
    }
}
