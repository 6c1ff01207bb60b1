/*
 * Shows a loaded outcome as a series of swipeable pages with progress dots, using a session and
 * guid passed in the launching intent. onCreate builds the view model and repository, then fetches
 * the outcome in a coroutine and hands it to setUpAdapter, which installs the pager adapter and
 * restores the saved page. A page-change callback maps each position to a title resource and posts
 * it to a LiveData that the activity observes to set the toolbar title. Back moves the pager back
 * one page until the first page, then, like the close menu item, returns RESULT_OK with two flags
 * read from the view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp

import adapter.JspGrantPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsHelper
import app.databinding.GrantNoticeBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.jsp.model.JspGrantNoticeOutCome
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.JspGrantViewModel

class JspGrantNoticeActivity : JspGrantNoticeActivityBase() {

    /**
     * Mutable backing value for the read-only title. It starts with the claim title, so the first
     * page has a title before any page change.
     */
    private val titleResId = MutableLiveData(R.string.jsp_your_jobseeker_claim)
    private val title: LiveData<Int> = titleResId

    private lateinit var binding: GrantNoticeBinding
    private lateinit var jspGrantRepository: JspGrantRepository
    private lateinit var viewModel: JspGrantViewModel

    @Inject
    lateinit var dhsConnectionManager: DhsConnectionManager

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GrantNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        title.observe(this) { updateTitle(it) }

        viewModel = ViewModelProvider(this).get(JspGrantViewModel::class.java)

        // dhsConnectionManager is lateinit, so it must be injected before this line runs or the
        // access throws.
        jspGrantRepository = JspGrantRepository(dhsConnectionManager, getIoDispatcher())

        // On API 33 and above the typed getParcelable is used. Older versions fall back to the
        // untyped call with a safe cast, so an extra of the wrong type becomes null instead of
        // throwing.
        val session = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("session", Session::class.java)
            } else {
                extras.getParcelable<Parcelable>("session") as? Session
            }
        }
        val guid = intent.extras?.getString("guid")
        // Both extras are required. If either is missing, nothing is loaded and only the screen
        // log and SNAEvent are posted.
        if (session != null && guid != null) {
            lifecycleScope.launch {
                ProgressEvent(true, getString(R.string.Loading)).post()
                // The finally block hides the progress indicator whether the fetch succeeds or
                // throws. Any exception is logged and ends the activity through finishWithResult,
                // so no pages are built.
                try {
                    setUpAdapter(jspGrantRepository.fetchOutcome(session, guid))
                } catch (e: Exception) {
                    DhsLogger.tag("JspGrantNoticeActivity").error(e, "Failed to retrieve JSP outcome")
                    finishWithResult(true, 0)
                } finally {
                    ProgressEvent(false, null).post()
                }
            }
        } else {
            AnalyticsHelper.logScreen("JspGrantNoticeActivity.onResume")
            SNAEvent(true).post()
        }

        // The callback is created enabled, so every back press goes through goBackOrFinish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBackOrFinish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.jsp_grn_menu, menu)
        return true
    }

    /**
     * The view model keeps the page index so that setUpAdapter can restore it after the activity
     * is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveCurrentPage(binding.viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.jsp_grn_menu_close -> {
                setResult(Activity.RESULT_OK, createResultIntent())
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both flags are read from the view model at the moment the activity closes.
     */
    private fun createResultIntent() = Intent().apply {
        putExtra("flowCompleted", viewModel.flowCompleted())
        putExtra("tappedJspLink", viewModel.tappedJspLink())
    }

    /**
     * For example, on page 3 back shows page 2. On page 0 it finishes with a result.
     */
    private fun goBackOrFinish() {
        val page = binding.viewPager.currentItem
        if (page > 0) {
            binding.viewPager.setCurrentItem(page - 1)
        } else {
            setResult(Activity.RESULT_OK, createResultIntent())
            finish()
        }
    }

    private fun updateTitle(integer: Int) {
        binding.toolbar.title = getString(integer)
    }

    /**
     * A null outcome is handled the same way as missing intent extras.
     */
    private fun setUpAdapter(outCome: JspGrantNoticeOutCome?) {
        if (outCome == null) {
            AnalyticsHelper.logScreen("JspGrantNoticeActivity.setUpAdapter")
            SNAEvent(true).post()
            return
        }

        binding.viewPager.adapter = JspGrantPagerAdapter(this, outCome)

        // Set listeners for the view pager and progress dots.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener())
        // The callback is registered before this jump, so moving to the restored page reaches
        // PageChangeListener and the title updates.
        binding.viewPager.setCurrentItem(viewModel.currentPage())

        // The tabs only act as progress dots, so there is nothing to configure.
        TabLayoutMediator(binding.dotsIndicator, binding.viewPager) { _, _ ->
        }.attach()
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            DhsLogger.tag("JspGrantNoticeActivity").debug("onPageSelected($position)")

            // For example, position 3 gives jsp_your_reporting. Position 0, or any position above
            // 7, falls back to the claim title.
            val titleRes = when (position) {
                1 -> R.string.jsp_your_payment
                2 -> R.string.jsp_view_your_payments
                3 -> R.string.jsp_your_reporting
                4 -> R.string.jsp_how_to_report
                5 -> R.string.jsp_more_information
                6 -> R.string.jsp_your_profile
                7 -> R.string.jsp_get_started
                else -> R.string.jsp_your_jobseeker_claim
            }

            // postValue can be called from any thread. The observer set up in onCreate then
            // applies the title to the toolbar.
            titleResId.postValue(titleRes)
        }
    }

    companion object
}
