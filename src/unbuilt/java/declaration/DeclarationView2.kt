/*
 * LinearLayout that renders a declaration's HTML message in a WebView by inserting it into an
 * asset template. Construction reads the template. setPresenter should come before inflateLayout
 * so that the binding receives the presenter, and inflateLayout must run before any content can
 * appear. updateDeclaration stores the declaration in the shared model and queues the page load on
 * the UI thread.
 */
package declaration

import android.content.Context
import android.content.res.AssetManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.DeclarationBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.declaration.DeclarationContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.util.concurrent.Callable

class DeclarationView2 @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), Observable2<DeclarationContract.Presenter> {
    private lateinit var model: DeclarationModel2
    private var presenter: DeclarationContract.Presenter? = null
    private var webView: WebView? = null
    /**
     * Read from assets during construction and used as a format string, so it needs a placeholder
     * for the body, and any literal percent sign must be written as %%.
     */
    private lateinit var htmlTemplate: String

    init {
        setUp()
    }

    fun setUp() {
        this.orientation = VERTICAL
        this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        model = DeclarationModel2()

        // Runs inside init, so a missing asset makes view construction throw.
        htmlTemplate = readTemplate()

        DhsLogger.tag("DeclarationView").debug("init: htmlTemplate\n" + htmlTemplate)
    }

    fun inflateLayout() {
        val binding: DeclarationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fie_declaration,
            this, true)
        binding.viewModel = model
        binding.presenter = presenter
        setupWebView(binding.root)
    }

    private fun setupWebView(root: View) {
        val wv = root.findViewById<View>(R.id.declarationWebView) as WebView
        val s = wv.settings
        s.textZoom = 100
        // These settings keep pages uncached, block images, turn location off and leave form data
        // unsaved.
        s.cacheMode = WebSettings.LOAD_NO_CACHE
        s.blockNetworkImage = true
        s.loadsImagesAutomatically = false
        s.setGeolocationEnabled(false)
        s.setNeedInitialFocus(false)
        s.saveFormData = false
        s.defaultTextEncodingName = "utf-8"
        webView = wv
    }

    fun loadContent(body: String?) {
        // For example, a template of <p>%s</p> with the body Hi gives <p>Hi</p>; a null body is
        // formatted as the text null.
        val content = String.format(htmlTemplate, body)
        DhsLogger.tag("DeclarationView").debug("setupWebView: content\n" + content)
        // Nothing loads until inflateLayout has set webView; no base URL or history URL is given.
        webView?.loadDataWithBaseURL(null, content, "text/html", "utf-8",null)
    }

    fun readTemplate(): String {
        val am = context.assets
        var inputStream: InputStream? = null
        try {
            inputStream = am.open("html_template.html", AssetManager.ACCESS_BUFFER)
            return readStream(inputStream)
        } catch (e: IOException) {
            // Wraps the checked exception so that callers, including init, see an unchecked
            // failure.
            throw RuntimeException("Failed to load html_template.html file", e)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    // A close failure is only logged, so the template already read is still
                    // returned.
                    DhsLogger.tag("DeclarationView").error(e, "Failed to close file html_template.html")
                }
            }
        }
    }

    @Throws(IOException::class)
    fun readStream (input: InputStream?): String {
        if (input == null) {
            return ""
        }
        val writer = StringWriter()
        val buffer = CharArray(1024)
        // Decodes as UTF-8 and reads in 1024-char chunks; a 2500-char file takes reads of 1024,
        // 1024 and 452 before -1 ends the loop.
        val reader = BufferedReader(InputStreamReader(input, "UTF-8"))
        var n = reader.read(buffer)
        while (n != -1) {
            writer.write(buffer, 0, n)
            n = reader.read(buffer)
        }
        return writer.toString()
    }


    override fun createObservables() {}

    override fun disposeObservables() {}

    fun updateDeclaration(declaration: Declaration?) {
        // Goes through the model setter, which notifies bound views before the web content is
        // queued.
        this.model.declaration = declaration
        val body = this.model.declaration?.message
        DhsLogger.tag("DeclarationView").debug("updateModel: body\n" + body)
        // the web view has to be loaded on the UI thread
        Task.call(Callable<Void?> {
            loadContent(body)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun setPresenter(presenter: DeclarationContract.Presenter) {
        // The presenter sees this view before it is stored here.
        presenter.onObservableView(this)
        this.presenter = presenter
    }

    companion object
}
