/*
 * LinearLayout that slides children up from the bottom of the visible window and back down, while
 * fading its own background between transparent and a dark colour. Both effects are driven by the
 * view's layout transition, which is configured only if one exists at construction, for example
 * from animateLayoutChanges in XML. Children that implement Observable2 have their observers
 * created when added through addView(View). Their observers are disposed when the children are
 * removed through removeView or removeAllViews.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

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
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DeviceSettings
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColor
import au.gov.welsarix.centrelinkexpressplus.R

class FieSlidingLayout @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var hideAnimator: Animator? = null
    private var transparentColor: Int = 0
    private var showAnimator: Animator? = null
    private var darkColor: Int = 0
    /**
     * Sets which way the next background fade runs. It starts true, so the first transition fades
     * from transparent to dark, and it flips at every transition start.
     */
    private var expanded: Boolean = true

    init {
        initialize(context)
    }

    /**
     * Read only once, during construction, so the slide animators keep the height measured at that
     * time even if the window later resizes.
     */
    private fun getScreenHeight(): Int {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    /**
     * Only this one-argument overload is overridden, so children added through other addView
     * overloads, including XML inflation, do not get createObservables. Observers are created
     * before the child is actually added.
     */
    override fun addView(child: View) {
        if (child is Observable2<*>) {
            child.createObservables()
        }
        super.addView(child)
    }

    private fun animateBackgroundColor(expanded: Boolean) {
        // For example, expanded true animates transparentColor to darkColor, and false animates
        // darkColor back to transparentColor.
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            if (expanded) transparentColor else darkColor,
            if (expanded) darkColor else transparentColor)

        // The listener pushes every intermediate colour into the layout background.
        animator.addUpdateListener(BackgroundColorListener(expanded, this))
        animator.duration = 300
        animator.start()
    }

    private fun createSlideAnimator(expanding: Boolean, screenHeight: Int): Animator {
        val screenHeightF = screenHeight.toFloat()
        // The target is null here because LayoutTransition applies the animator to the appearing
        // or disappearing child. Expanding moves y from the screen height to 0, for example from
        // 1920f to 0f, and collapsing moves it from 0f to 1920f.
        val animator = ObjectAnimator.ofFloat(
            null,
            "y",
            if (expanding) screenHeightF else 0f,
            if (expanding) 0f else screenHeightF)

        animator.duration = 300
        // A linear slide over 300 ms lines up with the 300 ms background fade.
        animator.interpolator = LinearInterpolator()
        return animator
    }

    private fun initialize(context: Context) {
        transparentColor = getColor(context, android.R.color.transparent)
        darkColor = getColor(context, R.color.dark_opaque)

        // The animators must exist before the transition is configured, because setAnimator below
        // uses them.
        prepareSlideAnimators()

        val transition = layoutTransition

        AppLogger.tag("CcmSlidingLayout").log("init: isLayoutTransitionNull? ${transition == null}")

        // Without a layout transition, the slide animators and the background fade are never used.
        if (transition == null) return

        AppLogger.tag("CcmSlidingLayout").log("init: Configuring layout transition")

        transition.setAnimator(LayoutTransition.APPEARING, showAnimator)
        transition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator)

        // A zero delay makes appearing children slide in at once instead of waiting for the
        // transition's default delay.
        transition.setStartDelay(LayoutTransition.APPEARING, 0)
        transition.setDuration(LayoutTransition.APPEARING, 300)
        transition.setDuration(LayoutTransition.DISAPPEARING, 300)

        transition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun endTransition(layoutTransition: LayoutTransition,
                                       viewGroup: ViewGroup,
                                       view: View, transitionType: Int) {}

            // Each transition fades the background the other way.
            override fun startTransition(layoutTransition: LayoutTransition,
                                         viewGroup: ViewGroup,
                                         view: View, transitionType: Int) {
                // This runs once per transition start, so each appearing or disappearing child
                // flips expanded once.
                animateBackgroundColor(expanded)
                expanded = !expanded
            }
        })
    }

    private fun prepareSlideAnimators() {
        val screenHeight = getScreenHeight()
        showAnimator = createSlideAnimator(true, screenHeight)
        hideAnimator = createSlideAnimator(false, screenHeight)
    }

    override fun removeAllViews() {
        // Children are disposed before super removes them, while getChildAt can still reach them.
        val childs = childCount

        (0 until childs)
            .map { getChildAt(it) }
            .filter { it is Observable2<*> }
            .map { it as Observable2<*> }
            .forEach { it.disposeObservables() }

        super.removeAllViews()
    }

    override fun removeView(view: View) {
        if (view is Observable2<*>) {
            view.disposeObservables()
        }
        super.removeView(view)
    }

    /**
     * Writes each animated colour into one ColorDrawable and sets it as the layout background. The
     * expanded argument only chooses the drawable's starting colour.
     */
    class BackgroundColorListener(expanded: Boolean,
                                  val layout: FieSlidingLayout
    ): ValueAnimator.AnimatorUpdateListener {

        /**
         * One drawable is reused for every frame, so each update changes only its colour.
         */
        private val drawable = ColorDrawable(
            if (expanded) layout.transparentColor else layout.darkColor)

        @TargetApi(16)
        override fun onAnimationUpdate(animator: ValueAnimator) {

            drawable.color = animator.animatedValue as Int

            // Older API levels, as judged by compareApiLevel, use setBackgroundDrawable, because
            // the background property setter exists only from API 16.
            if (DeviceSettings.getInstance().compareApiLevel(Build.VERSION_CODES.JELLY_BEAN) < 0) {
                layout.setBackgroundDrawable(drawable)
            } else {
                layout.background = drawable
            }
        }
    }
}
