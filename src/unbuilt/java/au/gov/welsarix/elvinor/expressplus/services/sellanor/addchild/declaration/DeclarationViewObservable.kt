/*
 * Drives the declaration step. The constructor renders the second and fourth dot points from
 * markdown string resources, with the fourth wired so its links run the fragment's callback. bind
 * subscribes to the next and cancel click streams and turns each click into a view-model action,
 * accept or decline. unbind disposes of those subscriptions. actions returns an empty list.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.declaration

import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.createMarkdown
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.core.Observable

class DeclarationViewObservable(
    viewModel: SellaNorAddChildViewModel,
    dotPoint2: TextView,
    dotPoint4: TextView,
    private val nextButtonObservable: Observable<Unit>,
    private val cancelButtonObservable: Observable<Unit>,
    private val launchActivityCallback: () -> Unit
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    /**
     * Holds the subscriptions made by the latest bind. It stays null until bind first runs.
     */
    private var disposable: DisposableGroup? = null

    /**
     * The dot points are rendered once, at construction, before any bind happens.
     */
    init {
        configureSecondDotPoint(dotPoint2)
        configureFourthDotPoint(dotPoint4)
    }

    override fun unbind() {
        // The safe call makes an unbind before any bind do nothing.
        disposable?.dispose()
    }

    override fun bind() {
        disposable = DisposableGroup().also { group ->
            group.add(nextButtonObservable.subscribe(
                { onNextClicked(it) },
                { onNextError(it) }))

            // In RxJava, an error ends a stream. After onCancelError or onNextError logs, that
            // button sends no more clicks.
            group.add(cancelButtonObservable.subscribe(
                { onCancelClicked(it) },
                { onCancelError(it) }))
        }
    }

    override fun actions(): List<String> = emptyList()

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") x: Unit) {
        // The click's Unit value carries nothing. Only the action name reaches the view model.
        viewModel().dispatchAction("didSelectDeclineDeclaration")
    }
    private fun onCancelError(e: Throwable) {
        DhsLogger.error(e, "Failed to observe cancel button")
    }

    private fun onNextClicked(@Suppress("UNUSED_PARAMETER") x: Unit) {
        viewModel().dispatchAction("didSelectAcceptDeclaration")
    }
    private fun onNextError(e: Throwable) {
        DhsLogger.error(e, "Failed to observe next button")
    }

    private fun configureSecondDotPoint(tv: TextView) {
        val ctx = tv.context
        // Uses the default markdown setup, with no link handler, since this dot point needs no
        // link behaviour.
        createMarkdown(ctx).let { md ->
            val dotPoint = ctx.getString(R.string.ccs_add_child_declaration_dot_2)
            md.setText(tv, md.render(md.parse(dotPoint)))
        }
    }

    private fun configureFourthDotPoint(tv: TextView) {
        val ctx = tv.context
        // The link handler ignores which link was clicked. Every link in this dot point runs the
        // same callback.
        val md = DhsMarkdown.Builder(ctx)
            .onLinkClicked { launchActivityCallback() }
            .build()

        val dotPoint = ctx.getString(R.string.ccs_add_child_declaration_dot_4)
        md.setText(tv, md.render(md.parse(dotPoint)))
    }
}
