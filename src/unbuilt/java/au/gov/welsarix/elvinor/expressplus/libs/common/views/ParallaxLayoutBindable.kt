/*
 * Builds a collapsing header: a header view pinned over a scroll view whose content starts with
 * transparent spacers. Scrolling shrinks the header from maxHeight down to minHeight and fades its
 * tagged image. The sizes and the two layout ids come from XML attributes. initLayouts builds the
 * view tree, and createScrollView routes scroll events to handleScroll, which resizes the header.
 * onMeasure stretches the content so the scroll range matches the collapsible distance.
 * handleScroll, settleScroll and onMeasure all read the view and size fields that initLayouts
 * fills.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.common.views.parallax.ParallaxScrollView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.centrelinkexpressplus.R
import binding.ContextLifecycleResolver
import resources.StyleableIds

class ParallaxLayoutBindable(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The scroll task is kept as one shared instance so a pending settle can be removed and
     * reposted instead of stacking up.
     */
    private val scrollTask = Runnable { settleScroll(this) }
    private var scrollContainer: LinearLayout? = null
    private var scrollView: ScrollView? = null
    private var contentView: View? = null
    private var parallaxLayout: View? = null
    private var parallaxImage: ImageView? = null
    private var minHeight = 0
    private var maxHeight = 0
    private var parallaxLayoutId = 0
    private var contentLayoutId = 0
    private var model: Any? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        if (attrs != null) {
            // Attributes that are absent read as 0, which skips the matching spacer or layout in
            // createScrollView and initLayouts. The TypedArray is recycled even if a read throws.
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ParallaxLayoutBindable, defStyleAttr, 0)
            try {
                minHeight = typedArray.getDimensionPixelSize(3, 0)
                maxHeight = typedArray.getDimensionPixelSize(2, 0)
                parallaxLayoutId = typedArray.getResourceId(1, 0)
                contentLayoutId = typedArray.getResourceId(0, 0)
            } finally {
                typedArray.recycle()
            }

            Logger.tag("ParallaxLayout").debug("Min Height $minHeight")
            Logger.tag("ParallaxLayout").debug("Max Height $maxHeight")
            Logger.tag("ParallaxLayout").debug("Parallax Layout ID $parallaxLayoutId")
            Logger.tag("ParallaxLayout").debug("Content Layout ID $contentLayoutId")
            Logger.tag("ParallaxLayout").debug("Model hash code ${model.hashCode()}")

            // model still holds its null initializer while init runs, so the views are built
            // later, when setModel is called.
            if (model != null) {
                initLayouts()
            }
        }

    }

    private val contentLayoutView: View
        get() = inflateLayout(contentLayoutId, model)

    private val parallaxLayoutView: View
        get() = inflateLayout(parallaxLayoutId, model)

    fun setModel(model: Any) {
        this.model = model
        initLayouts()
    }

    /**
     * Must run after scrollContainer exists, because the minHeight spacer goes into
     * scrollContainer ahead of the scroll view that initLayouts adds next. This keeps the
     * scrolling area below the collapsed header.
     */
    private fun createScrollView(context: Context): ParallaxScrollView {

        //padding
        if (minHeight > 0) {
            val spacer = View(context)
            spacer.setBackgroundResource(android.R.color.transparent)
            scrollContainer?.addView(
                spacer,
                LayoutParams(LayoutParams.MATCH_PARENT, minHeight)
            )
        }

        //filled container
        val heightV = maxHeight - minHeight
        Logger.tag("ParallaxLayout").debug("Diff Height $heightV")
        // The content is preceded by a transparent spacer of maxHeight - minHeight, so it starts
        // below the expanded header. For example, max 300 and min 100 give a 200 px spacer, which
        // scrolls away as the header shrinks.
        if (heightV > 0) {
            val container = LinearLayout(context)
            container.orientation = LinearLayout.VERTICAL
            val expandableSpacer = View(context)
            expandableSpacer.setBackgroundResource(android.R.color.transparent)

            container.addView(
                expandableSpacer,
                LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    heightV
                )
            )
            container.addView(
                contentLayoutView,
                LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    1.0F
                )
            )

            contentView = container
        } else {
            contentView = contentLayoutView
        }

        //parent
        val scrollView = ParallaxScrollView(context)
        scrollView.addView(
            contentView,
            ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        scrollView.isSmoothScrollingEnabled = true
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.setOnScrollViewListener { view, l, t, oldL, oldT -> handleScroll(view, l, t, oldL, oldT) }

        return scrollView
    }

    /**
     * With a model, the layout is inflated through data binding with this view as parent but not
     * attached, and gets a lifecycle owner from the context so bound observables can update it.
     * Without a model, it is inflated plainly with no parent.
     */
    private fun inflateLayout(layoutId: Int, parallaxModel: Any?): View {
        return if (parallaxModel != null) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                layoutId,
                this,
                false
            )
            // generated binding variable id for the model
            binding.setVariable(307, parallaxModel)
            binding.lifecycleOwner = ContextLifecycleResolver.resolve(context)
            binding.root
        } else {
            inflate(context, layoutId, null)
        }
    }

    /**
     * The scroll view sits below the minHeight spacer, so its viewport is measuredHeight -
     * minHeight. Adding maxHeight - minHeight to that gives exactly enough scroll range to
     * collapse the header. For example, measured 800, max 300 and min 100 give a 700 viewport,
     * content of at least 900, and a range of 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = measuredHeight
        contentView?.minimumHeight = height + (maxHeight - minHeight) - minHeight
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleScroll(view: ScrollView, l: Int, t: Int, oldL: Int, oldT: Int) {
        if (parallaxLayout == null) {
            return
        }

        // The header loses one pixel per scrolled pixel and is clamped at minHeight. With max 300
        // and min 100, t = 50 gives 250 and t = 250 gives 100.
        var topHeight = maxHeight - t
        if (topHeight < minHeight) {
            topHeight = minHeight
        }

        val layoutParams = parallaxLayout?.layoutParams as LayoutParams
        layoutParams.height = topHeight
        parallaxLayout?.layoutParams = layoutParams

        if (parallaxImage == null) {
            parallaxImage =
                parallaxLayout?.findViewWithTag<View>(resources.getString(R.string.parallaxImageView)) as ImageView
        }

        parallaxImage?.let {
            // Alpha runs from 1 when expanded to 0 when collapsed. With max 300, min 100 and
            // topHeight 200, it is 1 - 100/200 = 0.5.
            val alpha = 1F - ((maxHeight - topHeight.toFloat()) / (maxHeight - minHeight.toFloat()))
            it.alpha = alpha

            // Removing and then reposting with a 200 ms delay means settleScroll runs only once
            // scrolling has paused that long.
            if (isPolling) {
                view.removeCallbacks(scrollTask)
                view.postDelayed(scrollTask, 200)
            }
        }
    }

    /**
     * Scrolls the remaining distance so the header ends fully collapsed. For example, scrollY 50
     * with max 300 and min 100 gives top 250, so it scrolls by 150.
     */
    private fun settleScroll(view: ParallaxLayoutBindable) {
        val scrollY = view.scrollView?.scrollY
        scrollY?.let {
            val top = maxHeight - it

            if (top > minHeight) {
                view.scrollView?.smoothScrollBy(0, top - minHeight)
            }
        }
    }

    private fun scheduleScrollUpdate() {
        this.scrollView?.post(scrollTask)
    }

    private var isPolling = false

    /**
     * The header is added after the scroll container, so it draws over the scrolling content at
     * height maxHeight.
     */
    private fun initLayouts() {
        if (contentLayoutId > 0) {
            scrollContainer = LinearLayout(context)
            scrollContainer?.orientation = LinearLayout.VERTICAL
            scrollView = createScrollView(context)
            scrollContainer?.addView(
                scrollView,
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
            )
            // add layout
            addView(scrollContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (parallaxLayoutId > 0) {
            parallaxLayout = parallaxLayoutView
            addView(parallaxLayout, LayoutParams(LayoutParams.MATCH_PARENT, maxHeight))
        }
    }

    companion object
}
