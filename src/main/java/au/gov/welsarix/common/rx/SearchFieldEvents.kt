package au.gov.welsarix.common.rx

import android.view.View
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A search field's editor action (search or done) takes the field's text as the model's value; the
 * clear button shows while there is text.
 */
fun Observable<TextViewEditorActionEvent>.subscribeEditorActions(field: TextFieldModel, clearButton: View): Disposable =
    subscribe { event ->
        val text = event.view().text.toString()
        field.value = text
        clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

/**
 * Each change of a search field's text becomes the model's value and is handed to [onText]; the
 * clear button shows while there is text.
 */
fun Observable<TextViewAfterTextChangeEvent>.subscribeTextChanges(
    clearButton: View,
    field: TextFieldModel,
    onText: (String) -> Unit
): Disposable =
    subscribe { event ->
        val text = event.editable()?.toString().orEmpty()
        clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        if (text != field.value) {
            field.value = text
            onText(text)
        }
    }
