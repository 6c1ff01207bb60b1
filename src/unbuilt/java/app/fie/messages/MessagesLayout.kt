/*
 * A vertical, full-size LinearLayout that serves as the Observable2 view for a MessagesContract
 * presenter and draws messages through data binding. It owns a MessagesModel created in init.
 * inflateLayout binds that model and the current presenter into the fie_messages layout, and
 * showMessages later refills the model's observable list, which the binding watches. setPresenter
 * has to come before inflateLayout, because the binding gets the presenter only once, at
 * inflation.
 */
package app.fie.messages

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.EarningsBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.messages.MessagesContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class MessagesLayout @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        LinearLayout(context, attrs, defStyleAttr),
        Observable2<MessagesContract.Presenter> {
    private var model: MessagesModel? = null
    private var presenter: MessagesContract.Presenter? = null

    override fun createObservables() {}
    override fun disposeObservables() {}
    override fun setPresenter(presenter: MessagesContract.Presenter?) {
        this.presenter = presenter
    }

    fun inflateLayout() {
        // Passing true attaches the inflated layout as a child of this view.
        val binding = DataBindingUtil.inflate<EarningsBinding>(
                LayoutInflater.from(context),
                R.layout.fie_messages,
                this,
                true
        )
        binding.earnings = model
        binding.presenter = presenter
    }

    init {
        orientation = VERTICAL
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams = params
        model = MessagesModel()
    }

    fun showMessages(theMessages: List<Message>?) {
        // A null list counts as empty and clears any messages already shown.
        val messages = theMessages ?: emptyList()
        DhsLogger.tag("MessagesView").log("updateModel: $messages")
        model?.setMessages(messages)
    }
}
