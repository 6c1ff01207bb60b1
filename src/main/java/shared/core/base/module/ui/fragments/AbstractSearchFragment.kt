package shared.core.base.module.ui.fragments

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.base.studydetails.res.StringIds
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.common.rx.subscribeEditorActions
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.tortaren.enums.SearchViewState
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Base of the study details search screens: the screen's title and subtitle, the message shown
 * when next is tapped with nothing picked, and the search field's helpers (the clear button shows
 * while there is text; the keyboard's search key hands the text to the field's model).
 */
abstract class AbstractSearchFragment : AbstractTortaRenFragment() {

    var titleResId: Int = 0
    var subtitleResId: Int = 0
    var dialogMessageResId: Int = StringIds.search_select_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (subtitleResId != 0) {
            view.findViewById<TextView>(ViewIds.search_subtitle)?.setText(subtitleResId)
        }
    }

    fun observeTextChanges(changes: Observable<TextViewAfterTextChangeEvent>, clearButton: View): Disposable =
        changes.subscribe { event ->
            clearButton.visibility = if (event.editable().isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    fun editorActions(editText: EditText): Observable<TextViewEditorActionEvent> =
        RxTextView.editorActionEvents(editText)
            .filter { it.actionId() == EditorInfo.IME_ACTION_SEARCH || it.actionId() == EditorInfo.IME_ACTION_DONE }
            .doOnNext { hideKeyboard(it.view()) }

    fun observeSubmit(actions: Observable<TextViewEditorActionEvent>, field: TextFieldModel, clearButton: View): Disposable =
        actions.subscribeEditorActions(field, clearButton)

    /** The keyboard goes away when the next button is pressed. */
    fun bindNextButton(nextButton: View) {
        nextButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) hideKeyboard(v)
            false
        }
    }

    /** The results (and their heading) show while there are results to pick from. */
    fun updateRemoteSearchVisibility(state: SearchViewState, list: RecyclerView?, title: View?) {
        val visibility = if (state == SearchViewState.DISPLAY || state == SearchViewState.PREPOP) View.VISIBLE else View.GONE
        list?.visibility = visibility
        title?.visibility = visibility
    }

    private fun hideKeyboard(view: View) {
        ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
