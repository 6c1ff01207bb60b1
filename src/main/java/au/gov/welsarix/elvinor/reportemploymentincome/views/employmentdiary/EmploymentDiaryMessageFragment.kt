/*
 * Builds the employment diary message screen. It binds an EmploymentDiaryMessageViewObservable to
 * the inflated layout and hides the action bar. It then styles the message header and spaces the
 * header and the divider. The header gets the heading TextStyle, then either the heading text
 * appearance on API 23 and later or the heading font and a 24dp size on older versions. Last, the
 * shared spacing is applied to the header.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.employmentdiary

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.core.common.report.res.BindingIds
import app.core.common.report.res.DimenIds
import app.core.common.report.res.LayoutIds
import app.core.common.report.res.StringIds
import app.core.common.report.res.ViewIds
import app.core.common.report.theme.FontIds
import app.core.common.report.theme.StyleIds
import app.core.common.ui.TextStyle
import app.core.common.ui.ViewSpacing
import app.shared.core.ui.utils.ContextUtils

/*
 * Message window for employment diary
 */
class EmploymentDiaryMessageFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = EmploymentDiaryMessageViewObservable(viewModel, requireContext()).apply {
            registerLifecycleObserver(viewLifecycleOwner)
        }

        // The !! turns a null result from inflate into an immediate NullPointerException here
        // rather than a failure further on.
        val bindingUtil = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragmentEmploymentDiaryMessage, container, false)!!
        bindingUtil.setVariable(BindingIds.viewObservable, viewBinding)
        bindingUtil.lifecycleOwner = viewLifecycleOwner

        hideActionBar()
        // findViewById returns null when the layout has no view with the id, so the styling below
        // checks each view before using it.
        val messageHeaderView = bindingUtil.root.findViewById<TextView>(ViewIds.messageHeader)
        val divider = bindingUtil.root.findViewById<View>(ViewIds.messageDivider)

        // The spacing@ label lets the nested TextStyle block reach the ViewSpacing receiver as
        // this@spacing, since inside that block this is the TextStyle.
        ViewSpacing(DimenIds.messageSpacing).apply spacing@{
            TextStyle(StringIds.employmentDiaryHeading).apply {
                if (messageHeaderView != null) {
                    // fix up font
                    messageHeaderView.let {
                        applyTo(it)
                        // The setTextAppearance overload without a Context exists only from API 23
                        // (M), so older versions set the font and size by hand.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            it.setTextAppearance(StyleIds.heading)
                        } else {
                            it.typeface = ResourcesCompat.getFont(requireContext(), FontIds.heading)
                            // The 24dp size is converted to pixels for the device density, and
                            // COMPLEX_UNIT_PX stops setTextSize from scaling it a second time.
                            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, ContextUtils.dpToPx(requireContext(), 24f).toFloat())
                        }
                    }
                    this@spacing.applyTo(messageHeaderView)
                }
            }

            if (divider != null) {
                // The divider gets only the spacing's margin, not the full applyTo used on the
                // header.
                applyMargin(divider)
            }
        }

        return bindingUtil.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
