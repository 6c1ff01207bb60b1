package common.app.core.study.ui.search

import android.view.View
import android.widget.EditText
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import shared.core.base.module.ui.fragments.AbstractSearchFragment

/**
 * Base of the study details address search: the study details search base with its title set by
 * resource, the search field's model attached to its text field, and the keyboard's search key
 * handing the typed text to the field given (or, with none, committing the attached one).
 */
abstract class AbstractRemoteSearchFragment : AbstractSearchFragment() {

    private var boundField: TextFieldModel? = null

    fun setTitleRes(resId: Int) {
        titleResId = resId
    }

    fun bindEditText(field: TextFieldModel, editText: EditText, observable: AbstractJsEngineObservable) {
        boundField = field
        field.attachEditText(editText) { method, value -> observable.editFinished(method, value) }
    }

    fun observeEditorActions(editText: EditText): Observable<TextViewEditorActionEvent> = editorActions(editText)

    fun observeSearchActions(actions: Observable<TextViewEditorActionEvent>, field: TextFieldModel?, clearButton: View): Disposable =
        actions.subscribe { event ->
            val text = event.view().text.toString()
            clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            if (field != null) field.value = text else boundField?.commitEditText()
        }

    fun errorMessageRes(): Int = dialogMessageResId
}
