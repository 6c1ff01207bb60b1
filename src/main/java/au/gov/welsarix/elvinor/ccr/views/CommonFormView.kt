package au.gov.welsarix.elvinor.ccr.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import au.gov.welsarix.elvinor.ccr.R
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.FormFieldsCallback
import au.gov.welsarix.elvinor.ccr.databinding.CcrCommonLayoutFormBinding
import au.gov.welsarix.elvinor.ccr.events.DoneClickedEvent
import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel
import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent

import de.greenrobot.event.EventBus

class CommonFormView : AbstractCcrView, CommonFormContact.View {

    private val TAG = this::class.java.name;

    private var formFieldsCallback: FormFieldsCallback? = null
    private var presenter: CommonFormContact.Presenter? = null
    private var binding: CcrCommonLayoutFormBinding? = null
    private var showingKeyboard: Boolean = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun createObservables() {
        // This needs layout() to have stored the presenter first; the !! throws otherwise.
        formFieldsCallback = FormFieldsCallback(presenter!!, presenter!!.state)
        formFieldsCallback!!.startObserving()
        observers = ArrayList(1)
        observers!!.add(formFieldsCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With a sticky registration, the last posted event is delivered on attach, so
        // showingKeyboard reflects the current keyboard state.
        EventBus.getDefault().registerSticky(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops events reaching a detached view.
        EventBus.getDefault().unregister(this)
    }


    fun onEvent(event: KeyboardHideShowEvent){
        showingKeyboard = event.isKeyboardVisible
    }

    fun onEvent(event: DoneClickedEvent){
        // if event didn't came from a textfield
        // i.e. from active textfield - remove focus from all views
        if (!event.isClearedFocus) {
            // iterate through all child views and clear focus
            var max = (binding!!.formFieldRecyclerView.layoutManager?.childCount ?: 0) - 1
            // When there is no layout manager or there are no children, max is -1 and the loop
            // does nothing.
            for (i in 0..max) {
                val view = binding!!.formFieldRecyclerView.getChildAt(i)
                if (view is ViewGroup) {
                    // Each field row is expected to hold its text input as its first child.
                    val textView = view.getChildAt(0)
                    if (textView.isFocused) {
                        textView.clearFocus()
                    }

                }
            }
        }
    }

    override fun updateModel(model: FormFieldViewModel) {
        if(binding != null) {
            binding!!.setModel(model)
        }
        // Click on a Done action in a fast forward mode (when showingKeyboard
        // SmoothScroll won't happen because it will be cancelled by a smoothScroll from the keyboard
        // hide adjustment and as a result you won't see anything.
        if(!showingKeyboard) {
            // scroll to the last visible question only if there are no validation errors
            if (!model.hasValidationErrors()) {
                // binding is read again inside the delayed block because the view may have changed
                // by then. With 5 visible fields, this scrolls to position 4.
                binding?.formFieldRecyclerView?.postDelayed({
                    binding?.formFieldRecyclerView?.smoothScrollToPosition(model.visibleFormFieldsCount - 1)
                }, 300L)
            }
        }
    }

    override fun layout(presenter: CommonFormContact.Presenter?) {
        this.presenter = presenter
        matchParentSize()
        // Passing true attaches the inflated layout directly to this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ccr_common_layout_form, this, true);
        binding?.setPresenter(this.presenter)
    }

}
