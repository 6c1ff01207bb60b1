/*
 * Shows the privacy page. onCreate inflates the layout and points the toolbar's navigation button
 * at the back dispatcher. It then starts a coroutine in lifecycleScope that waits 200 ms before
 * loading the raw privacy resource into the web view, and keeps its Job so onDestroy can cancel
 * it.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView
import au.gov.welsarix.elvinor.common.views.webview.SimpleWebViewClient
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An activity class with methods related to viewing the app's privacy page. Note there is a similar
 * activity class, [SettingsTermsAndConditions], with similar methods.
 */
class SettingsPrivacy : SettingsPrivacyBaseActivity() {

  private fun setupToolbar() {
    val toolbar = findViewById<BmToolbar>(R.id.bm_toolbar)
    toolbar.setUpNavClickListener { navigateBack() }
  }

  private fun navigateBack() {
    onBackPressedDispatcher.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.bm_activity_settings_privacy)
    setupToolbar()

    // If the layout has no view with this id, the safe calls skip both client setup and loading.
    val dhsWebView = findViewById<DhsWebView>(R.id.webview)
    dhsWebView?.setWebViewClient(SimpleWebViewClient())

    job = lifecycleScope.launch {
      delay(200)
      dhsWebView?.loadResource(
        R.raw.privacy
      )
    }
  }

  private var job: Job? = null

  override fun onDestroy() {
    // Cancels the delayed load if the 200 ms wait has not yet finished.
    job?.cancel()
    super.onDestroy()
  }
}
