/*
 * Shows a data-bound form whose rows live in a recycler view, and hooks the bound presenter and
 * its state into a FormFieldsCallback observer. layout must set the presenter before
 * createObservables runs, because that method reads the presenter back from the binding. While
 * attached to a window, the view listens on the default EventBus. Keyboard events record
 * visibility, and a done event clears focus from the first child of each row that is currently
 * laid out.
 */
package au.gov.welsarix.elvinor.erdi.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent
import au.gov.welsarix.elvinor.erdi.R
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.FormFieldsCallback
import au.gov.welsarix.elvinor.erdi.events.DoneClickedEvent
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.reviewforms.views.AbstractBaseView
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract

import de.greenrobot.event.EventBus

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.databinding.FormBinding

class ErdiFormView : AbstractBaseView, CommonFormContract.View {
    private var binding: FormBinding
    private var showingKeyboard: Boolean = false
    private val TAG = ErdiFormView::class.java.name
    private var formFieldsCallback: FormFieldsCallback? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val inflater = LayoutInflater.from(this.context)
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding
        // holds references to its fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.rf_layout_form, this, true)
        this.matchParentSize()
    }

    override fun createObservables() {
        // The activity keeps this view for its state, so a state shown again (another employer's
        // details) starts with new rows: a row keeps the text it holds over the script's value.
        binding.formFieldRecyclerView.adapter = null
        // Reads back whatever presenter layout last put on the binding. If none was set, this cast
        // fails.
        val presenter = binding.getPresenter() as CommonFormContract.Presenter
        formFieldsCallback = FormFieldsCallback(presenter, presenter.state)
        formFieldsCallback?.startObserving()
        // Replaces any earlier observer list with only the new callback.
        observers = arrayListOf(formFieldsCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sticky registration at once delivers the last posted event of each subscribed type, so a
        // keyboard state posted before attach is still received.
        EventBus.getDefault().registerSticky(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here stops events from reaching a view that has left the window.
        EventBus.getDefault().unregister(this)
    }

    fun onEvent(event: KeyboardHideShowEvent) {
        showingKeyboard = event.isKeyboardVisible
    }

    fun onEvent(event: DoneClickedEvent) {
        // When the event says focus is already cleared, only the final log line runs.
        if (!event.isClearedFocus) {
            // clear focus on every form field
            val recycler = binding.formFieldRecyclerView
            // Throws if the recycler has no layout manager. Its childCount covers only the rows
            // currently laid out, not every adapter item.
            val recyclerLayoutManager = recycler.layoutManager!!
            val childCount = recyclerLayoutManager.childCount
            var containerView: View
            var childView: View
            for (i in 0..childCount - 1) {
                containerView = recycler.getChildAt(i)
                if (containerView is ViewGroup) {
                    // Only the first child of a ViewGroup row loses focus. Rows that are not
                    // ViewGroups are skipped.
                    childView = containerView.getChildAt(0)
                    Logger.tag(TAG).debug("checking focus on view " + i + " : " + childView.isFocused)
                    childView.clearFocus()
                }
            }
        }
        Logger.tag(TAG).debug("SUBMIT: finished checking form fields to clear focus")
    }

    override fun updateModel(model: FormFieldViewModel) {
        // Replacing the bound view model makes the layout's binding expressions read from the new
        // model.
        binding.setViewModel(model)
    }

    override fun layout(presenter: CommonFormContract.Presenter?) {
        binding.setPresenter(presenter)
    }
}
