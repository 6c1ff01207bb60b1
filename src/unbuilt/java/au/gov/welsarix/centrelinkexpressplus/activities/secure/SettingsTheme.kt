/*
 * Lets the user choose one of three background themes, showing a preview image and a check mark on
 * the chosen row. The choice is stored as an AocTheme ordinal in the default shared preferences,
 * read on create and written again on every apply. Each row's view id is replaced with its theme
 * ordinal so the shared click handler can map a tapped row back to a theme. selectedView tracks
 * the checked row, so that a tap clears the old row's check mark and accessibility text before
 * setting the new one's.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.AocTheme
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import shared.base.core.common.analytics.NotificationPublisher

class SettingsTheme : AppCompatActivity() {

    private var selectedView: View? = null
    private lateinit var selected: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bm_activity_settings_theme_layout)
        // Appended to a row's content description to mark it as chosen; it must be set before any
        // row is set up.
        selected = getString(R.string.selected)

        val pref = PreferenceManager.getDefaultSharedPreferences(this)

        // The preference holds an ordinal, so reordering the AocTheme constants changes which
        // theme a saved number selects.
        val pos = AocTheme.values().get(
            pref.getInt(
                "au.gov.welsarix.centrelinkexpressplus.aoc.background.pref",
                AocTheme.AOC_THEME_NONE.ordinal
            )
        )

        // Also rewrites the preference and reports an analytics choice each time the screen is
        // created, not just when the user taps a row.
        applyTheme(pos)

        setupThemeItem(
            R.id.themeDefaultRl,
            AocTheme.AOC_THEME_NONE.ordinal,
            R.string.bm_setting_theme_default, pos
        )

        setupThemeItem(
            R.id.themeBabanRl,
            AocTheme.AOC_THEME_ABORIGINAL.ordinal,
            R.string.bm_setting_theme_baban, pos
        )
        setupThemeItem(
            R.id.themeTsiRl,
            AocTheme.AOC_THEME_TORRES_STRAIGHT.ordinal,
            R.string.bm_setting_theme_tsi, pos
        )

        findViewById<BmToolbar>(R.id.bm_toolbar).setUpNavClickListener ( View.OnClickListener {
            finish()
        } )
    }

    /**
     * Must run only once per row, because after the id is overwritten findViewById(viewId) no
     * longer finds it; if no row matches the saved theme, selectedView stays null.
     */
    private fun setupThemeItem(viewId: Int, tag: Int, contentResourceId: Int, selectedTag: AocTheme) {
        val item: ConstraintLayout = findViewById<View>(viewId) as ConstraintLayout
        // The item's id holds the theme ordinal, read back on click
        item.id = tag
        val isSelected = tag == selectedTag.ordinal
        if (isSelected) {
            selectedView = item
            setCheckVisibility(item, View.VISIBLE)
        } else {
            setCheckVisibility(item, View.INVISIBLE)
        }
        val text = resources.getString(contentResourceId)
        bindItemText(item, text, isSelected)

        item.setOnClickListener { view ->
            if (selectedView != view) {
                // Tapping the row that is already checked does nothing; any other row applies the
                // theme whose ordinal equals the tapped view's id.
                applyTheme(AocTheme.values().get(view.id))

                // Old row first, then new, then the tracker; markUnselected accepts null for the
                // case where no row was checked.
                markUnselected(selectedView)
                markSelected(view)
                selectedView = view
            }
        }
    }

    /**
     * Every call opens a "Theme" action, records the artwork value, and closes it again, so each
     * report is a complete enter/leave pair.
     */
    private fun reportThemeChoice(artworkSelected: String) {
        val action = NotificationPublisher.getInstance().enterAction("Theme");
        action.reportValue("artwork", artworkSelected);
        action.leaveAction();
    }

    private fun applyTheme(theme: AocTheme) {
        val image = findViewById<ImageView>(R.id.phoneIv)
        val sh = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sh.edit()
        editor.putInt("au.gov.welsarix.centrelinkexpressplus.aoc.background.pref", theme.ordinal)
        editor.apply()

        when (theme) {
            AocTheme.AOC_THEME_ABORIGINAL -> {
                reportThemeChoice("Aboriginal")
            }
            AocTheme.AOC_THEME_TORRES_STRAIGHT -> {
                reportThemeChoice("Torres Strait Island")
            }
            else -> {
                // AOC_THEME_NONE and any other constant are reported as "None".
                reportThemeChoice("None")
            }
        }

        image.setImageResource(theme.imageResource)
    }

    private fun markSelected(view: View?) {
        setCheckVisibility(view, View.VISIBLE)
        if (view != null) {
            val contentTv = view.findViewById<TextView>(R.id.contentTv)

            // For a row labelled "X" with selected text "Y" this gives "X. Y", the same format
            // bindItemText uses for the initial state.
            view.setContentDescription(contentTv.getText().toString() + ". " + selected)

            // announceForAccessibility only exists from API 16, so older devices get only the
            // updated description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.announceForAccessibility(contentTv.getText().toString() + ". " + selected)
            }
        }
    }

    private fun markUnselected(view: View?) {
        setCheckVisibility(view, View.INVISIBLE)
        if (view != null) {
            val contentTv = view.findViewById<TextView>(R.id.contentTv)
            view.setContentDescription(contentTv.getText().toString())
        }
    }

    /**
     * Does nothing if the view is null or has no checkbox child.
     */
    private fun setCheckVisibility(view: View?, visibility: Int) {
        val checked = view?.findViewById<View>(R.id.checkboxIv)
        checked?.visibility = visibility
    }

    private fun bindItemText(view: View, text: String, isSelected: Boolean) {
        val summary = view.findViewById<TextView>(R.id.contentTv)
        if (summary != null) {
            summary.setText(text)
        }
        if (isSelected) {
            view.contentDescription = text + ". " + selected
        } else {
            view.contentDescription = text
        }
    }
}
