/*
 * Builds the settings screen. Five layout rows each get a label and a click handler that opens
 * their own settings activity. setupItem replaces each row's view id with a number from 1 to 5,
 * and the click handler dispatches on that number. The toolbar's up action goes through the back
 * dispatcher, and its optional help button opens the help screen for the settings context.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.ActivityHelp
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext
import au.gov.welsarix.centrelinkexpressplus.R

class Settings : SettingsBaseActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_settings_layout)

        // Each row is looked up by its layout id before that id is overwritten, so each call needs
        // a distinct row and must run only once. The number passed in picks the target screen.
        setupItem(R.id.historyRl, 1, R.string.bm_setting_history)
        setupItem(R.id.privacyRl, 2, R.string.bm_setting_privacy)
        setupItem(R.id.licensesRl, 3, R.string.bm_setting_licenses)
        setupItem(R.id.termsConditionsRl, 4, R.string.bm_setting_terms)
        setupItem(R.id.themeRl, 5, R.string.bm_setting_theme)

        val toolbar = findViewById<BmToolbar>(R.id.bm_toolbar);

        toolbar.setUpNavClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }
        toolbar.helpButton?.setOnClickListener {
            val helpTitle = this.resources.getString(R.string.bm_setting_title)
            startActivity(
                ActivityHelp.buildIntent(
                    this,
                    helpTitle,
                    BmHelpContext.SETTINGS.toString()
                )
            )
        }

        // This only runs when the launching intent carries extras. If "returnPage" is absent,
        // getString gives null and that null is passed to the toolbar as is.
        intent.extras?.let {
            toolbar.setUpNavigationLabel(it.getString("returnPage"))
        }
    }

    private fun setContentText(view: View, contentText: String) {
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        // A row without a contentTv child is left unlabelled rather than throwing.
        if(contentTv != null) {
            contentTv.text = contentText
        }
    }

    private fun setupItem( viewId: Int, tag: Int, contentResourceId: Int )
    {
        val item = findViewById<LinearLayout>(viewId)
        item.id = tag;
        val contentText = resources.getString(contentResourceId)
        setContentText(item, contentText)
        // The item's id was replaced by its tag, which picks the screen to open
        item.setOnClickListener { view ->
            when(view.id){
                1 ->  {
                    startActivity(Intent(this, HistoryActivity::class.java))
                }
                2 ->  {
                    startActivity(Intent(this, SettingsPrivacy::class.java))
                }
                3 ->  {
                    startActivity(Intent(this, SettingsLicenses::class.java))
                }
                4 ->  {
                    startActivity(Intent(this, SettingsTermsAndConditions::class.java))
                }
                5 ->  {
                    startActivity(Intent(this, SettingsTheme::class.java))
                }
            }
        }
    }
}
