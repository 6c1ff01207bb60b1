package au.gov.welsarix.elvinor.expressplus.services.prao.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.list.CommonFormContract2
import app.form.list.FormFieldAdapter
import app.form.list.ObservableFrameLayout
import app.model3.FormFieldListener
import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.reviewforms.model.FormField
import aldador.BaseScriptCallback
import aldador.FormFieldCallback

/**
 * The PRAO generic form: watches the script's form fields for the presenter's state and lists the
 * visible ones, one row per field; the rows' edits go through the presenter to the script.
 */
class CommonFormView(context: Context?) : ObservableFrameLayout(context), CommonFormContract2 {

    var presenter: CommonFormContact.Presenter? = null
    val formList: RecyclerView = RecyclerView(getContext())
    var adapter: FormFieldAdapter? = null

    /**
     * The script's form result goes to the presenter, which hands it back through showFormField;
     * the rows' edits go to the presenter.
     */
    val actions = object : FormFieldListener<BaseScriptCallback.CallbackResult> {
        override fun onResult(dataResults: BaseScriptCallback.CallbackResult?) {
            presenter?.attachView(dataResults)
        }

        override fun onTextEntered(fieldName: String?, fieldFriendlyName: String?, textEntered: String?) {
            presenter?.onTextEntered(fieldName, fieldFriendlyName, textEntered)
        }

        override fun onCurrencyFieldFocus(view: View?, hasFocus: Boolean, field: FormField?) {
            presenter?.onCurrencyFieldFocus(view, hasFocus, field)
        }

        override fun onFieldTextChanged(view: View?, field: FormField?, value: String?) {
            presenter?.onFieldTextChanged(view, field, value)
        }

        override fun onTextFieldFocus(view: View?, hasFocus: Boolean, field: FormField?) {
            presenter?.onTextFieldFocus(view, hasFocus, field)
        }

        override fun onOptionSelected(view: View?, field: FormField?, checked: Boolean) {
            presenter?.onOptionSelected(view, field, checked)
        }

        override fun updateField(method: String?, args: String?, value: String?) {
            presenter?.updateField(method, args, value)
        }
    }

    override fun layout(presenter: CommonFormContact.Presenter?) {
        this.presenter = presenter
        setFullSize()
        formList.layoutManager = LinearLayoutManager(getContext())
        addView(formList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Reads presenter, so layout() must have run first.
     */
    override fun createObservables() {
        val callback = FormFieldCallback(actions, presenter?.getState())
        callback.loadViewData()
        observerCallbacks = arrayListOf<BaseScriptCallback>(callback)
    }

    /**
     * The first result builds the rows; later ones update them in place. The script's results
     * arrive on its engine's thread, so the rows change on the main thread.
     */
    override fun showFormField(model: FormFieldViewModel) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showFormField(model) }
            return
        }
        val shown = adapter
        if (shown == null) {
            adapter = FormFieldAdapter(model.formFields, actions)
            formList.adapter = adapter
        } else {
            shown.updateModel(model.formFields)
        }
    }
}
