/*
 * Builds a Toolbar with its own up-navigation button, title label and help button inflated from a
 * layout. Construction runs init, which sets the insets, minimum height and fallback background,
 * inflates the layout, loads the up-navigation description format, finds the child views and then
 * applies the XML attributes. That order matters because applyStyledAttributes writes to the views
 * that findViews assigns, and setUpNavigationLabel needs the format string. When the context is an
 * AppCompatActivity, the toolbar installs itself as that activity's support action bar and hides
 * the default title, unless useAsActionBar is false.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import au.gov.welsarix.centrelinkexpressplus.R

class BmToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

	var upNavButton: Button? = null
	var mainLabelView: TextView? = null
	var helpButton: ImageButton? = null
	private var upNavDescFormat: String? = null

	init {
		init(context, attrs, 0)
	}

	private fun setOwnProperties(context: Context) {
		// -1 is View.NO_ID, so the fixed id is given only when the XML assigned none.
		if (id == -1) {
			id = R.id.bm_toolbar
		}
		setContentInsetsAbsolute(0, 0)
		setContentInsetsRelative(0, 0)
		setContentInsetStartWithNavigation(0)
		setContentInsetEndWithActions(0)
		minimumHeight = context.resources.getDimensionPixelSize(R.dimen.bm_clickable_accessibility_min_dimen)
		// Value to fall back to if nothing is set in XML.
		if (background == null) {
			setBackgroundColor(ContextCompat.getColor(context, R.color.bm_toolbar_background))
		}
	}

	private fun setSelfActionBar(context: Context) {
		// If the current context is an Activity, set our new Toolbar as
		// the Activity's ActionBar
		if (context is AppCompatActivity) {
			val activity = context as AppCompatActivity
			activity.setSupportActionBar(this)
			// Remove the default title since we're handling displaying that ourself
			val actionBar = activity.supportActionBar
			actionBar?.setDisplayShowTitleEnabled(false)
		}
	}

	fun applyStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
		// Values resolve from the XML first, then from defStyleAttr in the theme, then from the
		// bm_toolbar style as the default. The TypedArray must be recycled, which is why the
		// finally block exists.
		val a = context.theme.obtainStyledAttributes(attrs, R.styleable.bm_toolbar, defStyleAttr, R.style.bm_toolbar)
		try {

			// Make toolbar the supportActionBar if asked.
			val useAsActionBar = a.getBoolean(R.styleable.bm_toolbar_useAsActionBar, true)
			if (useAsActionBar) {
				setSelfActionBar(context)
			}

			mainLabelView?.text = a.getText(R.styleable.bm_toolbar_label)

			setUpNavigationLabel(a.getText(R.styleable.bm_toolbar_upNavText))

			// A hidden item uses INVISIBLE so that it keeps its space. For example,
			// showUpNavigation set to false with showHelp true leaves an empty slot where the up
			// button would be.
			var upNavVisibility = if (a.getBoolean(R.styleable.bm_toolbar_showUpNavigation, true)) VISIBLE else INVISIBLE
			var helpVisibility = if (a.getBoolean(R.styleable.bm_toolbar_showHelp, true)) VISIBLE else INVISIBLE

			// If neither is shown, don't reserve space for them
			if (upNavVisibility == INVISIBLE && helpVisibility == INVISIBLE) {
				upNavVisibility = GONE
				helpVisibility = GONE
			}
			upNavigationVisibility = upNavVisibility

			helpButton?.visibility = helpVisibility
			// 0 is View.VISIBLE, so the help button is focusable only while it is shown.
			helpButton?.isFocusable = helpVisibility == 0
		} finally {
			a.recycle()
		}
	}

	fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
		setOwnProperties(context)
		val inflater = LayoutInflater.from(context)
		inflater.inflate(R.layout.bm_toolbar, this, true)
		upNavDescFormat = context.getString(R.string.bm_toolbar_up_nav_desc_format)

		findViews()
		applyStyledAttributes(context, attrs, defStyleAttr)
	}

	fun findViews() {
		upNavButton = findViewById(R.id.bm_toolbar_up_button)
		mainLabelView = findViewById(R.id.bm_toolbar_title)
		helpButton = findViewById(R.id.bm_toolbar_help_button)
	}

	var mainLabel: CharSequence?
		get() = mainLabelView?.text
		set(value) {
			mainLabelView?.text = value
		}

	var upNavigationVisibility: Int
		get() = upNavButton?.visibility ?: GONE
		set(value) {
			// Any value other than the three View visibility constants throws
			// IllegalArgumentException.
			if (value != VISIBLE && value != INVISIBLE && value != GONE) {
				throw IllegalArgumentException("Visibility must be one of View.VISIBLE, .INVISIBLE, .GONE")
			}
			upNavButton?.visibility = value
		}

	fun setUpNavClickListener(upNavClickListener: View.OnClickListener) {
		upNavButton?.setOnClickListener(upNavClickListener)
	}

	fun setUpNavigationLabel(label: CharSequence?) {
		upNavButton?.text = label
		if (label != null) {
			// The content description is the label formatted into upNavDescFormat. A null label
			// clears the text but leaves the previous description unchanged.
			upNavButton?.contentDescription = String.format(upNavDescFormat!!, label.toString())
		}
	}
}
