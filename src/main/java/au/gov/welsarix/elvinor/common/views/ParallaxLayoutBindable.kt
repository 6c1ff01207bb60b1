/*
 * Builds a collapsing header layout: a header inflated from one layout sits over a scroll view
 * holding content inflated from another. Scrolling shrinks the header from maxHeight toward
 * minHeight and fades its tagged image. Sizes and layout ids come from XML attributes read in
 * init. The views are built by setupLayouts, which setModel calls after storing the model used for
 * data binding. setupLayouts must run before scheduleScrollUpdate or the lock-driven snapping can
 * act, since both need the scroll view it creates.
 */
package au.gov.welsarix.elvinor.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.common.views.parallax.ParallaxScrollView
import app.mobile.core.common.utils.view.LifecycleOwnerProvider
import app.mobile.core.common.resources.BindingVariables
import app.mobile.core.common.resources.NotificationStrings
import app.mobile.core.common.resources.ParallaxStyleables
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
class ParallaxLayoutBindable @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var model: Any? = null
    private var parallaxLayoutView: View? = null
    private var scrollContainer: LinearLayout? = null
    private var parallaxImage: ImageView? = null
    private var contentView: View? = null
    private var scrollView: ScrollView? = null
    /**
     * When true, each scroll event restarts a 200 ms delay, after which scrollRunnable snaps the
     * scroll position.
     */
    private var lock = false
    /**
     * Custom getter: every read inflates a new view from contentLayoutId with the current model.
     */
    private val contentLayoutView: View
        get() = inflateLayout(contentLayoutId, model)
    /**
     * Snaps to the collapsed position while the header would still be taller than minHeight.
     * Example: maxHeight 300, minHeight 100 and scrollY 120 give height 180, so it scrolls by 80
     * to scrollY 200, where the header is exactly minHeight.
     */
    private val scrollRunnable = Runnable {
        if (scrollView != null) {
            val scrollY = scrollView!!.scrollY
            val height = maxHeight - scrollY
            if (height > minHeight && scrollView != null) {
                scrollView!!.smoothScrollBy(0, height - minHeight)
            }
        }
    }
    private var minHeight = 0
    private var maxHeight = 0
    private var parallaxLayoutId = 0
    private var contentLayoutId = 0

    fun createScrollView(context: Context): ParallaxScrollView {
        // A transparent minHeight spacer goes into scrollContainer ahead of the scroll view, which
        // setupLayouts adds afterwards. Together with the maxHeight minus minHeight spacer inside
        // the content, the content starts maxHeight from the top, just under the expanded header.
        if (minHeight > 0) {
            val parallaxView = View(context)
            parallaxView.setBackgroundResource(android.R.color.transparent)
            if (scrollContainer != null) {
                scrollContainer!!.addView(parallaxView, RelativeLayout.LayoutParams(MATCH_PARENT, minHeight))
            }
        }
        val toolbarHeight = maxHeight - minHeight
        Logger.channel("ParallaxLayout").log("Diff Height $toolbarHeight")
        if (toolbarHeight > 0) {
            val animateView = LinearLayout(context)
            animateView.orientation = LinearLayout.VERTICAL
            val toolbarAnimeView = View(context)
            toolbarAnimeView.setBackgroundResource(android.R.color.transparent)
            animateView.addView(toolbarAnimeView, LinearLayout.LayoutParams(MATCH_PARENT, toolbarHeight))
            // Weight 1 lets the content fill the rest of the vertical LinearLayout below the
            // spacer.
            animateView.addView(contentLayoutView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1.0f))
            contentView = animateView
        } else {
            contentView = contentLayoutView
        }
        val result = ParallaxScrollView(context)
        result.addView(contentView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        result.isSmoothScrollingEnabled = true
        result.overScrollMode = OVER_SCROLL_NEVER
        result.isVerticalScrollBarEnabled = false
        result.setOnScrollViewListener(object : ParallaxScrollView.OnScrollViewListener {
            override fun onScrolled(scrollView: ScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                if (parallaxLayoutView == null) {
                    return
                }
                // Header height follows the scroll offset, clamped at minHeight. Example: with
                // maxHeight 300 and minHeight 100, y 50 gives 250 and alpha 1 - 50/200 = 0.75,
                // while y 250 or more gives 100 and alpha 0.
                var newHeight = maxHeight - y
                if (newHeight < minHeight) {
                    newHeight = minHeight
                }
                val layoutParams = parallaxLayoutView?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = newHeight
                parallaxLayoutView?.layoutParams = layoutParams

                if (parallaxImage == null) {
                    // The image is looked up once by the tag string resource and then kept in
                    // parallaxImage.
                    parallaxImage = parallaxLayoutView?.findViewWithTag<View>(resources.getString(NotificationStrings.parallaxImageTag)) as ImageView
                }
                if (parallaxImage != null) {
                    // Fade the parallax image out as the header collapses
                    val heightDifference = (maxHeight - minHeight).toFloat()
                    val newAlpha = 1f - (maxHeight - newHeight).toFloat() / heightDifference
                    parallaxImage?.alpha = newAlpha
                    if (lock) {
                        scrollView.removeCallbacks(scrollRunnable)
                        scrollView.postDelayed(scrollRunnable, 200)
                    }
                }
            }
        })
        return result
    }

    fun inflateLayout(layoutId: Int, parallaxModel: Any?): View {
        return if (parallaxModel != null) {
            // With a model, the layout is inflated through data binding against this view without
            // attaching it, then given the model variable and the context's lifecycle owner.
            // Without a model, it is inflated with no parent.
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)
            binding.setVariable(BindingVariables.model, parallaxModel)
            binding.setLifecycleOwner(LifecycleOwnerProvider.getLifecycleOwner(context))
            binding.root
        } else {
            View.inflate(context, layoutId, null)
        }
    }

    fun scheduleScrollUpdate() {
        if (scrollView != null) {
            scrollView!!.post(scrollRunnable)
        }
    }

    fun setupLayouts() {
        // A zero id means the attribute was absent, so that part is not built.
        if (contentLayoutId > 0) {
            scrollContainer = LinearLayout(context)
            scrollContainer!!.orientation = LinearLayout.VERTICAL
            scrollView = createScrollView(context)
            scrollContainer!!.addView(scrollView, LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1.0f))
            // The scroll container is added before the header, so the header is drawn on top of
            // the scrolling content.
            addView(scrollContainer, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        if (parallaxLayoutId > 0) {
            parallaxLayoutView = inflateLayout(parallaxLayoutId, model)
            addView(parallaxLayoutView, RelativeLayout.LayoutParams(MATCH_PARENT, maxHeight))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (contentView != null) {
            // Pads the content's minimum height past this view's own height by maxHeight minus
            // twice minHeight. Example: measured 1000, maxHeight 300 and minHeight 100 give 1000 +
            // 300 - 100 - 100 = 1100.
            contentView!!.minimumHeight = measuredHeight + (maxHeight - minHeight - minHeight)
        }
    }

    fun setLock(lock: Boolean) {
        this.lock = lock
    }

    /**
     * Stores the model used to bind both layouts, then builds the views.
     */
    fun setModel(model: Any) {
        this.model = model
        setupLayouts()
    }

    companion object {}

    init {
        if (attrs != null) {
            // Attribute defaults are 0, so a missing size or layout id leaves the matching spacer
            // absent, the header zero-height, or that layout unbuilt.
            val typedArray = context.obtainStyledAttributes(attrs, ParallaxStyleables.ParallaxLayoutBindable, defStyleAttr, 0)
            try {
                minHeight = typedArray.getDimensionPixelSize(ParallaxStyleables.minHeight, 0)
                maxHeight = typedArray.getDimensionPixelSize(ParallaxStyleables.maxHeight, 0)
                parallaxLayoutId = typedArray.getResourceId(ParallaxStyleables.parallaxLayoutId, 0)
                contentLayoutId = typedArray.getResourceId(ParallaxStyleables.contentLayoutId, 0)
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                typedArray.recycle()
            }
            Logger.channel("ParallaxLayout").log("Min Height $minHeight")
            Logger.channel("ParallaxLayout").log("Max Height $maxHeight")
            Logger.channel("ParallaxLayout").log("Parallax Layout ID $parallaxLayoutId")
            Logger.channel("ParallaxLayout").log("Content Layout ID $contentLayoutId")
            Logger.channel("ParallaxLayout").log("Model hash code " + (model?.hashCode() ?: 0))
            if (model != null) {
                setupLayouts()
            }
        }
    }
}
