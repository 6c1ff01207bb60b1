package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView
import au.gov.welsarix.elvinor.common.views.webview.SimpleWebViewClient
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.R
import app.prefs.PreferenceStore as Preferences

abstract class AbstractTermsAndConditionsFragment : AbstractEntryPageFragment() {

    /**
     * Gives the current terms version saved when Accept is tapped.
     */
    var appUtils: AppUtils = AppUtils.getInstance()
    private var webView: DhsWebView? = null
    private val handler = Handler(Looper.getMainLooper())
    private val loadTermsRunnable = Runnable {
        loadTermsContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DhsLogger.tag("AbstractTermsAndConditionsFragment").debug("onCreateView: " + this.hashCode())

        // If the terms layout fails to inflate, a fallback layout is shown instead.
        val rootView = try {
            inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
        } catch (e: Exception) {
            DhsLogger.tag("AbstractTermsAndConditionsFragment").error(e, "Failed to load fragment_terms_and_conditions")
            inflater.inflate(R.layout.bm_fragment_token_login_webview_not_found, container, false)
        }

        val toolbar = rootView.findViewById<BmToolbar>(R.id.bm_toolbar)
        // A layout without a toolbar is returned as is, with no listeners and no terms loading.
        if (toolbar == null) return rootView

        toolbar.setUpNavClickListener {
            onBackClick(it)
        }

        webView = rootView.findViewById(R.id.webview)

        webView?.setWebViewClient(SimpleWebViewClient())

        rootView.findViewById<View>(R.id.iAcceptButton)?.setOnClickListener {
            onAcceptClick(it)
        }

        // Removing any pending load first leaves one load queued even if the view is created
        // again. The 200 ms delay runs the raw-resource load after the view is returned.
        handler.removeCallbacks(loadTermsRunnable)
        handler.postDelayed(loadTermsRunnable, 200)

        return rootView
    }

    private fun onBackClick(view: View?) {
        navigateBack(view)
    }

    private fun onAcceptClick(view: View?) {
        acceptTerms(view)
    }

    private fun loadTermsContent() {
        webView?.let {
            webView?.loadResource(R.raw.terms_and_conditions)
        }
    }

    private fun navigateBack(view: View?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun acceptTerms(view: View?) {
        // A null version saves nothing, but onTermsAccepted still runs. A non-numeric version
        // makes toInt throw NumberFormatException.
        val currentVersion = appUtils.getTermsAndConditionsVersion()?.toInt()

        if (currentVersion != null) {
            Preferences(requireContext()).setString(
                PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION,
                currentVersion.toString()
            )
        }

        onTermsAccepted()
    }

    // Called after the user accepts the terms
    abstract fun onTermsAccepted()

    companion object
}
