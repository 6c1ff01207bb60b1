package au.gov.welsarix.lib.sellanor.addchild.adultsupervision

import android.content.Context
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import common.app.core.lib.childcare.AttrIds
import common.app.core.lib.childcare.StringIds
import common.app.core.ui.list.IndexListOptionState
import common.app.core.ui.message.MessageLiveData
import common.app.core.ui.util.ContextUtils
import io.reactivex.Observable
import k.a.k.a

internal class AdultSupversionViewObservable(
	context: Context,
	viewModel: SellaNorAddChildViewModel,
	private val nextButtonObservable: Observable<Any>,
	private val cancelButtonObservable: Observable<Any>
) : SellaNorAddChildAbstractViewObservable(viewModel) {

	/**
	 * A getter, so a new list is built on every read.
	 */
	override val propertiesToObserve get() = listOf(
		viewObserveIndexOptionsDispatchAction("yesOrNoQuestion", options),
		observeProgress()
	)

	/**
	 * Must stay above messageBox, because property initializers run in declaration order and
	 * messageBox reads this value.
	 */
	private val messageText = context.getString(StringIds.adult_supervision_message_box)
	val options = IndexListOptionState()
	val messageBox = MessageLiveData().also {
		it.configure(messageText, context, ContextUtils.getColorFromAttr(context, AttrIds.message_box_color))
	}

	private var disposable: a? = null

	/**
	 * Buttons are subscribed on every resume and disposed on pause, so taps are ignored while
	 * paused and each resume holds one live subscription.
	 */
	override fun onAfterResume() {
		disposable = subscribeButtons(nextButtonObservable, cancelButtonObservable)
	}

	override fun onAfterPause() {
		disposable?.dispose()
	}
}
