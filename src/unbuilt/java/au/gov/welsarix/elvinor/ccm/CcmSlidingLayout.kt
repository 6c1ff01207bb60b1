/*
 * A vertical LinearLayout that slides its children in and out over the height of the visible
 * window frame, while fading its own background between transparent and a dark opaque colour. The
 * init block calls configure. configure resolves the two colours, builds both slide animators, and
 * attaches them to the layout transition only if one exists. The shared dimmed flag decides the
 * fade direction each time a transition starts.
 */
package au.gov.welsarix.elvinor.ccm

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import platform.shared.common.base.ui.Colors
import platform.shared.common.base.util.device.SdkVersion
import platform.shared.common.diagnostics.logging.Logger

class CcmSlidingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both animators are assigned by createAnimators, which configure calls before passing them to
     * the layout transition.
     */
    lateinit var appearAnimator: Animator
    lateinit var disappearAnimator: Animator
    var transparentColor: Int = 0
    var darkOpaqueColor: Int = 0
    /**
     * True means the next transition start fades from transparent to dark. The flag flips after
     * every start, whether a child is appearing or disappearing.
     */
    var dimmed = true

    init {
        this.configure(context)
    }

    /**
     * The visible display frame is recalculated on each read, and the result is used as the slide
     * distance.
     */
    private val screenHeight: Int
        get() {
            val rect = Rect()
            getWindowVisibleDisplayFrame(rect)
            return rect.height()
        }

    fun configure(context: Context) {
        val resources = context.resources
        transparentColor = resources.getColor(android.R.color.transparent)
        darkOpaqueColor = resources.getColor(Colors.dark_opaque)
        createAnimators()
        val layoutTransition = layoutTransition
        Logger.tag("CcmSlidingLayout").log("init: isLayoutTransitionNull? " + (layoutTransition == null))
        // Without a layout transition, the animators are built but never attached, so neither the
        // slides nor the background fade run.
        if (layoutTransition == null) {
            return
        }
        Logger.tag("CcmSlidingLayout").log("init: Configuring layout transition")
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimator)
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimator)
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0L)
        val animationTime = ANIMATION_TIME.toLong()
        layoutTransition.setDuration(LayoutTransition.APPEARING, animationTime)
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, animationTime)
        layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                // Each transition alternates between dimming and clearing the background
                animateBackground(dimmed)
                // Starting from true, the first transition dims the background, the second clears
                // it, and the third dims it again.
                dimmed = !dimmed
            }

            override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {}
        })
    }

    fun createAnimators() {
        val screenHeight = screenHeight
        appearAnimator = createSlideAnimator(true, screenHeight)
        disappearAnimator = createSlideAnimator(false, screenHeight)
    }

    fun createSlideAnimator(isAppear: Boolean, height: Int): Animator {
        // The target is null because the layout transition supplies the changing child. With a
        // height of 1920, an appearing child moves y from 1920 to 0, and a disappearing child
        // moves y from 0 to 1920.
        val objectAnimator = ObjectAnimator.ofFloat(null as Any?, "y", *floatArrayOf((if (isAppear) height.toFloat() else 0f), ((if (isAppear) 0f else height.toFloat()))))
        objectAnimator.duration = ANIMATION_TIME.toLong()
        objectAnimator.interpolator = LinearInterpolator()
        return objectAnimator
    }

    fun animateBackground(dimmed: Boolean) {
        // The ArgbEvaluator blends each colour channel between the two ends. When dimmed is true,
        // the fade runs from transparent to dark; otherwise it runs the reverse way.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), if (dimmed) transparentColor else darkOpaqueColor, if (dimmed) darkOpaqueColor else transparentColor)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // A single drawable is reused for every frame, and only its colour changes.
            internal val drawable = ColorDrawable(if (dimmed) transparentColor else darkOpaqueColor)

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            override fun onAnimationUpdate(animation: ValueAnimator) {
                drawable.color = animation.animatedValue as Int
                val sdkInstance = SdkVersion.getInstance()
                if (sdkInstance.compareVersion(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                    background = drawable
                } else {
                    setBackgroundDrawable(drawable)
                }

            }
        })
        animator.duration = ANIMATION_TIME.toLong()
        animator.start()
    }

    companion object {

        /**
         * The slides, the transition durations and the background fade all share 300 ms, so they
         * finish together.
         */
        private const val ANIMATION_TIME = 300
    }
}
