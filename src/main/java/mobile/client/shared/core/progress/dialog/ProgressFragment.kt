package mobile.client.shared.core.progress.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a spinner and an optional message, shown while work is in progress.
 */
class ProgressFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(requireContext()))
        arguments?.getString(ARG_MESSAGE)?.let {
            val text = TextView(requireContext())
            text.text = it
            text.setPadding(padding, 0, 0, 0)
            layout.addView(text)
        }
        return layout
    }

    companion object {
        const val FRAGMENT_TAG = "ProgressFragment"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?): ProgressFragment {
            val fragment = ProgressFragment()
            fragment.arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
            return fragment
        }
    }
}
