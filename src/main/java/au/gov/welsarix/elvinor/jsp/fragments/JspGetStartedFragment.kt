/*
 * Shows the start page of the JSP grant flow and builds its text once, when the fragment is
 * created. The text has three parts, with the middle part in bold, and a markdown message whose
 * link clicks are recorded before the URL is opened. Both values are exposed as LiveData, which
 * the data-binding layout reads through the `fragment` variable. The activity-scoped
 * JspGrantViewModel is told that this page has been shown, so other screens in the same activity
 * can see the flag.
 */
package au.gov.welsarix.elvinor.jsp.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.markwon.handleUrlClick

import common.app.shared.core.res.BindingIds
import common.app.shared.core.res.CcmLayoutIds
import common.app.shared.core.res.StringIds
import app.base.shared.main.viewmodel.jsp.JspGrantViewModel

class JspGetStartedFragment : Fragment() {
    private lateinit var viewModel: JspGrantViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()

        val text = SpannableStringBuilder()
            .append(context.getString(StringIds.jsp_get_started_msg_1))
            .also {
                // The middle part of the message is shown in bold
                val boldStart = it.length
                // The spaces on both sides sit inside the span, so they are bold too.
                // INCLUSIVE_EXCLUSIVE means text added later at the span's end is not bold, so the
                // third part appended next stays plain.
                it.append(" ${context.getString(StringIds.jsp_get_started_msg_2)} ")
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append(context.getString(StringIds.jsp_get_started_msg_3))

        mutableText.postValue(text)

        // The lambda only runs when the user taps a link, after onCreate has returned, so the
        // lateinit viewModel assigned further down is set by then. The click is recorded in the
        // view model before the URL is handled.
        mutableMessage.postValue(DhsMarkdown.toMarkdownWithHandler(context, context.getString(StringIds.jsp_get_started_url_msg), {
            viewModel.setLinkClicked(true)
            handleUrlClick(it, context)
        }))

        // Scoping to the activity means this fragment shares one model instance with every other
        // user of that activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(JspGrantViewModel::class.java)
        viewModel.setGetStartedShown(true)
    }

    /**
     * These initializers run when the fragment is constructed, before onCreate, so the postValue
     * calls above always find them ready.
     */
    private val mutableText = MutableLiveData<Spannable>()
    val text: LiveData<Spannable> get() = mutableText

    private val mutableMessage = MutableLiveData<Spanned>()
    val message: LiveData<Spanned> get() = mutableMessage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            CcmLayoutIds.fragment_jsp_get_started,
            container,
            false
        )
        // Setting a lifecycle owner lets the layout's bindings to text and message update while
        // the view is alive.
        binding.setVariable(BindingIds.fragment, this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
