/*
 * Shows one help topic passed in the intent as a serializable HelpItemModel. Its content is
 * rendered as markdown into the text view, and its title becomes the toolbar label. Nothing is
 * filled in when the extra is missing or is not a HelpItemModel.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import android.os.Build
import android.os.Bundle
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.base.models.HelpItemModel
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityHelpInfo : Hilt_ActivityHelpInfo() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_help_info_layout)

        val toolbar = findViewById<BmToolbar>(R.id.toolBar)
        toolbar.setUpNavClickListener { view ->
            finish()
        }

        val args = intent.extras
        if (null != args) {
            // API 33 and above use the typed getSerializable overload. Older versions use the
            // untyped one, where as? gives null for a value of another type.
            val helpItem =
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(HELP_ITEM, HelpItemModel::class.java)
                } else {
                    args.getSerializable(HELP_ITEM) as? HelpItemModel
                }
            if (null != helpItem) {
                val helpInfo = findViewById<TextView>(R.id.helpInfo)
                helpInfo.text = DhsMarkdown.render(
                    this, helpItem.content
                )
                toolbar.setMainLabel(helpItem.title)
            }
        }
    }

    companion object {
        const val HELP_ITEM = "helpItem"
    }
}
