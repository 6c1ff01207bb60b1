/*
 * A LinearLayout that shows a list of cards, each inflated with data binding from the card's order
 * layout, bound to its payload and given the card's tag id as view id. setChangeSet queues change
 * sets and posts one main-thread run per set at cumulative delays; each run of processChangeSet
 * takes the next set, finds the target CardLayoutBindable (this one, or one found by name under a
 * far ancestor), attaches a settled listener and replaces that layout's cards. Adding and removing
 * children fades a scrim background in and out, and an existing LayoutTransition slides cards
 * horizontally or vertically by transitionType. When all layout transitions end, the settled
 * listener forwards to the target's onCompletedListener.
 */
package au.gov.welsarix.elvinor.common.views.cardview

import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import mobile.client.shared.core.util.common.DeviceConfig
import mobile.client.shared.core.util.common.ScreenUtils
import core.base.lib.ui.res.BindingVariables
import core.base.lib.ui.res.IdResources
import core.base.lib.ui.res.ParallaxStyleables
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.LinkedList
import java.util.Queue

class CardLayoutBindable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the CardLayout transitionType attribute in init: 1 slides horizontally, 2 slides
     * vertically, and any other value keeps the LayoutTransition's default animators.
     */
    private var transitionType = 0
    /**
     * Only set when attributes are given; then it defaults to true when transitionType is 2.
     */
    private var animateBackground = false
    private var cards: List<Card> = ArrayList<Card>()
    private var settledListener: OnSettledListener? = null
    var onCompletedListener: OnCompletedListener? = null
    /**
     * FIFO queue; each posted run of changeSetRunnable takes at most one entry, in the order
     * setChangeSet added them.
     */
    private val changeSets: Queue<ChangeSet> = LinkedList<ChangeSet>()
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The same instance is posted once per change set, and each post runs separately; lastTime
     * only feeds the log, so the first run logs the time since zero rather than a gap.
     */
    private val changeSetRunnable: Runnable = object : Runnable {
        private var lastTime: Long = 0
        override fun run() {
            val time = System.currentTimeMillis()
            Logger.tag("CardLayout").debug("Processing changeSet " + (time - lastTime))
            lastTime = time
            processChangeSet()
        }
    }
    private var hostView: View? = null
    /**
     * Partly transparent black that animateBackground fades to and from.
     */
    private val scrimColor: Int = Color.parseColor("#99000000")
    private val packageName: String
    /**
     * True when compareSdkVersion(16) returns a negative value; it picks whether addCardView
     * replaces a changed card view or keeps it.
     */
    private val removeViewDirectly: Boolean
    /**
     * Unwraps ContextWrapper layers until a LifecycleOwner is found; a base context that is
     * neither a wrapper nor an owner makes the cast throw.
     */
    private fun getLifecycleOwner(): LifecycleOwner {
        var context = context
        while (context !is LifecycleOwner) {
            context = (context as ContextWrapper).baseContext
        }
        return context
    }

    /**
     * Height of the window's visible display frame, read each time the property is accessed.
     */
    private val screenHeight: Int
        private get() {
            val rect = Rect()
            this.getWindowVisibleDisplayFrame(rect)
            return rect.height()
        }

    /**
     * Removes every child whose id is not a tag id of the new cards, last child first, then passes
     * each card to addCardView, which reuses surviving children. Example: children A, B, C with
     * new cards B, D removes C then A, keeps or updates B and inflates D.
     */
    private fun setCards(value: List<Card>) {
        cards = value
        val views: MutableList<View> = ArrayList<View>()
        val cardIds: HashSet<Int> = HashSet<Int>()
        for (card in cards) cardIds.add(card.getTagId())
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!cardIds.contains(child.id)) {
                views.add(child)
            }
        }
        if (views.isNotEmpty()) {
            views.reverse()
            for (view in views) {
                removeView(view)
            }
        }
        for (card in cards) addCardView(card)
    }

    private fun setOnSettledListener(onSettledListener: OnSettledListener) {
        settledListener = onSettledListener
    }

    /**
     * Every add fades the scrim in; the single-view overloads of addView also end up here.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        Logger.tag("CardLayout").debug("addView")
        super.addView(child, index, params)
        animateBackground(false)
    }

    /**
     * Looks the card's view up by tag id; with no match it inflates a new one. With a match whose
     * stored card payload differs, it either removes the old view and inflates anew
     * (removeViewDirectly) or keeps the view and calls copyProperties. An equal payload leaves the
     * view untouched.
     */
    fun addCardView(card: Card) {
        val rootId = card.getTagId()
        Logger.tag("CardLayout").debug("Finding view with ID $rootId")
        var root = findViewById<View?>(rootId)
        var addNewView = root == null
        if (root != null) {
            val rootTag = root.getTag(IdResources.cardTag)
            // A tag that is not a Card counts as no old card, so a non-null new payload always
            // counts as changed.
            val oldCard = if (rootTag !is Card?) null else rootTag as Card?
            val oldPayload = oldCard?.payload
            addNewView = card.payload != oldPayload
            if (addNewView) {
                if (removeViewDirectly) {
                    val parent = root.getParent()
                    if (parent is ViewGroup) {
                        parent.removeView(root)
                    }
                } else {
                    if (oldPayload != null) {
                        copyProperties(card.payload, oldPayload)
                    }
                    addNewView = false
                }
            }
        }
        if (addNewView) {
            // Inflated with attachToRoot false so the view is added explicitly at the card's
            // position below.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                card.order,
                this,
                false
            )
            binding.setVariable(BindingVariables.presentationModel, card.payload)
            binding.setLifecycleOwner(getLifecycleOwner())
            root = binding.root
            root!!.setSaveEnabled(true)
            root!!.setId(rootId)
            root!!.setTag(IdResources.cardTag, card)
            // Positions past the end append. Example: with 2 children and position 5, the view is
            // added at index 2.
            if (childCount <= card.position) {
                addView(root)
            } else {
                addView(root, card.position)
            }
        }
        // onPost receives the new or reused view, run in a later main-thread message, after this
        // method returns.
        val listener = card.listener
        listener?.let { val view = root;
            post { listener.onPost(view!!) } }
    }

    /**
     * Animates from transparent to the scrim (reverse false) or from scrim to transparent over 600
     * ms, using ArgbEvaluator to set the background color on each frame; it does nothing unless
     * animateBackground is on.
     */
    fun animateBackground(reverse: Boolean) {
        if (!animateBackground) return
        Logger.tag("CardLayout").debug("animateBackground : reverse -> " + reverse + ", transitionType : " + transitionType)
        Logger.tag("CardLayout").debug("Animating...")
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            if (reverse) scrimColor else 0,
            if (!reverse) scrimColor else 0
        )
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator -> setBackgroundColor((animator.animatedValue as Int)) })
        animator.setDuration(600).start()
    }

    /**
     * getIdentifier returns 0 for an unknown name and the catch returns -1, so callers treat any
     * value of 0 or less as not found.
     */
    fun resolveViewId(pVariableName: String): Int {
        var resourceId: Int
        try {
            resourceId = resources.getIdentifier(pVariableName, "id", packageName)
        } catch (anException: Exception) {
            Logger.tag("CardLayout").error("Failed to find an id.")
            resourceId = -1
        }
        return resourceId
    }

    /**
     * Starts at the direct parent and climbs up to level more times, stopping at the topmost view
     * with a parent. Example: level 3 walks P1 to P2, P3 and P4 and returns the fourth ancestor;
     * if P2 has no parent, P2 is returned.
     */
    fun getParentAtLevel(level: Int): View? {
        var parent = getParent() as? View?
        var i = 1
        while (i <= level && parent != null && parent.getParent() != null) {
            Logger.tag("CardLayout").debug("Getting parent of " + parent.javaClass.name)
            parent = parent.getParent() as? View?
            i++
        }
        return parent
    }

    /**
     * An empty queue or a missing host returns before polling, so the set stays queued for the
     * next posted run; a set whose target cannot be found is polled and dropped.
     */
    fun processChangeSet() {
        if (changeSets.isEmpty()) return
        // The host is looked up once and cached for later runs.
        if (hostView == null) {
            hostView = getParentAtLevel(3)
            if (hostView == null) return
        }
        val current = changeSets.poll()
        val oldResourceId = current.tag
        val old: CardLayoutBindable
        // A null tag makes the change set apply to this layout itself.
        if (oldResourceId == null) {
            old = this
        } else {
            Logger.tag("CardLayout").debug("Finding View with Id $oldResourceId")
            var resourceId = resolveViewId(oldResourceId)
            // Names that are not declared id resources fall back to the tag ids Card assigns.
            if (resourceId <= 0) resourceId = Card.lookupTagId(oldResourceId)
            val parent = hostView
            val found = parent?.findViewById<View?>(resourceId) as? CardLayoutBindable
            if (found == null) {
                Logger.tag("CardLayout").error("Failed to find cardlayout with id $oldResourceId")
                return
            }
            old = found
        }
        // Replaces any earlier settled listener on the target; the callback forwards to the
        // target's onCompletedListener, not this layout's.
        old.setOnSettledListener(object : OnSettledListener(old, this@CardLayoutBindable) {
            override fun onSettled(pCardLayout: View?) {
                val listener = old.onCompletedListener
                listener?.onCompleted(pCardLayout)
            }
        })
        // The adds and removes in setCards start the layout transitions whose end fires this
        // settled listener.
        old.setCards(current.cards)
    }

    /**
     * LayoutTransition clones these animators and retargets them to the child that appears or
     * disappears, so passing this only supplies the property name. Each direction runs 300 ms,
     * decelerating in and accelerating out. Example: with a screen width of 1080, an appearing
     * card moves from x 1080 to 0.
     */
    private fun setupTransitionAnimators(layoutTransition: LayoutTransition, position: Int) {
        val start: Float
        val animator: ObjectAnimator
        val animator2: ObjectAnimator
        val animator3: ObjectAnimator
        val animator4: ObjectAnimator
        when (position) {
            // Cards slide in and out horizontally from the screen's right edge
            1 -> {
                val screenWidth = ScreenUtils.getInstance().getScreenWidth()
                start = screenWidth.toFloat()
                animator = ObjectAnimator.ofFloat(this, "x", start, 0f)
                animator.setInterpolator(DecelerateInterpolator())
                animator.setDuration(300)
                layoutTransition.setAnimator(LayoutTransition.APPEARING, animator)
                animator2 = ObjectAnimator.ofFloat(this, "x", 0f, start)
                animator2.setInterpolator(AccelerateInterpolator())
                animator2.setDuration(300)
                layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animator2)
            }
            // Cards slide in and out vertically from the bottom of the visible frame
            2 -> {
                // Measured once, when init sets up the animators, so later window size changes do
                // not update the slide distance.
                val screenHeight = screenHeight
                start = screenHeight.toFloat()
                animator3 = ObjectAnimator.ofFloat(this, "y", start, 0f)
                animator3.setDuration(300)
                animator3.setInterpolator(DecelerateInterpolator())
                layoutTransition.setAnimator(LayoutTransition.APPEARING, animator3)
                animator4 = ObjectAnimator.ofFloat(this, "y", 0f, start)
                animator4.setDuration(300)
                animator4.setInterpolator(AccelerateInterpolator())
                layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animator4)
            }
        }
    }

    /**
     * Every removal through this overload fades the scrim out.
     */
    override fun removeView(view: View) {
        Logger.tag("CardLayout").debug("removeView")
        super.removeView(view)
        animateBackground(true)
    }

    /**
     * Has no effect when the layout has no LayoutTransition.
     */
    fun setAnimateParentHierarchy(value: Boolean) {
        val layoutTransition = layoutTransition
        layoutTransition?.setAnimateParentHierarchy(value)
    }

    /**
     * A null list is ignored. Each set adds 50 ms if it has cards, plus its own delay, to a
     * running total, and one run is posted at that total. Example: sets (cards, delay 200) then
     * (no cards, delay 100) run at 250 ms and 350 ms.
     */
    fun setChangeSet(changeSetList: List<ChangeSet>?) {
        Logger.tag("CardLayout").debug("ChangeSetList : $changeSetList")
        if (changeSetList == null) return
        changeSets.addAll(changeSetList)
        var waitTime = 0
        for (changeSet in changeSetList) {
            if (!changeSet.cards.isEmpty()) waitTime += 50
            waitTime += changeSet.delay.toInt()
            Logger.tag("CardLayout").debug("Next Changeset will be processed in ${waitTime}ms")
            handler.postDelayed(changeSetRunnable, waitTime.toLong())
        }
    }

    /**
     * onSettled receives the view group whose layout transitions have all finished.
     */
    abstract class OnSettledListener(
        cardLayout: CardLayoutBindable,
        parentCardLayout: CardLayoutBindable
    ) {
        abstract fun onSettled(pCardLayout: View?)
    }

    /**
     * Set on a target layout; its onCompleted is called from the settled listener that
     * processChangeSet installs.
     */
    interface OnCompletedListener {
        fun onCompleted(pCardLayout: View?)
    }

    companion object {
        /**
         * Logs, and when the runtime classes of the two objects differ, logs both class names as
         * well.
         */
        fun copyProperties(fromObj: Any, toObj: Any) {
            Logger.tag("CardLayout").debug("Copying properties")
            val fromClass = fromObj.javaClass
            val toClass = toObj.javaClass
            if (fromClass != toClass) {
                Logger.tag("CardLayout")
                    .debug(
                        String.format(
                            "Aborting copying properties as input classes are different. From Class : %1\$s, To Class : %2\$s",
                            fromClass,
                            toClass
                        )
                    )
            }
        }
    }

    /**
     * Transitions are only set up when a LayoutTransition already exists at construction, for
     * example from the animateLayoutChanges attribute handled by the superclass constructor.
     */
    init {
        Logger.tag("CardLayout").debug("Constructor")
        packageName = context.packageName
        removeViewDirectly = DeviceConfig.getInstance().compareSdkVersion(16) < 0
        setSaveEnabled(true)
        transitionType = 0
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                ParallaxStyleables.CardLayout,
                defStyleAttr,
                0
            )
            try {
                transitionType = a.getInt(
                    ParallaxStyleables.CardLayout_transitionType,
                    0
                )
                // An absent attribute turns background animation on only for vertical slides.
                animateBackground = a.getBoolean(
                    ParallaxStyleables.CardLayout_animateBackground,
                    transitionType == 2
                )
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                a.recycle()
            }
        }
        val layoutTransition = layoutTransition
        if (layoutTransition != null) {

            setupTransitionAnimators(layoutTransition, transitionType)
            layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    layoutTransition: LayoutTransition,
                    viewGroup: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                }

                override fun endTransition(
                    layoutTransition: LayoutTransition,
                    viewGroup: ViewGroup,
                    view: View,
                    transitionType: Int
                ) {
                    // endTransition fires once per changing child, so the settled callback waits
                    // until no transition is still running; it is posted so it runs after this
                    // callback returns.
                    if (!layoutTransition.isRunning()) {
                        if (settledListener != null) {
                            viewGroup.post(Runnable { settledListener?.onSettled(viewGroup) })
                        }
                    }
                }
            })
        }
    }
}
