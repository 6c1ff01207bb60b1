/*
 * Pages through the groups of a Navigation in a ViewPager, one page per group, each page a row of
 * icon buttons between previous and next arrows. Setting navigation calls notifyDataSetChanged,
 * and because getItemPosition always answers POSITION_NONE, every existing page is destroyed and
 * rebuilt from the new data. instantiateItem adds each page to the parent and returns the view
 * itself as the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.adapters

import accessibility.AccessibilityUtils
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Navigation
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton
import au.gov.welsarix.centrelinkexpressplus.R

open class NavigationPagerAdapter(
    private val context: Context,
    private val listener: View.OnClickListener
) : PagerAdapter() {

    var navigation: Navigation? = null
        set(navigation) {
            field = navigation
            notifyDataSetChanged()
        }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(parent: ViewGroup, position: Int, view: Any) {
        parent.removeView(view as View)
    }

    override fun getCount(): Int {
        return if (navigation == null) 0 else navigation!!.groupCount()
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val group =
            if (navigation == null) null else navigation!!.group(position)

        val view = inflater.inflate(
            R.layout.view_navigation,
            parent, false
        )

        val iconSize = context.resources.getDimensionPixelSize(R.dimen.bs_style_receipt_icon_size)
        var params = LinearLayout.LayoutParams(iconSize, LinearLayout.LayoutParams.MATCH_PARENT)
        // A negative start margin of half the icon size pulls the previous arrow halfway past the
        // page's left edge; with a 48 px icon the margin is -24 px. The next arrow mirrors this on
        // the right.
        params.setMargins(-iconSize / 2, 0, 0, 0)

        var button = view.findViewById<View>(R.id.previous)
        button.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        button.layoutParams = params

        params = LinearLayout.LayoutParams(iconSize, LinearLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, -iconSize / 2, 0)

        button = view.findViewById(R.id.next)
        // Shown only while a later page exists: with 3 groups, positions 0 and 1 show it and
        // position 2 hides it.
        button.visibility =
            if (position + 1 < count) View.VISIBLE else View.INVISIBLE
        button.layoutParams = params

        val container = view.findViewById<View>(R.id.container) as LinearLayout
        if (group != null) {
            for (item in group) {
                val button1 = DhsIconButton(context)

                // Every button stores its item under both the object and model tag keys and shares
                // the one listener given to the adapter, so that listener receives all clicks and
                // can tell buttons apart through these tags.
                button1.setTag(R.id.`object`, item)

                var title: String? = item.title()
                if (!TextUtils.isEmpty(title)) {

                    button1.setText(title)
                    button1.setTag(title)
                }

                title = item.description()
                // A hidden item gets no content description and is excluded from accessibility. It
                // is set INVISIBLE rather than GONE, so its slot in the row keeps its width.
                if (!item.visible()) {
                    title = null
                }

                button1.setContentDescription(title)
                button1.setTag(R.id.model, item)
                button1.setOnClickListener(listener)
                AccessibilityUtils.applyAccessibility(button1)
                button1.setVisibility(if (item.visible()) View.VISIBLE else View.INVISIBLE)
                button1.setImportantForAccessibility(if (item.visible()) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                button1.setBackgroundResource(item.background())
                button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize().toFloat())
                button1.setLayoutParams(
                    LinearLayout.LayoutParams(
                        item.size(),
                        item.size()
                    )
                )
                button1.setRotation(item.rotation())

                val layout = LinearLayout(context)
                layout.setOrientation(LinearLayout.HORIZONTAL)
                layout.setGravity(Gravity.CENTER)
                layout.addView(button1)

                // Zero width with weight 1 gives each item's wrapper an equal share of the row,
                // with the button centred in it.
                params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                params.weight = 1.0f

                container.addView(layout, params)
            }
        }

        parent.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
