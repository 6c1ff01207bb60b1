package app.shared.modules.lib.rfi.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.common.list.ServiceSpecificListAdapter
import app.shared.modules.lib.rfi.AppHost
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.lib.requestforinformation.viewmodels.DocumentsItemViewModel
import au.gov.welsarix.lib.requestforinformation.viewmodels.DocumentsViewModel
import au.gov.welsarix.lib.requestforinformation.viewmodels.ReceiptViewModel

/**
 * A screen of the request for information flow: its layout; a screen with a view model registers it
 * with the script and shows the model's values again on the main thread whenever they change.
 */
@SuppressLint("ViewConstructor")
open class RfiLayout(context: Context, layoutId: Int, models: List<Observable> = listOf()) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        val changed = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                post { show() }
            }
        }
        models.forEach { it.addOnPropertyChangedCallback(changed) }
    }

    open fun show() {}
}

/** Shown while the script starts. */
class InitialisingLayout(context: Context) : RfiLayout(context, R.layout.rfi_initialising)

/** The documents asked for, by their due date; a tapped document is uploaded. */
class DocumentListLayout(context: Context, private val model: DocumentsViewModel = DocumentsViewModel()) :
    RfiLayout(context, R.layout.rfi_document_list, listOf(model)) {

    init {
        val list = findViewById<RecyclerView>(R.id.rfi_documents)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = ServiceSpecificListAdapter(R.layout.rfi_document_row) { row, item ->
            val document = item as DocumentsItemViewModel
            (row as TextView).text = document.displayText
            row.setOnClickListener { document.onClicked() }
        }
        list.adapter = adapter
        model.adapter = adapter
        JSSetup.processAnnotations(AppHost.getJavascriptEngine(), model)
    }

    override fun show() {
        findViewById<TextView>(R.id.rfi_heading).text = model.heading
        findViewById<TextView>(R.id.rfi_due_date).text = model.dueDate
        findViewById<TextView>(R.id.rfi_empty_text).apply {
            text = model.emptyDocumentListTextLabel
            visibility = if (model.emptyDocumentListTextHidden) View.GONE else View.VISIBLE
        }
    }
}

/** The receipt of the documents sent, with the button that ends the flow. */
class ReceiptLayout(context: Context, private val model: ReceiptViewModel = ReceiptViewModel()) :
    RfiLayout(context, R.layout.rfi_receipt, listOf(model, model.finishButton)) {

    init {
        findViewById<Button>(R.id.rfi_finish).setOnClickListener { model.finishButton.onClick() }
        JSSetup.processAnnotations(AppHost.getJavascriptEngine(), model)
    }

    override fun show() {
        findViewById<TextView>(R.id.rfi_title).text = model.title
        findViewById<TextView>(R.id.rfi_receipt_text).text = model.bodyText
        findViewById<Button>(R.id.rfi_finish).apply {
            text = model.finishButton.text
            visibility = if (model.finishButton.hidden) View.GONE else View.VISIBLE
        }
    }
}
