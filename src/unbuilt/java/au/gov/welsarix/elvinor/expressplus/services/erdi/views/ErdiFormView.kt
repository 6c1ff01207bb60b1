/*
 * Android form view that inflates the review-form layout into itself and keeps its presenter and
 * field view model in the data binding. The presenter must be set through layout before
 * createObservables runs, because that method reads the presenter back from the binding to build
 * the field callback. The view is passed to the default EventBus through p on attach and v on
 * detach. onEvent handles DoneClickedEvent by clearing focus on each visible field row.
 */
package au.gov.welsarix.elvinor.expressplus.services.erdi.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import databinding.ReviewFormBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.erdi.bridge.callbacks.FormFieldsCallback
import au.gov.welsarix.elvinor.expressplus.services.erdi.events.DoneClickedEvent
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.views.AbstractBaseView
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.views.CommonFormContract
import au.gov.welsarix.centrelinkexpressplus.R
import de.greenrobot.event.EventBus

class ErdiFormView : AbstractBaseView, CommonFormContract.View {

    private val TAG: String = javaClass.name
    /**
     * Inflated at construction with attachToRoot true, so the layout's root becomes a child of
     * this view.
     */
    private var binding: ReviewFormBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rf_layout_form, this, true)

    private var formFieldsCallback: FormFieldsCallback? = null

    init {
        matchParentSize()
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createObservables() {
        // The cast throws if layout has not been called yet, because the binding's presenter is
        // then null.
        val presenter = binding.presenter as CommonFormContract.Presenter
        formFieldsCallback = FormFieldsCallback(presenter, presenter.state)
        formFieldsCallback!!.startObserving()
        // Assigning a new list replaces any earlier observer list with just this callback.
        observers = mutableListOf(formFieldsCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().p(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().v(this)
    }

    // Clears focus from every form field so pending input is committed before submitting.
    @Keep
    fun onEvent(event: DoneClickedEvent) {
        // If the event reports that focus is already cleared, only the final log line runs.
        if (!event.isClearedFocus) {
            // Takes the layout manager's child count, which covers only the rows currently laid
            // out and not every adapter item. The !! throws if no layout manager is set.
            val length = binding.formFieldRecyclerView.layoutManager!!.childCount
            for (count in 0 until length) {
                val child = binding.formFieldRecyclerView.getChildAt(count)
                if (child is ViewGroup) {
                    // Only the first child of each row has its focus cleared, and rows that are
                    // not ViewGroups are skipped.
                    val background = child.getChildAt(0)
                    AppLogger.tag(TAG).log("checking focus on view $count : ${background.isFocused}")
                    background.clearFocus()
                }
            }
        }

        AppLogger.tag(TAG).log("SUBMIT: finished checking form fields to clear focus" )
    }

    override fun updateModel(model: FormFieldViewModel) {
        // Setting the binding variable lets the layout's binding expressions update from the new
        // model.
        binding.fieldViewModel = model
    }

    override fun layout(presenter: CommonFormContract.Presenter?) {
        binding.presenter = presenter
    }
}
