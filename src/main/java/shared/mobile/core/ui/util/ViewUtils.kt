package shared.mobile.core.ui.util

import android.view.View
import au.gov.welsarix.common.rx.subscribeEditorActions
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

object ViewUtils {

    /**
     * Each search or done action on the field makes its text the [field]'s value and hands it to the flow
     * (the field's finished editing action); the clear button shows while there is text.
     */
    fun bindSearchInput(actions: Observable<TextViewEditorActionEvent>, field: TextFieldModel, clearButton: View): Disposable {
        val shared = actions.share()
        return CompositeDisposable(shared.subscribeEditorActions(field, clearButton), shared.subscribe { field.commitEditText() })
    }
}
