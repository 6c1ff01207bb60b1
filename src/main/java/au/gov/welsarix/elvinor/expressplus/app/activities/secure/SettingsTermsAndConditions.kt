package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView
import au.gov.welsarix.elvinor.common.views.webview.SimpleWebViewClient
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An activity class with methods related to viewing the app's terms and conditions page. Note there
 * is a similar activity class, [SettingsPrivacy], with similar methods.
 */
class SettingsTermsAndConditions : SettingsTermsBaseActivity() {

  private fun setupToolbar() {
    val toolbar = findViewById<BmToolbar>(R.id.bm_toolbar)
    toolbar.setUpNavClickListener { navigateBack() }
  }

  private fun navigateBack() {
    onBackPressedDispatcher.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.bm_activity_settings_terms_and_conditions)
    setupToolbar()

    // as? yields null, rather than throwing, when the view is missing or is not a DhsWebView. The
    // client and the load are then skipped.
    val webView = findViewById<View>(R.id.webview) as? DhsWebView
    webView?.setWebViewClient(SimpleWebViewClient())

    // Load the page after a short delay.
    job = lifecycleScope.launch {
      // The delay suspends rather than blocks, so the main thread stays free while waiting.
      // Cancelling the job in onDestroy drops the pending load.
      delay(200)
      webView?.loadResource(R.raw.terms_and_conditions)
    }
  }

  private var job: Job? = null

  override fun onDestroy() {
    job?.cancel()
    super.onDestroy()
  }
}
