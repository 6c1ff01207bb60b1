package au.gov.welsarix.lib.sellanor.addchild.startclaim

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import io.reactivex.disposables.CompositeDisposable
import shared.mobile.core.childcare.subsidy.ColorIds
import shared.mobile.core.childcare.subsidy.StringIds
import shared.mobile.core.childcare.subsidy.ui.startclaim.ChildNameAndDateOfBirth
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as LoggerFactory
import app.core.common.ui.DialogButton
import app.shared.core.ui.text.MessageLiveData
import app.shared.core.ui.utils.ContextUtils

/** Class that provides data and capability to a ViewComponent. */
class StartClaimViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel
) : SellaNorAddChildAbstractViewObservable(viewModel) {

    private var subscriptions: CompositeDisposable? = null

    /** Paragraph text to display when exactly one child is returned */
    private val aimParagraphSingular: String = context.getString(StringIds.claim_paragraph_1_singular)

    /** Paragraph text to display when any other number of children is returned */
    private val aimParagraphMultiple: String = context.getString(StringIds.claim_paragraph_1_multiple)

    /** Message to display in the Message box */
    private val startClaimMessage: String = context.getString(StringIds.start_claim_message_box)

    /** Paragraph text currently shown */
    private val message = MutableLiveData<String>()

    /** Read-only view of [message]. */
    val messageLiveData: LiveData<String> = message

    /** [PublishSubject] for the start claim button pressed. */
    private val startClaimSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** [PublishSubject] for the cancel button pressed. */
    private val cancelSubject: PublishSubject<Boolean>  = PublishSubject.create()

    /** [MessageLiveData] instance for the start claim message box */
    val messageBox: MessageLiveData = MessageLiveData().apply { postMessage(startClaimMessage, context, ContextUtils.getColor(context, ColorIds.message_box)) }

    /** A [Single] that emits the first children list we get a chance to process */
    val childrenSubject: SingleSubject<Collection<ChildNameAndDateOfBirth>> = SingleSubject.create()

    /** Configure the onClickListener for the eligibility rules text view */
    fun configureEligibilityRules(eligibilityRulesTextView: TextView) {
        // The TextView's own context is captured by the link handler so the rules dialog opens
        // from the screen showing the link.
        val context = eligibilityRulesTextView.context
        val markdown = DhsMarkdown.Builder(context)
            .withLinkHandler { showChildEligibilityRules(context) }
            .build()
        // Any link in the rendered text opens the eligibility rules dialog rather than following
        // the link target.
        markdown.setParsedMarkdown(
            eligibilityRulesTextView,
            markdown.renderNode(markdown.parse(context.getString(StringIds.claim_see_eligibility_rules)))
        )
    }

    /** Emits a cancel event */
    fun emitCancel() {
        // PublishSubject only reaches current subscribers, so a press between pause and the next
        // resume is dropped.
        cancelSubject.onNext(true)
    }

    /** Emits a start claim event */
    fun emitStartClaim() {
        // As with cancel, a press made while paused reaches no subscriber and dispatches nothing.
        startClaimSubject.onNext(true)
    }

    /**
     * Only the "children" property is watched; each update re-chooses the paragraph and feeds
     * childrenSubject.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
        viewObserve<List<Map<String, Any>>?>("children") { onChildrenReturned(it) }
    )

    override fun onAfterResume() {
        // A new instance is made on each resume so that every resume pairs with exactly one
        // dispose in onAfterPause.
        val s: CompositeDisposable = CompositeDisposable()
        subscriptions = s
        s.add(startClaimSubject.subscribe(
            { viewModel.dispatchAction(TOKEN_START) },
            { LoggerFactory.getLogger(TAG).error(it, "Failed to observe startClaimSubject") })
        )
        subscriptions?.add(cancelSubject.subscribe(
            { viewModel.dispatchAction(TOKEN_CANCEL) },
            { LoggerFactory.getLogger(TAG).error(it, "Failed to observe cancelSubject") })
        )
    }

    override fun onAfterPause() {
        subscriptions?.dispose()
    }

    private fun showChildEligibilityRules(context: Context) {
        val markdown = DhsMarkdown.Builder(context)
            .withLinkHandler(null)
            .build()
        val spanned = markdown.renderNode(markdown.parse(context.getString(StringIds.child_eligibility_rules)))
        DhsDialog.createDefault()
            .setTitleResId(StringIds.child_eligibility_rules_title)
            .setMessageSpanned(spanned)
            .setButtons(DialogButton(StringIds.close, DialogButton.closeAction()))
            .build(context)
    }

    private fun onChildrenReturned(children: List<Map<String, Any>>?) {
        // A null list counts as zero children.
        val childCount: Int = children?.size ?: 0
        LoggerFactory.getLogger(TAG).debug("$childCount children returned from JavaScript")
        // Exactly one child picks the singular paragraph; zero, two or more, or a null list, all
        // pick the plural one. postValue lets this run off the main thread, which matters when the
        // list arrives from JavaScript.
        message.postValue(if (childCount == 1) aimParagraphSingular else aimParagraphMultiple)
        // A SingleSubject keeps only its first success, so later children lists still update the
        // paragraph but are not re-emitted here.
        childrenSubject.onSuccess(ChildNameAndDateOfBirth.fromMaps(children))
    }

    internal companion object {
        /**  Start Claim token */
        const val TOKEN_START: String = "didSelectStartClaim"

        /**  Cancel Start Claim token */
        const val TOKEN_CANCEL: String = "didSelectCancel"
    }
}
