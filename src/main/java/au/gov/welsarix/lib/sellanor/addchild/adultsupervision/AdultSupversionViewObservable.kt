/*
 * Holds the bindable state of the adult-supervision screen. That state is a yes/no option list, a
 * message box, and the properties the base class observes. The message is posted once, at
 * construction, using a string and a colour read from the theme attribute. Button clicks are
 * subscribed only between resume and pause, so the screen handles taps only while it is in the
 * foreground.
 */
package au.gov.welsarix.lib.sellanor.addchild.adultsupervision

import android.content.Context
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import au.gov.welsarix.lib.sellanor.AttrIds
import au.gov.welsarix.lib.sellanor.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import app.shared.core.ui.text.MessageLiveData
import app.shared.core.ui.utils.ContextUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

internal class AdultSupversionViewObservable(
	context: Context,
	viewModel: SellaNorAddChildViewModel,
	private val nextButtonObservable: Observable<Any>,
	private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

	override fun getPropertiesToObserve() = listOf(
		viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", options),
		observeProgress()
	)

	private val messageText = context.getString(StringIds.adult_supervision_message_box)
	/**
	 * Handed to the base class under the key "yesOrNoQuestion", which dispatches an action when
	 * the selection changes.
	 */
	val options = IndexListOptionState()
	/**
	 * The context is used only here, to post the text and resolve the colour; the message is not
	 * posted again later.
	 */
	val messageBox = MessageLiveData().also {
		it.postMessage(messageText, context, ContextUtils.getColorFromAttr(context, AttrIds.message_box_color))
	}

	private var disposable: CompositeDisposable? = null

	/**
	 * A new subscription is made on each resume and replaces the previous reference.
	 */
	override fun onAfterResume() {
		disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
	}

	override fun onAfterPause() {
		// Disposing on pause stops taps from being handled while paused, and keeps repeated
		// resumes from stacking subscriptions.
		disposable?.dispose()
	}
}
