/*
 * Hosts a web print dialog page in a JavaScript-enabled WebView and gives it the file named in the
 * intent. onCreate reads the title and fileName extras, builds the action bar, installs
 * PrintWebViewClient and PrintDialogBridge, then loads the dialog page. When that page finishes
 * loading, the client injects script that reads type, title, Base64 content and encoding from the
 * bridge. Scanner links start a QR scan, and the result is loaded back into the WebView if it is a
 * network URL.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.centrelinkexpressplus.R

class PrintDialogActivity : PrintDialogActivityBase() {
    private var title: String? = null
    var fileName: String? = null
    var webView: WebView? = null
    private var intent: Intent? = null

    /**
     * Set by onPageStarted on the UI thread and read by bridge methods, which WebView calls on
     * another thread, so it is volatile. It gates getContent to the dialog page.
     */
    @Volatile
    private var printDialogPageShown = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the scan request started by shouldOverrideUrlLoading, and only when the
        // result is RESULT_OK (-1). Scanned text that is not an http or https URL is ignored.
        if (requestCode == 65743 && resultCode == -1 && data != null) {
            data.getStringExtra("SCAN_RESULT")?.let {
                val webView2 = this.webView
                if (webView2 != null && URLUtil.isNetworkUrl(it)) {
                    webView2.loadUrl(it)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dls_activity_print_dialog)
        val intent2 = getIntent()
        this.intent = intent2
        // Read before setupActionBar, which shows this title.
        this.title = intent2?.extras?.getString("title")
        val intent3 = this.intent
        this.fileName = intent3?.extras?.getString("fileName")
        setupActionBar()
        this.webView = findViewById<View>(R.id.webview) as? WebView
        val webView2 = this.webView
        var webViewSettings:WebSettings? = null
        if (webView2 != null) {
            webViewSettings = webView2.getSettings()
        }
        webViewSettings?.javaScriptEnabled = true
        val webView3 = this.webView
        webView3?.setWebViewClient(PrintWebViewClient())
        // This name must match window.AndroidPrintDialog in the script injected by onPageFinished.
        this.webView?.addJavascriptInterface(PrintDialogBridge(), "AndroidPrintDialog")
        this.webView?.loadUrl("https://www.google.com/cloudprint/dialog.html")
    }

    private fun setupActionBar() {
        val actionBar = findViewById<View>(R.id.action_bar)
        actionBar.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayMetricsHelper.getInstance().getActionBarHeight(this))
        actionBar.findViewById<View>(R.id.action_bar_back).setOnClickListener { view ->
            handleBackClick(this@PrintDialogActivity, view) }
        val titleView = actionBar.findViewById<View>(R.id.action_bar_title) as? TextView
        titleView?.text = this.title
    }

    private inner class PrintWebViewClient : WebViewClient() {

        override fun onPageStarted(webView: WebView, str: String, favicon: Bitmap?) {
            // True only while the dialog page is the current page; navigating anywhere else clears
            // it, and getContent then returns an empty string.
            printDialogPageShown = "https://www.google.com/cloudprint/dialog.html" == str
            super.onPageStarted(webView, str, favicon)
        }

        override fun onPageFinished(webView: WebView, str: String) {
            if ("https://www.google.com/cloudprint/dialog.html" == str) {
                // The first script builds the print document from the four bridge getters; the
                // second passes the data of each posted window message to the bridge.
                webView.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument(window.AndroidPrintDialog.getType(),window.AndroidPrintDialog.getTitle(),window.AndroidPrintDialog.getContent(),window.AndroidPrintDialog.getEncoding()))")
                webView.loadUrl("javascript:window.addEventListener('message',function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)")
            }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean {

                // Scanner links start a QR-mode scan with the request code checked in
                // onActivityResult. If no app handles the scan intent, the link falls through and
                // loads in this WebView.
                if (str.startsWith("http://zxing.appspot.com")) {

                    val intent = Intent("com.google.zxing.client.android.SCAN")
                    intent.putExtra("SCAN_MODE", "QR_CODE_MODE")
                    try {
                        startActivityForResult(intent, 65743)
                        return false
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                // Any other URL is loaded into this same WebView rather than handed off to another
                // app.
                webView.loadUrl(str)
                return false
            }

    }

    private inner class PrintDialogBridge {

        @JavascriptInterface
        fun getType(): String? {
            val intent = this@PrintDialogActivity.intent
            // Returns the MIME type of the launching intent, or null when none was set.
            return intent?.type
        }


        @JavascriptInterface
        fun getTitle(): String? {
            return this@PrintDialogActivity.title
        }

        @JavascriptInterface
        fun getContent(): String {
            if (!printDialogPageShown) {
                return ""
            }
            return try {
                // Reads the whole file named by the fileName extra and encodes it with
                // Base64.DEFAULT, which wraps lines. Any failure is logged and returns an empty
                // string.
                val contentSummary = FileUtils.getInstance().readBytes(fileName)
                return Base64.encodeToString(contentSummary, Base64.DEFAULT)
            } catch (e: Exception) {
                AppLogger.tag(TAG).i(e, "Failed to ")
                ""
            }
        }

        @JavascriptInterface
        fun getEncoding(): String {
            // Matches the Base64 encoding that getContent uses.
            return "base64"
        }
    }

    companion object {
        private val TAG = PrintDialogActivity::class.java.simpleName

        private fun handleBackClick(activity: PrintDialogActivity, view: View) {
            activity.goBack(activity, view)
        }

        /**
         * Sends the action bar back click through the receiver's back dispatcher, the same path as
         * a system back press.
         */
        private fun PrintDialogActivity.goBack(activity: PrintDialogActivity, view: View) {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
