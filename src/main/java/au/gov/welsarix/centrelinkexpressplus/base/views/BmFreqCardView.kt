/*
 * Shows a clickable card that starts in a loading state and later shows a label and an icon.
 * Construction inflates the layout and looks up the child views, leaving only the progress
 * indicator visible. showContent then swaps the indicator for the content, taking string and
 * drawable resource ids.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R

class BmFreqCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	var icon: ImageView? = null
	var label: TextView? = null
	var progressIndicator: ProgressBar? = null

	init {
		inflateViews(context)
	}

	private fun setOwnProperties(context: Context) {
		val outValue = TypedValue()
		// Resolves the theme's selectableItemBackground to get the touch feedback drawable;
		// resolveRefs set to true makes resourceId point at that drawable.
		context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
		setBackgroundResource(outValue.resourceId)
		// Also make sure we're marked as clickable
		isClickable = true
	}

	private fun setImage(imageRes: Int) {
		icon?.setImageResource(imageRes)
	}

	private fun setText(textIn: Int) {
		label?.setText(textIn)
	}

	fun inflateViews(context: Context) {
		setOwnProperties(context)
		// Inflating with attachToRoot true adds the layout's views as children of this card, which
		// the findViewById calls below rely on.
		LayoutInflater.from(context).inflate(R.layout.bm_freq_card_view, this, true)

		icon = findViewById(R.id.bm_frequents_icon)
		label = findViewById(R.id.bm_frequents_label)

		progressIndicator = findViewById(R.id.bm_frequents_progress_indicator)
		progressIndicator?.visibility = View.VISIBLE
		label?.visibility = View.INVISIBLE
		icon?.visibility = View.INVISIBLE
	}

	fun showContent(textIn: Int, imageRes: Int) {
		progressIndicator?.visibility = View.GONE
		label?.visibility = View.VISIBLE
		icon?.visibility = View.VISIBLE
		setText(textIn)
		setImage(imageRes)
	}
}
