package au.gov.welsarix.elvinor.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.viewpagerindicator.CirclePageIndicator
import app.mobile.core.common.utils.view.LifecycleOwnerProvider
import shared.app.core.common.utils.view.VisibilityHelper
import app.mobile.core.common.resources.BindingVariables
import app.mobile.core.common.resources.DimenResources
import app.mobile.core.common.resources.IdResources
import app.mobile.core.common.resources.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
/**
 * Pages are copied in by setPages and rebuilt on a later handler pass, not synchronously.
 */
@SuppressLint("ClickableViewAccessibility")
class ViewPagerWithIndicatorBindable @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Gets the viewPager.
     *
     * @return the viewPager
     */
    val viewPager: ViewPager
    /**
     * Changed only alongside notifyDataSetChanged, because ViewPager throws if an adapter's count
     * changes without that call.
     */
    private var pageCount = 0
    private var indicator: CirclePageIndicator? = null
    private var radius = 0f
    private var strokeWidth = 0f
    private var pageChangeListener: OnPageChangeListener? = null
    /**
     * These strings go through Color.parseColor, so they must be "#RRGGBB" or "#AARRGGBB". Other
     * formats throw.
     */
    private var fillColor = "#DDFFFFFF"
    private var pageColor = "#22FFFFFF"
    private var strokeColor = "#00000000"
    /**
     * A private copy, so later changes to a caller's list do not reach the adapter.
     */
    private val pages = RoboViewPagerPages(ArrayList(), 0)
    /**
     * The pages the adapter reads, replaced only alongside pageCount.
     */
    private var shownPages = ArrayList(pages.pages)
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private val handler = Handler()
    /**
     * Sets the swipeable.
     *
     * @param swipeable the swipeable to set
     */
    /**
     * Gets the swipeable.
     *
     * @return the swipeable
     */
    var isSwipeable = true
    /**
     * Sets the page indicator visible.
     *
     * @param pageIndicatorVisible the pageIndicatorVisible to set
     */
    /**
     * Gets the page indicator visible.
     *
     * @return the pageIndicatorVisible
     */
    var isPageIndicatorVisible = true
        set(pageIndicatorVisible) {
            field = pageIndicatorVisible
            updateIndicatorVisibility()
        }
    private val adapter = ViewPagerAdaper()
    private val updateViewsRunnable = Runnable {
        val start = System.currentTimeMillis()
        shownPages = ArrayList(pages.pages)
        pageCount = shownPages.size
        adapter.notifyDataSetChanged()
        if (indicator != null) {
            // Fewer than two pages always hides the indicator. updateIndicatorVisibility applies
            // the flag alone.
            indicator!!.visibility = if (pageCount < 2) View.GONE else VisibilityHelper.toVisibility(isPageIndicatorVisible)
        }
        // Runs after the count update, since setCurrentIndex ignores indexes at or past pageCount.
        setCurrentIndex(pages.groupId)
        Logger.channel("ViewPagerWithIndicatorBindable").log("updateViews took " + (System.currentTimeMillis() - start) + " ms")
    }

    fun inflateView(layoutId: Int, model: Any?): View {
        return if (model != null) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            binding.setVariable(BindingVariables.model, model)
            binding.setLifecycleOwner(LifecycleOwnerProvider.getLifecycleOwner(context))
            binding.root
        } else {
            View.inflate(context, layoutId, null)
        }
    }

    fun updateIndicatorVisibility() {
        indicator?.visibility = VisibilityHelper.toVisibility(isPageIndicatorVisible)
    }

    /**
     * pages.isEnabled doubles as the smooth-scroll flag. The listener is called directly only when
     * the pager already shows the index; other changes reach it via onPageSelected.
     */
    fun setCurrentIndex(index: Int) {
        if (index >= pageCount) return
        val previousIndex = viewPager.currentItem
        viewPager.setCurrentItem(index, pages.isEnabled)
        if (pageChangeListener != null && index == previousIndex) {
            pageChangeListener!!.onPageChanged(index)
        }
    }

    /**
     * Sets the fill color of the circle page indicators.
     *
     * @param fillColor the new fill color
     */
    fun setFillColor(fillColor: String?) {
        if (fillColor == null) return
        this.fillColor = fillColor
        indicator?.fillColor = Color.parseColor(fillColor)
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        pageChangeListener = onPageChangeListener
    }

    /**
     * Sets the page color of the circle page indicators.
     *
     * @param pageColor the new page color
     */
    fun setPageColor(pageColor: String?) {
        if (pageColor == null) return
        this.pageColor = pageColor
        indicator?.pageColor = Color.parseColor(pageColor)
    }

    /**
     * Sets the pages.
     *
     * @param newPages the pages to set
     */
    fun setPages(newPages: RoboViewPagerPages?) {
        if (newPages == null) return
        // Pages that compare equal leave the pager untouched, avoiding a full rebuild.
        if (newPages.compareTo(this.pages) == 0) return
        this.pages.pages.clear()
        this.pages.pages.addAll(newPages.pages)
        this.pages.groupId = newPages.groupId
        this.pages.isEnabled = newPages.isEnabled
        // Remove-then-post merges several setPages calls before the next handler pass into one
        // rebuild.
        handler.removeCallbacks(updateViewsRunnable)
        handler.post(updateViewsRunnable)
    }

    /**
     * Sets the radius of the circle page indicators.
     *
     * @param radius the new radius
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        indicator?.setRadius(radius)
    }

    /**
     * Sets the stroke color of the circle page indicators.
     *
     * @param strokeColor the new stroke color
     */
    fun setStrokeColor(strokeColor: String?) {
        if (strokeColor == null) return
        this.strokeColor = strokeColor
        indicator?.setStrokeColor(Color.parseColor(strokeColor))
    }

    /**
     * Sets the stroke width of the circle page indicators.
     *
     * @param width the new stroke width
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        indicator?.setStrokeWidth(width)
    }

    interface OnPageChangeListener {
        fun onPageChanged(index: Int)
    }

    private val viewPagerPageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        override fun onPageSelected(index: Int) {
            if (pageChangeListener != null && pageChangeListener != null) {
                pageChangeListener!!.onPageChanged(index)
            }
        }

        override fun onPageScrollStateChanged(arg0: Int) {}
    }

    inner class ViewPagerAdaper : PagerAdapter() {
        override fun getCount(): Int {
            return pageCount
        }

        override fun getPageWidth(position: Int): Float {
            // Fraction of the pager width this page takes. A value of 1.0 means full width.
            return shownPages[position].weight
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = shownPages[position]
            Logger.channel("ViewPagerWithIndicatorBindable").log("instantiateItem " + page.data.toString())
            // position is passed as the layout resource id, and data as the binding model.
            val view = inflateView(page.position, page.data)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as? View)
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

        override fun getItemPosition(`object`: Any): Int {
            // Forces every page to be destroyed and reinflated on each notifyDataSetChanged, so
            // new data always shows.
            return POSITION_NONE
        }
    }

    companion object {}

    /**
     * Inflates the view pager and its page indicator.
     */
    init {
        // Default radius in pixels from a dimension resource.
        radius = context.resources.getDimensionPixelSize(DimenResources.radius).toFloat()
        val view = LayoutInflater.from(context).inflate(LayoutIds.viewPagerLayout, this, true)
        viewPager = view.findViewById<View>(IdResources.viewPagerId) as ViewPager
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        viewPager.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                Logger.channel("ViewPagerWithIndicatorBindable").log("onTouch : Swipeable $isSwipeable")
                // ACTION_DOWN always passes through. When not swipeable, later events are
                // consumed, so the pager never sees the drag.
                return event.action != MotionEvent.ACTION_DOWN && !isSwipeable
            }
        })
        indicator = view.findViewById<View>(IdResources.indicatorId) as CirclePageIndicator
        // The indicator registers itself as the pager's listener and forwards to the one set next.
        // Page selections therefore reach viewPagerPageListener through it.
        indicator!!.setViewPager(viewPager)
        indicator!!.setOnPageChangeListener(viewPagerPageListener)
        // Applies the defaults so the indicator is styled even if no setter is called.
        indicator?.fillColor = Color.parseColor(fillColor)
        indicator?.pageColor = Color.parseColor(pageColor)
        indicator?.setStrokeColor(Color.parseColor(strokeColor))
        indicator?.setRadius(radius)
        indicator?.setStrokeWidth(strokeWidth)
        updateIndicatorVisibility()
    }
}
