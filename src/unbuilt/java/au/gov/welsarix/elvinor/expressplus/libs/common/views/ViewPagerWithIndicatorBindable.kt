/*
 * Shows a ViewPager of bound page layouts with a TabLayout indicator. setPages copies its input
 * into pendingPages and posts updateTask on the main thread. updateViews then copies pendingPages
 * into pages, refreshes the adapter and indicator, and moves to the stored index. The adapter
 * reads pages for its widths and layouts, and pageCount for its count. Page selection reaches the
 * caller through internalPageListener, and the touch listener can block swiping.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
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
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.centrelinkexpressplus.R
import binding.ContextLifecycleResolver
import bindingutils.VisibilityConverter
import com.google.android.material.tabs.TabLayout

@SuppressLint("ClickableViewAccessibility")
class ViewPagerWithIndicatorBindable(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val adapter = ViewPagerAdapter()
    /**
     * pages is the list the adapter reads. pendingPages holds the latest setPages input until
     * updateViews copies it across.
     */
    private val pages = RoboViewPagerPages(mutableListOf(), 0)
    private val pendingPages = RoboViewPagerPages(mutableListOf(), 0)
    /**
     * pageCount changes only in updateViews, right before notifyDataSetChanged, so getCount and
     * the adapter stay in step.
     */
    private var pageCount = 0
    private var indicatorVisible = true
    private val viewPager: ViewPager
    private lateinit var pageIndicator: TabLayout
    private val handler = Handler(Looper.getMainLooper())
    private val updateTask = Runnable {
        updateViews(this)
    }
    private var pageChangeListener: OnPageChangeListener? = null
    private var swipeable = true
    private val internalPageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            pageChangeListener?.let {
                pageChangeListener?.onPageChanged(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_robo_viewpager, this, true)
        viewPager = view.findViewById(R.id.viewPager)
        pageIndicator = view.findViewById(R.id.viewPagerIndicator)

        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        // When swiping is off, every event except ACTION_DOWN is consumed before the ViewPager
        // sees it, so drags never move pages.
        viewPager.setOnTouchListener { _, event ->
            Logger.tag("ViewPagerWithIndicatorBindable").debug(
                    "onTouch : Swipeable ${swipeable}")
            if (event.action != MotionEvent.ACTION_DOWN && !swipeable) {
                return@setOnTouchListener true
            }
            false
        }
        viewPager.addOnPageChangeListener(internalPageListener)
        pageIndicator.setupWithViewPager(viewPager)

        updatePageIndicator()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(
            context,
            attrs,
            0
    )

    interface OnPageChangeListener {
        fun onPageChanged(position: Int)
    }

    private fun inflateLayout(layoutId: Int, model: Any?): View {
        return if (model != null) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    layoutId,
                    null,
                    false
            )
            // generated binding variable id for the model
            binding.setVariable(307, model)
            binding.lifecycleOwner = ContextLifecycleResolver.resolve(context)
            binding.root
        } else {
            inflate(context, layoutId, null)
        }
    }

    private inner class ViewPagerAdapter : PagerAdapter() {

        override fun getPageWidth(position: Int): Float {
            return pages.pages[position].width
        }

        override fun getCount(): Int {
            return pageCount
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

        /**
         * The entry's view is passed as the layout id and its viewId as the model, so a non-null
         * viewId selects data-binding inflation.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageData = pages.pages[position]
            Logger.tag("ViewPagerWithIndicatorBindable").debug("instantiateItem ${pageData.viewId}")
            val page = inflateLayout(pageData.view, pageData.viewId)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as? View
            container.removeView(view)
        }

        /**
         * POSITION_NONE makes the ViewPager drop and re-instantiate every page on
         * notifyDataSetChanged, so changed entries are always re-inflated.
         */
        override fun getItemPosition(model: Any): Int {
            return POSITION_NONE
        }
    }

    fun setPageIndicatorVisible(pageIndicatorVisible: Boolean) {
        this.indicatorVisible = pageIndicatorVisible
        updatePageIndicator()
    }

    private fun updatePageIndicator() {
        pageIndicator.visibility = VisibilityConverter.convert(indicatorVisible)
    }

    /**
     * Indexes at or past pageCount are ignored. The ViewPager reports no selection for the page it
     * already shows, so in that case the listener is called directly and callers are still
     * notified.
     */
    fun setCurrentIndex(index: Int) {

        if (index >= pageCount) {
            return
        }
        val alreadyShown = this.viewPager.currentItem == index
        this.viewPager.setCurrentItem(index, this.pages.isAnimationEnabled)
        if (alreadyShown) {
            this.pageChangeListener?.onPageChanged(index)
        }
    }

    fun setPages(newPages: RoboViewPagerPages?) {
        if (newPages == null) return
        // Input that compareTo finds equal to the pending set is dropped, so repeated identical
        // calls post no update.
        if (newPages.compareTo(this.pendingPages) == 0) return
        // Entries are held until the posted update copies them into the existing holder, so the
        // adapter keeps reading the same list object.
        this.pendingPages.pages.clear()
        this.pendingPages.pages.addAll(newPages.pages)
        this.pendingPages.currentIndex = newPages.currentIndex
        this.pendingPages.isAnimationEnabled = newPages.isAnimationEnabled

        // Removing the task before posting it merges several setPages calls made before the next
        // main-loop pass into one updateViews.
        handler.removeCallbacks(updateTask)
        handler.post(updateTask)
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.pageChangeListener = onPageChangeListener
    }

    private fun updateViews(view: ViewPagerWithIndicatorBindable) {
        val timeBefore = System.currentTimeMillis()

        pages.pages.clear()
        pages.pages.addAll(pendingPages.pages)
        pages.currentIndex = pendingPages.currentIndex
        pages.isAnimationEnabled = pendingPages.isAnimationEnabled
        pageCount = pages.pages.size

        adapter.notifyDataSetChanged()

        // For example, a single page hides the indicator even when indicatorVisible is true. With
        // two or more pages, the setter's value applies.
        val newVisibility = VisibilityConverter.convert(view.indicatorVisible)

        // Hide the indicator when there are fewer than two pages
        view.pageIndicator.visibility = if (pageCount < 2) View.GONE else newVisibility

        // Moves to the index carried by the new pages, animating only if their isAnimationEnabled
        // flag is set.
        setCurrentIndex(this.pages.currentIndex)

        val timeAfter = System.currentTimeMillis()

        Logger.tag("ViewPagerWithIndicatorBindable").debug("updateViews took ${(timeAfter - timeBefore)} ms")
    }

    companion object
}
