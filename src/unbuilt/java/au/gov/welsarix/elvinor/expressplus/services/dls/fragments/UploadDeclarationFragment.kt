/*
 * Declaration screen whose web view shows a bundled raw resource, loaded 200 ms after each resume
 * through a main-thread handler. Its action bar offers cancel and submit, and both call the
 * activity's onBackPressed. Submit then also notifies the DeclarationListener, and the privacy
 * link notifies it too. The listener must be registered through setOnButtonClickListener, or those
 * notifications are dropped.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.DhsWebView
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.SimpleWebViewClient
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.centrelinkexpressplus.R

class UploadDeclarationFragment : Fragment() {

    /**
     * Set only through setOnButtonClickListener; while it is null, submit still goes back and
     * privacy does nothing.
     */
    private var listener: DeclarationListener? = null

    /**
     * Null when the layout's webview view is not a DhsWebView, in which case setup and loading are
     * skipped.
     */
    private var webView: DhsWebView? = null

    /**
     * One shared Runnable, so removeCallbacks can find and cancel a load that is still pending.
     */
    private val loadRunnable = Runnable { loadDeclaration() }
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic
        fun create(): UploadDeclarationFragment {
            return UploadDeclarationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dls_fragment_upload_declaration, container, false)
        setupActionBar(view)

        // Add on click listener
        view.findViewById<View>(R.id.privacy).setOnClickListener { view -> onPrivacyClick(view) }

        // web view
        webView = view.findViewById<View>(R.id.webview) as? DhsWebView
        webView?.setWebViewClient(SimpleWebViewClient())
        webView?.setBackgroundColor(requireContext().getColorCompat(android.R.color.transparent))

        return view
    }

    override fun onResume() {
        super.onResume()

        // Cancelling first keeps at most one load pending when the fragment resumes again within
        // 200 ms.
        handler.removeCallbacks(loadRunnable)
        handler.postDelayed(loadRunnable, 200)
    }

    fun setOnButtonClickListener(onButtonClickListener: DeclarationListener) {
        listener = onButtonClickListener
    }

    /**
     * Set up Action bar.
     */
    private fun setupActionBar(view: View) {
        val actionBar = view.findViewById<View>(R.id.action_bar)

        // resize the action bar
        actionBar.apply {
            layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetricsHelper.getInstance().getActionBarHeight(requireContext()))
        }

        // add on onclick listener on close cancel and submit buttons
        actionBar.findViewById<View>(R.id.action_bar_cancel).setOnClickListener { view -> onCancelClick(view) }
        actionBar.findViewById<View>(R.id.action_bar_submit).setOnClickListener { view -> onSubmitClick(view) }
    }

    private fun loadDeclaration() {
        webView?.loadRawResource(R.raw.dls_upload_declaration)
    }

    private fun onPrivacyClick(view: View) {
        listener?.onPrivacyRequested()
    }

    private fun onCancelClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The listener hears of the submission only after the activity's onBackPressed has returned.
     */
    private fun onSubmitClick(view: View) {
        activity?.onBackPressed()
        listener?.onSubmitted()
    }

    // Receives the submit and privacy button events
    interface DeclarationListener {
        fun onSubmitted()
        fun onPrivacyRequested()
    }
}
