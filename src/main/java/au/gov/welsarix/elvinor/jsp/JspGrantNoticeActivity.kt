/*
 * Shows a JSP grant notice as a paged ViewPager with a dots indicator, and a toolbar title that
 * follows the selected page. It is started through createIntent with a Session and a guid.
 * onCreate reads both back, shows progress, fetches the outcome from JspGrantRepository in
 * lifecycleScope and hands it to setUpAdapter. The current page survives recreation through
 * JspGrantViewModel. Leaving with back on the first page, or with the close action, returns
 * RESULT_OK carrying flowCompleted and tappedJspLink.
 */
package au.gov.welsarix.elvinor.jsp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.elvinor.jsp.adapters.JspGrantNoticeAdapter
import au.gov.welsarix.elvinor.jsp.model.JspGrantNoticeOutCome
import au.gov.welsarix.jscore.model.Session
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import app.base.shared.main.res.CcmLayoutIds
import app.base.shared.main.res.MenuIds
import app.base.shared.main.res.StringIds
import app.base.shared.main.res.ViewIds
import app.base.shared.main.viewmodel.jsp.JspGrantViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class JspGrantNoticeActivity: BaseActivity(), ViewPager.OnPageChangeListener {
    companion object {
        /**
         * The extra keys "session" and "guid" must match the keys read in onCreate; a null guid is
         * stored but sends onCreate down the missing-data path.
         */
        fun createIntent(context: Context, session: Session, guid: String?): Intent {
            return Intent(context, JspGrantNoticeActivity::class.java).apply {
                putExtra("session", session)
                putExtra("guid", guid)
            }
        }
    }

    private lateinit var viewModel: JspGrantViewModel
    /**
     * Null until setUpAdapter runs after the load, so back handling and onSaveInstanceState treat
     * it as page 0.
     */
    private var viewPager: ViewPager? = null
    /**
     * Title string resource id; it starts at the first page's title and changes only through
     * onPageSelected.
     */
    private val titleIdValue = MutableLiveData(StringIds.jspTitleFirstPage)
    private val titleId: LiveData<Int> = titleIdValue
    private val repository = JspGrantRepository()

    private fun buildResultIntent(): Intent {
        return Intent().apply {
            putExtra("flowCompleted", viewModel.flowCompleted)
            putExtra("tappedJspLink", viewModel.tappedJspLink)
        }
    }

    private fun setUpAdapter(viewPager: ViewPager, outcome: JspGrantNoticeOutCome?) {
        this.viewPager = viewPager
        // A null outcome posts SNAEvent(true) and leaves the pager without an adapter or a page
        // listener.
        if (outcome == null) {
            AppLog.d("JspGrantNoticeActivity.setUpAdapter")
            SNAEvent(true).post()
        } else {
            viewPager.adapter = JspGrantNoticeAdapter(supportFragmentManager, outcome)
            viewPager.addOnPageChangeListener(this)
            findViewById<WormDotsIndicator>(ViewIds.dotsIndicator).setViewPager(viewPager)
            // Restores the page that onSaveInstanceState stored in the view model, so a recreated
            // activity reopens on the same page.
            viewPager.currentItem = viewModel.currentPage
        }
    }

    override fun onBackPressed() {
        // Back steps one page at a time: from page 2 it goes to 1, then to 0, then finishes with
        // the result. It also finishes straight away if the pager has not been set up.
        val page = viewPager?.currentItem ?: 0
        if (page > 0) {
            viewPager?.currentItem = page - 1
        } else {
            setResult(RESULT_OK, buildResultIntent())
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CcmLayoutIds.activityJspGrantNotice)
        val toolbar: Toolbar = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // Updates the toolbar whenever onPageSelected posts a new title id.
        titleId.observe(this, {
            toolbar.title = getString(it)
        })
        viewModel = ViewModelProvider(this).get(JspGrantViewModel::class.java)
        // The ?: run branch runs when either the session or the guid extra is missing, because the
        // inner let then yields null.
        intent.extras?.getParcelable<Session>("session")?.let { session ->
            intent.extras?.getString("guid")?.let { guid ->
                lifecycleScope.launch {
                    ProgressEvent(true, getString(StringIds.progressMessage)).post()
                    try {
                        val outcome = repository.getGrantOutcomePaymentDetails(session, guid)
                        setUpAdapter(findViewById(ViewIds.viewPager), outcome)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.tag("JspGrantNoticeActivity").e(e, "Failed to retrieve JSP outcome")
                        // Any other failure ends the activity with RESULT_CANCELED and no data
                        // intent.
                        setResult(RESULT_CANCELED)
                        finish()
                    } finally {
                        // Runs on success, failure and cancellation, so the progress indicator is
                        // hidden in every case.
                        ProgressEvent(false, null).post()
                    }
                }
            }
        } ?: run {
            // Session or guid missing from the launching intent
            AppLog.d("JspGrantNoticeActivity.onResume")
            SNAEvent(true).post()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.jspGrantNotice, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.actionClose -> {
                setResult(RESULT_OK, buildResultIntent())
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        Logger.tag("JspGrantNoticeActivity").d("onPageScrollStateChanged($state)")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Logger.tag("JspGrantNoticeActivity").d("onPageScrolled($position, $positionOffset, $positionOffsetPixels)")
    }

    override fun onPageSelected(position: Int) {
        Logger.tag("JspGrantNoticeActivity").d("onPageSelected($position)")
        // Positions 0 to 7 each have their own title; any other position falls back to the first
        // page's title.
        val titleId = when (position) {
            0 -> StringIds.jspTitleFirstPage
            1 -> StringIds.jspTitleSecondPage
            2 -> StringIds.jspTitleThirdPage
            3 -> StringIds.jspTitleFourthPage
            4 -> StringIds.jspTitleFifthPage
            5 -> StringIds.jspTitleSixthPage
            6 -> StringIds.jspTitleSeventhPage
            7 -> StringIds.jspTitleEighthPage
            else -> StringIds.jspTitleFirstPage
        }
        titleIdValue.postValue(titleId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super so the page is kept in the view model, which outlives configuration
        // changes.
        viewModel.currentPage = viewPager?.currentItem ?: 0
        super.onSaveInstanceState(outState)
    }
}
