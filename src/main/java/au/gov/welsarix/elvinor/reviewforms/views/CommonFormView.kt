/*
 * Common form view that keeps the presenter handed to layout and records keyboard visibility from
 * KeyboardHideShowEvent, while observable creation and model updates do nothing.
 */
package au.gov.welsarix.elvinor.reviewforms.views

import android.content.Context
import android.util.AttributeSet
import au.gov.welsarix.elvinor.common.events.KeyboardHideShowEvent
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel

class CommonFormView : AbstractBaseView, CommonFormContract.View {

    private val TAG: String = javaClass.name
    private var presenter: CommonFormContract.Presenter? = null
    private var showingKeyboard: Boolean = false

    /**
     * The three constructors mirror the standard Android view constructors and pass each argument
     * straight to AbstractBaseView.
     */
    constructor(context: Context?): super(context)

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Overwrites the flag with the visibility carried by the latest event, so only the most recent
     * state is kept.
     */
    fun onEvent(event: KeyboardHideShowEvent) {
        showingKeyboard = event.isKeyboardVisible
    }

    override fun layout(presenter: CommonFormContract.Presenter?) {
        // CommonFormPresenter.getView passes itself here right after creating this view.
        this.presenter = presenter
    }

    override fun createObservables() {
    }

    override fun updateModel(model: FormFieldViewModel) {
    }
}
