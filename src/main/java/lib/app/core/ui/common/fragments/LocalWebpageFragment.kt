package lib.app.core.ui.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import lib.app.core.ui.common.base.BaseFragment

/**
 * Shows a page kept in the app's raw resources, under a title.
 */
class LocalWebpageFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = requireArguments()
        val view = inflater.inflate(args.getInt(ARG_LAYOUT), container, false)
        view.findViewById<TextView>(R.id.action_bar_title)?.text = args.getString(ARG_TITLE)
        view.findViewById<View>(R.id.action_bar_back)?.setOnClickListener { activity?.onBackPressed() }
        val html = resources.openRawResource(args.getInt(ARG_PAGE)).bufferedReader().use { it.readText() }
        view.findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        return view
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_PAGE = "page"
        private const val ARG_LAYOUT = "layout"

        @JvmStatic
        fun newInstance(title: String, pageRes: Int, layoutRes: Int): LocalWebpageFragment {
            return LocalWebpageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putInt(ARG_PAGE, pageRes)
                    putInt(ARG_LAYOUT, layoutRes)
                }
            }
        }
    }
}
