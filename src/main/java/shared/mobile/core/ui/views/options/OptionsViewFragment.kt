package shared.mobile.core.ui.views.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.model.Option

/**
 * A sheet listing options under a title; choosing one posts an [OptionEvent] (whose handler
 * presses back, which closes the sheet); cancel closes it.
 */
class OptionsViewFragment : Fragment() {

    private var options: List<Option> = emptyList()
    private var title: String? = null

    fun setOptions(options: List<Option>) {
        this.options = options
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.options_view_fragment, container, false)
        view.findViewById<TextView>(R.id.options_view_title).text = title
        val list = view.findViewById<LinearLayout>(R.id.options_view_list)
        for (option in options) {
            val row = inflater.inflate(R.layout.options_view_item, list, false) as TextView
            row.text = option.normalizedTitle
            row.setOnClickListener { OptionEvent(option).postSticky() }
            list.addView(row)
        }
        view.findViewById<View>(R.id.options_view_cancel).setOnClickListener { close() }
        return view
    }

    private fun close() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        @JvmStatic
        fun newInstance(): OptionsViewFragment = OptionsViewFragment()
    }
}
