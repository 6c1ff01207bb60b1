package common.app.base.lib.ui.question

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import app.shared.common.modules.contactaddress.views.BaseView

/** A page of the update contact address flow that asks for typed answers. */
@SuppressLint("ViewConstructor")
open class QuestionView(context: Context, model: Any) : BaseView(context, model) {

    fun findInputView(id: Int): EditText = findViewById(id)
}
