/*
 * Groups the common form's view and presenter interfaces; the view accepts form field models, and
 * the presenter also handles touch events.
 */
package au.gov.welsarix.elvinor.reviewforms.views

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.reviewforms.BaseView
import au.gov.welsarix.elvinor.reviewforms.FormPresenter
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel

@Keep
class CommonFormContract {

    @Keep
    interface View: BaseView<Presenter> {
        fun updateModel(model: FormFieldViewModel)
    }

    @Keep
    interface Presenter : FormPresenter<View>, android.view.View.OnTouchListener {
        /**
         * Nullable here, but CommonFormPresenter overrides it with a non-null String.
         */
        val state: String?
    }
}
