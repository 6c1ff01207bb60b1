package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.models.HelpItemModel
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.widget.markwon.DhsMarkdown

/**
 * [AppCompatActivity] to display help icon information pages
 *
 * The [HelpItemModel] to show is passed in the intent extras under [HELP_ITEM].
 */
class ActivityHelpInfo : AppCompatActivity() {


    companion object {

        const val HELP_ITEM = "helpItem"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_help_info_layout)

        val toolbar = findViewById<BmToolbar>(R.id.toolBar)
        toolbar.setUpNavClickListener { finish() }

        // Nothing is shown when there are no extras or no help item in them
        val intent = intent.
        extras?.getSerializable(HELP_ITEM) as? HelpItemModel ?: return

        findViewById<TextView>(R.id.helpInfo).text = DhsMarkdown.toMarkdown(this, intent.content)
        toolbar.mainLabel = intent.title
    }
}
