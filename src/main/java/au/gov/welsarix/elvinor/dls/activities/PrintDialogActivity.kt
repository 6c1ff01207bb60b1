/*
 * Shows a remote print dialog page in a WebView and hands it a local file, Base64-encoded, through
 * a JavaScript bridge. onCreate reads the title and fileName extras, sets up the action bar and
 * WebView, registers PrintDialogBridge under the name AndroidPrintDialog and loads the dialog
 * page. PrintWebViewClient records each page URL as it starts, and once the dialog page finishes
 * it runs script that builds the print document from the bridge's type, title, content and
 * encoding. Links to the scanner host start an external QR scan, and onActivityResult loads the
 * scanned network URL back into the WebView.
 */
package au.gov.welsarix.elvinor.dls.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.utils.FileUtils

import mobile.client.shared.core.util.common.ScreenUtils
import app.shared.core.ui.res.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class PrintDialogActivity : CustomActivity() {

    private var webView : WebView? = null
    private var title    : String? = null
    private var fileName : String? = null
    /**
     * Holds the launching intent; getType in the bridge reads the document's MIME type from it.
     */
    private var intent   : Intent? = null

    /**
     * Written on the UI thread in onPageStarted and read by bridge methods, which the WebView
     * calls on its own background thread, so every write must be visible to that thread.
     */
    @Volatile
    private var currentPageUrl : String? = null


    companion object {
        private val TAG = PrintDialogActivity::class.java.simpleName
        /**
         * getContent compares the current page against this value before it hands out any file
         * bytes.
         */
        private const val PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html"
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        setContentView(R.layout.dls_activity_print_dialog)

        intent   = getIntent()
        title    = intent?.getExtras()?.getString("title")
        fileName = intent?.getExtras()?.getString("fileName")

        setupActionBar()
        // The safe cast leaves webView null if the view is not a WebView, and every later ?. call
        // then does nothing.
        webView = findViewById<View>(R.id.webView) as? WebView
        webView?.settings?.javaScriptEnabled = true
        webView?.setWebViewClient(PrintWebViewClient())

        // The name must match window.AndroidPrintDialog in the script that onPageFinished injects.
        webView?.addJavascriptInterface(PrintDialogBridge(), "AndroidPrintDialog")

        webView?.loadUrl("https://www.google.com/cloudprint/dialog.html")
    }


    fun setupActionBar() {
        val actionBar = findViewById<View>(R.id.actionBar)

        actionBar.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                          ScreenUtils.getInstance().getActionBarHeight(this))

        val backButton = actionBar.findViewById<View>(R.id.backButton)

        backButton.setOnClickListener { onBackPressed() }

        val title = actionBar.findViewById<View>(R.id.actionBarTitle)

        if(title is TextView) {
            title.text = this.title
        }
    }


    inner class PrintWebViewClient : WebViewClient() {
        override fun onPageStarted(view : WebView, url : String, favicon : Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The URL is recorded as soon as a load starts, so the bridge's page check follows the
            // page the WebView is moving to.
            currentPageUrl = url
        }

        override fun onPageFinished(view : WebView, url : String) {
            // The comparison is an exact string match, so a dialog URL with a query or fragment
            // gets no injected script.
            if("https://www.google.com/cloudprint/dialog.html"
                    == url) {
                // The arguments are passed in the order type, title, content, encoding, and all
                // four come from PrintDialogBridge.
                view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument(" +
                        "window.AndroidPrintDialog.getType()," +
                        "window.AndroidPrintDialog.getTitle()," +
                        "window.AndroidPrintDialog.getContent()," +
                        "window.AndroidPrintDialog.getEncoding()))");
                view.loadUrl("javascript:window.addEventListener('message',function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)")
            }
        }

        override fun shouldOverrideUrlLoading(view : WebView, url : String) : Boolean {

            // Only URLs that begin with this prefix go to the scanner; everything else loads in
            // the WebView.
            if (url.startsWith("http://zxing.appspot.com")) {
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.putExtra("SCAN_MODE", "QR_CODE_MODE")

                try {
                    // Request code 65743 must match the check in onActivityResult.
                    startActivityForResult(intent, 65743)
                } catch (e : android.content.ActivityNotFoundException) {
                    //No app to handle QR scanning so just show the web page.
                    view.loadUrl(url)
                }
            } else {
                view.loadUrl(url)
            }
            return false
        }
    }

    override fun onActivityResult(requestCode : Int,
                                  resultCode : Int,
                                  intent     : Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 65743) {
            if(resultCode == RESULT_OK && intent != null) {
                val scanResult = intent.getStringExtra("SCAN_RESULT")

                // isNetworkUrl accepts only http and https results, so any other scanned text is
                // ignored.
                if(scanResult != null && URLUtil.isNetworkUrl(scanResult)) {
                    // once we have the result from the QR Scanner
                    // we load the web (http or https) url it returned.
                    webView?.loadUrl(scanResult);
                }
            }
        }

    }

    inner class PrintDialogBridge {
        @JavascriptInterface
        fun getContent() : String {
            // Content is given only while the dialog page is current; on any other page the script
            // gets an empty string.
            if (currentPageUrl != PRINT_DIALOG_URL) {
                return ""
            }
            try {
                // The whole file is read into memory. Any exception, including a failed read of
                // fileName, ends in an empty string.
                val bytes = FileUtils.createInstance().readFileBytes(fileName)
                return Base64.encodeToString(bytes, Base64.DEFAULT)
            } catch (e: Exception) {
                Logger.tag(TAG).error(e, "Failed to ")
                return ""
            }

        }
        @JavascriptInterface
        fun getEncoding() : String {
            // Tells the dialog that getContent returns Base64 text.
            return "base64"
        }
        @JavascriptInterface
        fun getTitle() : String? {
            return title
        }
        @JavascriptInterface
        fun getType() : String? {
            // Returns null when there is no launching intent or it carries no type.
            return intent?.getType()
        }
    }

}
