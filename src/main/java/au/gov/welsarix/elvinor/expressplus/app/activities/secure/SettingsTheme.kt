/*
 * Lets the user pick an AocTheme background. The choice is saved as an ordinal in default shared
 * preferences, previewed as an image and reported to analytics. onCreate loads the saved theme and
 * turns three layout items into rows whose view ids are overwritten with theme ordinals. A tap
 * reads that id back, applies the theme, and moves the check mark and accessibility text to the
 * new row, which selectedView then tracks.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import analytics.Analytics
import au.gov.welsarix.centrelinkexpressplus.base.AocTheme
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.R

class SettingsTheme : SettingsThemeBaseActivity() {
    companion object {
        /**
         * These static entry points forward clicks to the given instance, and the listeners set in
         * onCreate and setupThemeItem go through them.
         */
        @JvmStatic
        fun onToolbarNavClick(theme: SettingsTheme, view: View) {
            theme.closeScreen(view)
        }

        @JvmStatic
        fun onThemeItemClick(theme: SettingsTheme, view: View) {
            theme.selectTheme(view)
        }
    }

    /**
     * Must be assigned in onCreate before any row is bound, or bindItemText throws.
     */
    lateinit var selected: String
    /**
     * Stays null until setupThemeItem finds the row for the saved theme.
     */
    var selectedView: View? = null

    fun applyTheme(theme: AocTheme) {
        val ivPhone = findViewById<ImageView>(R.id.phoneIv)

        // Only the ordinal is stored, so reordering the AocTheme values changes which theme a
        // saved value loads.
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        editor.putInt("au.gov.welsarix.centrelinkexpressplus.aoc.background.pref", theme.ordinal)
        editor.apply()

        // Any theme other than the two artwork themes is reported as None.
        when (theme) {
            AocTheme.AOC_THEME_ABORIGINAL -> trackArtwork("Aboriginal")
            AocTheme.AOC_THEME_TORRES_STRAIGHT -> trackArtwork("Torres Strait Island")
            else -> trackArtwork("None")
        }

        ivPhone.setImageResource(theme.imageResource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_settings_theme_layout)

        selected = getString(R.string.selected)

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Falls back to the NONE ordinal when nothing is saved; a stored value outside values()
        // throws.
        val defaultTheme = AocTheme.values()[prefs.getInt("au.gov.welsarix.centrelinkexpressplus.aoc.background.pref", AocTheme.AOC_THEME_NONE.ordinal)]
        // Runs before the rows are set up so the preview matches the saved theme; it also sends an
        // analytics event each time the screen opens.
        applyTheme(defaultTheme)

        setupThemeItem(R.id.themeDefaultRl, AocTheme.AOC_THEME_NONE.ordinal, R.string.bm_setting_theme_default, defaultTheme)
        setupThemeItem(R.id.themeBabanRl, AocTheme.AOC_THEME_ABORIGINAL.ordinal, R.string.bm_setting_theme_baban, defaultTheme)
        setupThemeItem(R.id.themeTsiRl, AocTheme.AOC_THEME_TORRES_STRAIGHT.ordinal, R.string.bm_setting_theme_tsi, defaultTheme)

        findViewById<BmToolbar>(R.id.bm_toolbar).setUpNavClickListener {
            onToolbarNavClick(this, it)
        }
    }

    fun trackArtwork(artworkSelected: String) {
        Analytics.trackEvent("Theme", mapOf("artwork" to artworkSelected))
    }

    fun selectTheme(v: View) {
        // Tapping the row that is already selected repeats no preference write, event or
        // announcement.
        if (selectedView != v) {
            // The item's view id holds the theme ordinal
            applyTheme(AocTheme.values()[v.id])
            // The old row is cleared before the new one is announced; a null selectedView is
            // tolerated.
            deselectItem(selectedView)
            announceSelection(v)
            selectedView = v
        }
    }

    fun closeScreen(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    fun announceSelection(view: View?) {
        setCheckVisibility(view, View.VISIBLE)
        view?.apply {
            val textView = findViewById<TextView>(R.id.contentTv)
            // The same text is kept for later focus and spoken now: the row label followed by the
            // selected suffix.
            contentDescription = "${textView.text}. $selected"
            announceForAccessibility("${textView.text}. $selected")
        }
    }

    fun setCheckVisibility(view: View?, visibility: Int) {
        view?.findViewById<View>(R.id.checkboxIv)?.visibility = visibility
    }

    fun bindItemText(view: View, text: String, isSelected: Boolean) {
        view.findViewById<TextView>(R.id.contentTv)?.text = text
        if (isSelected) {
            view.contentDescription = "$text. $selected"
        } else {
            view.contentDescription = text
        }
    }

    fun setupThemeItem(viewId: Int, tag: Int, contentResourceId: Int, selectedTag: AocTheme) {
        val item = findViewById<ConstraintLayout>(viewId)
        // Reuse the view id to store the theme ordinal
        item.id = tag

        // This local flag shadows the field, while bindItemText still reads the field's suffix
        // text.
        val selected = tag == selectedTag.ordinal
        if (selected) {
            selectedView = item
            setCheckVisibility(item, View.VISIBLE)
        } else {
            setCheckVisibility(item, View.INVISIBLE)
        }
        bindItemText(item, resources.getString(contentResourceId), selected)
        item.setOnClickListener { onThemeItemClick(this, it) }
    }

    fun deselectItem(view: View?) {
        setCheckVisibility(view, View.INVISIBLE)
        view?.apply {
            val textView =
                findViewById<TextView>(R.id.contentTv)
            // Resets the description to the bare label, removing the suffix that announceSelection
            // added.
            contentDescription = textView.text.toString()
        }
    }
}
