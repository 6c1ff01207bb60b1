/*
 * Shows a set of Card views inside a LinearLayout and updates them from timed change sets.
 * setChangeSet queues each set and posts one shared runnable per set, with delays that add up.
 * Each run takes the oldest queued set and finds the CardLayoutBindable it targets: either this
 * layout or a named layout found under an ancestor up to four levels up. It then hands that layout
 * the set's cards, and the target removes children whose ids are missing and keeps, replaces or
 * inflates a view for each card. Child additions and removals can fade a scrim background, and
 * when the LayoutTransition finishes, the target's onCompletedListener is told.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview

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

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DeviceSettings
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.centrelinkexpressplus.R
import resources.StyleableIds

import java.util.LinkedList
import java.util.Queue

import kotlin.jvm.JvmOverloads

/**
 * Reads the transition type and background-fade flag from XML attributes in init, and installs
 * slide animators only when a LayoutTransition is present.
 */
class CardLayoutBindable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Last card list passed to setCards; each change set replaces it wholesale.
     */
    private var cards: List<Card> = mutableListOf()
    /**
     * FIFO of pending change sets; each run of processChangeSetRunnable polls at most one.
     */
    private val changeSets : Queue<ChangeSet> = LinkedList()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Semi-transparent black, used as the fully faded-in background when animateBackground is on.
     */
    private val scrimColor = Color.parseColor("#99000000")
    /**
     * One instance is posted once per queued change set, so several copies can be pending on the
     * main-thread handler at once. lastChangeTime only feeds the log, and since it starts at 0 the
     * first logged gap is the full clock value.
     */
    private val processChangeSetRunnable = object : Runnable {
        private var lastChangeTime : Long = 0
        override fun run() {
            val currentTime = System.currentTimeMillis()
            Logger.tag("CardLayout").debug("Processing changeSet ${currentTime - lastChangeTime}")
            lastChangeTime = currentTime
            processChangeSet()
        }
    }
    private val packageName: String
    private val removeFromParentOnChange : Boolean
    /**
     * Called by the settled listener that processChangeSet puts on the layout a change set
     * targeted, once that layout's transition has finished.
     */
    var onCompletedListener : OnCompletedListener? = null
    private var onSettledListener : OnSettledListener? = null
    /**
     * Root under which named target layouts are searched; filled from getAncestorView(3) on first
     * use and then reused.
     */
    var parentView : View? = null
    /**
     * One of the companion TRANSITION_ constants; animators are chosen from it only in init, so
     * later writes only change what is logged.
     */
    var transitionType: Int = 0
    /**
     * When false, animateBackground returns at once and the layout keeps its own background.
     */
    var animateBackground: Boolean = false

    init {
        Logger.tag("CardLayout").debug("Constructor")
        packageName = context.packageName
        // A negative value for this device setting makes bindCard detach and re-inflate a card
        // whose model changed, instead of keeping the old view.
        removeFromParentOnChange = DeviceSettings.getInstance().getSetting(16) < 0
        setSaveEnabled(true)
        // This default applies when the view is built in code with no attributes.
        transitionType = TRANSITION_BACKGROUND_COLOR
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CardLayoutAttrs, defStyleAttr, 0)
            try {
                // Index 1: transition type, index 0: animate background
                transitionType = typedArray.getInt(1, TRANSITION_BACKGROUND_COLOR)
                // The background fade defaults to on only for the slide up/down transition, unless
                // the attribute sets it.
                animateBackground = typedArray.getBoolean(0, transitionType == TRANSITION_SLIDE_UP_DOWN)
            } finally {
                typedArray.recycle()
            }

        }
        // Null unless a LayoutTransition was set up during super construction, such as through
        // android:animateLayoutChanges; without it no slide animators are installed and the
        // settled callback is never registered.
        layoutTransition?.let {
            setupTransitionAnimators(it, transitionType)
            it.addTransitionListener(object: LayoutTransition.TransitionListener {
                override fun startTransition(layoutTransition: LayoutTransition, viewGroup: ViewGroup, view: View, transitionType: Int) {

                }

                override fun endTransition(layoutTransition: LayoutTransition, viewGroup: ViewGroup, view: View, transitionType: Int) {
                    // isRunning is false only after the last of the transition's animations ends,
                    // so settling is reported once per batch of changes rather than once per
                    // child. Posting defers the callback to a later main-thread message.
                    if(!layoutTransition.isRunning && onSettledListener != null) {
                        viewGroup.post {
                            onSettledListener?.onSettled(viewGroup)
                        }
                    }
                }

            })
        }
    }

    /**
     * Only the two slide types install animators; TRANSITION_BACKGROUND_COLOR or any other value
     * leaves the LayoutTransition's default animators.
     */
    private fun setupTransitionAnimators(layoutTransition: LayoutTransition, transitionType: Int) {
        when (transitionType) {

            // Children slide in from one screen width to the right and slide back out to it, each
            // in 300 ms. The width is measured once, here.
            TRANSITION_SLIDE_LEFT_RIGHT -> {
                (DisplayMetricsHelper.getInstance().getScreenWidth(context)).toFloat().let { widthOfScreen ->
                    val animateAppearingView = ObjectAnimator.ofFloat(this, "x", widthOfScreen, 0f)
                    animateAppearingView.interpolator = DecelerateInterpolator()
                    animateAppearingView.duration = 300
                    layoutTransition.setAnimator(LayoutTransition.APPEARING, animateAppearingView)
                    val animateDisappearingView = ObjectAnimator.ofFloat(this, "x", 0f, widthOfScreen)
                    animateDisappearingView.interpolator = AccelerateInterpolator()
                    animateDisappearingView.duration = 300
                    layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animateDisappearingView)
                }
            }

            TRANSITION_SLIDE_UP_DOWN -> {

                // The height is read from the visible display frame at construction and captured
                // in the animators, so later window or keyboard changes do not alter the slide
                // distance.
                screenHeight.toFloat().let { visibleFrameHeight ->
                    val animateAppearingView = ObjectAnimator.ofFloat(this, "y", visibleFrameHeight, 0f)
                    animateAppearingView.duration = 300
                    animateAppearingView.interpolator = DecelerateInterpolator()
                    layoutTransition.setAnimator(LayoutTransition.APPEARING, animateAppearingView)
                    val animateDisappearingView = ObjectAnimator.ofFloat(this, "y", 0f, visibleFrameHeight)
                    animateDisappearingView.duration = 300
                    animateDisappearingView.interpolator = AccelerateInterpolator()
                    layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animateDisappearingView)
                }
            }
        }
    }

    /**
     * Looks up an id resource in the app's own package. getIdentifier returns 0 for an unknown
     * name, while -1 comes back only if the lookup throws; processChangeSet treats both as not
     * found.
     */
    fun findViewIdByName(variableName: String): Int {
        return try {
            resources.getIdentifier(variableName, "id", packageName)
        } catch (e: Exception) {
            Logger.tag("CardLayout").warn("Failed to find an id.")
            -1
        }
    }

    /**
     * Example: with children whose ids are 1, 2 and 3, and cards with ids 2 and 4, view 3 is
     * removed, then view 1; view 2 is kept or refreshed and view 4 is inflated. A kept view stays
     * at its current index.
     */
    private fun setCards(value: List<Card>) {
        cards = value

        val viewsToBeRemoved = mutableListOf<View>()
        val cardIds = mutableSetOf<Int>()
        for (card in cards) {
            cardIds.add(card.id)
        }

        (0 until childCount).forEach { index ->
            getChildAt(index).apply {
                // bindCard sets a child's view id to its card id when it adds the view; children
                // added any other way are removed unless their id happens to match.
                if (!cardIds.contains(id)) {
                    viewsToBeRemoved.add(this)
                }
            }
        }

        if (viewsToBeRemoved.isNotEmpty()) {
            // Removal runs from the last matched child to the first; each removal goes through the
            // overridden removeView and so may start a fade.
            viewsToBeRemoved.reverse()
            viewsToBeRemoved.forEach { view ->
                removeView(view)
            }
        }

        cards.forEach { card ->
            bindCard(card)
        }

    }


    /**
     * Compares, using equals, the card's presentationModel with the one on the Card stored as the
     * view's tag, to decide whether to keep the view, replace it or inflate a new one.
     */
    private fun bindCard(card: Card) {
        card.apply {
            var binding: ViewDataBinding? = null
            val cardId = card.id
            Logger.tag("CardLayout").debug("Finding view with ID $cardId")
            // findViewById also matches this layout itself and nested descendants, which is why
            // the removal below goes through the found view's own parent.
            var currentView: View? = findViewById(cardId)
            var shouldRender: Boolean = currentView == null
            currentView?.run { //Card already exists
                // get the model object
                val modelObject: Any? = (getTag(R.id.`object`) as? Card)?.presentationModel
                //If the old model object and the new model object are different
                shouldRender = card.presentationModel != modelObject
                if (shouldRender) {
                    // In the keep branch the view's tag still holds the previous Card, so later
                    // change sets compare against that older model; copyProperties only checks the
                    // classes.
                    if (removeFromParentOnChange) { //If we have to remove and reform
                        (parent as? ViewGroup)?.removeView(this)
                    } else {
                        if (modelObject != null) {
                            copyProperties(card.presentationModel, modelObject)
                        }
                        //Keep the existing view
                        shouldRender = false
                    }
                }
            }
            // Reached for a card with no existing view, or when a changed view was just detached.
            if (shouldRender) {
                //Do the actual inflation of the UI and render it on the screen
                val layoutInflator = LayoutInflater.from(context)
                // attachToParent is false so that the id and tag can be set before the view is
                // added at the card's position.
                binding = DataBindingUtil.inflate(layoutInflator, card.layoutId, this@CardLayoutBindable, false)
                // When no binding comes back, the layout is inflated again without data binding.
                binding?.run {
                    // Data binding variable id of the presentation model
                    setVariable(307, card.presentationModel)
                    // Uses the nearest LifecycleOwner in the context chain, so lifecycle-aware
                    // data in the binding follows that owner.
                    setLifecycleOwner(this@CardLayoutBindable.lifecycleOwner)
                    currentView = root
                } ?: run {
                    val view = LayoutInflater.from(context).inflate(card.layoutId, this@CardLayoutBindable, false)
                    currentView = view
                }
                currentView?.apply {
                    isSaveEnabled = true
                    id = cardId
                    setTag(R.id.`object`, card)
                    // Example: with 2 children, position 5 appends at index 2, while position 1
                    // inserts before the current second child.
                    if ( card.position >= childCount) {
                        addView(this)
                    } else {
                        addView(this, card.position)
                    }
                }
            }

            //Notify the card's listener once its view is on the UI
            if (card.renderedListener != null) {
                // Captured before posting; for a kept card this is the existing view.
                val viewToBeAnimated = currentView
                post {
                    card.renderedListener?.onRendered(viewToBeAnimated)
                }
            }
        }
    }

    /**
     * @param isDismissing True means we are command to collapse the linear layout else its an expansion
     */
    private fun animateBackground(isDismissing: Boolean) {
        if (!animateBackground) {
            return
        }
        Logger.tag("CardLayout").debug("animateBackground : reverse -> $isDismissing, transitionType : $transitionType")
        Logger.tag("CardLayout").debug("Animating...")
        // Adding a child fades from transparent to the scrim and removing one fades back, each
        // over 600 ms; setBackgroundColor replaces whatever background was set.
        ValueAnimator.ofObject(ArgbEvaluator(), if (isDismissing) scrimColor else Color.TRANSPARENT,
                if (isDismissing) Color.TRANSPARENT else scrimColor).apply {
            addUpdateListener { valueAnimator -> setBackgroundColor(valueAnimator.animatedValue as Int) }
        }.setDuration(600).start()
    }

    /**
     * addView(View) and addView(View, Int) both reach this overload, so children added through
     * them also fade the scrim in.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        Logger.tag("CardLayout").debug("addView")
        super.addView(child, index, params)
        animateBackground(false)

    }

    /**
     * Only this overload is intercepted; removeViewAt and similar calls remove children without
     * the fade.
     */
    override fun removeView(view: View) {
        Logger.tag("CardLayout").debug("removeView")
        super.removeView(view)
        animateBackground(true)

    }

    /**
     * Walks ContextWrapper base contexts until one is a LifecycleOwner; if the chain reaches a
     * context that is neither, the cast throws ClassCastException.
     */
    private val lifecycleOwner: LifecycleOwner
        get() {
            var context = context

            while (context !is LifecycleOwner) {
                context = (context as ContextWrapper).baseContext
            }

            return context
        }

    /**
     * This will return the current screen height.
     */
    private val screenHeight: Int
        get() {
            val rect = Rect()
            getWindowVisibleDisplayFrame(rect)
            return rect.height()
        }

    /**
     * Delays add up across the list: each set with cards adds 50 ms plus its own delay. Example:
     * sets (cards, delay 0), (no cards, delay 200) and (cards, delay 100) run at 50, 250 and 400
     * ms. A null list is ignored.
     */
    fun setChangeSet(changeSetList: List<ChangeSet>?) {
        Logger.tag("CardLayout").debug("ChangeSetList : $changeSetList")
        changeSetList?.apply {
            changeSets.addAll(this)
            var future = 0
            this.forEach {
                if (it.cards.isNotEmpty()) {
                    future += 50
                }
                future += it.delay.toInt()
                Logger.tag("CardLayout").debug("Next Changeset will be processed in ${future}ms")
                handler.postDelayed(processChangeSetRunnable, future.toLong())
            }
        }
    }

    /**
     * Starts at the direct parent and climbs up to ancestorIndex more levels, stopping at a view
     * whose parent is null. Example: with ancestorIndex 3 and parents P1 to P5, it returns P4. It
     * returns null if there is no parent or a parent is not a View.
     */
    private fun getAncestorView(ancestorIndex: Int): View? {
        var ancestor:View? = parent as? View
        for (i in 1..ancestorIndex) {
            if (ancestor?.parent == null) {
                break
            } else {
                Logger.tag("CardLayout").debug("Getting parent of ${ancestor.javaClass.name}")
                ancestor = ancestor.parent as? View
            }

        }
        return ancestor
    }

    /**
     * Each call handles at most one change set.
     */
    private fun processChangeSet() {

        if (changeSets.isEmpty()) {
            return
        }
        // If no ancestor is found yet, the set stays queued and a later posted run picks it up.
        if (parentView == null) {
            parentView = getAncestorView(3) ?: return
        }

        val changeSet = changeSets.poll()
        // A set without cardLayoutName applies to this layout. Otherwise the name is resolved to
        // an id resource, falling back to Card.generateId when the resource id is not positive.
        val cardLayout: CardLayoutBindable = changeSet?.cardLayoutName?.let { id ->
            Logger.tag("CardLayout").debug("Finding View with Id $id")
            val viewId = findViewIdByName(id)
            parentView?.findViewById<View>( if (viewId > 0) {
                viewId
            } else {
                Card.generateId(id)
            }) as? CardLayoutBindable ?: run {
                // The set has already been polled, so a missing target drops it.
                Logger.tag("CardLayout").warn("Failed to find cardlayout with id $id")
                return
            }
        } ?: this
        // Replaces any earlier settled listener on the target, so only the most recent change set
        // reports completion through the target's onCompletedListener.
        cardLayout.onSettledListener = object: OnSettledListener(cardLayout, this) {
            override fun onSettled(view : View?) {
                cardLayout.onCompletedListener?.onCompleted(view)
            }
        }
        // The cards go to the resolved target, which may be a different layout from this one.
        cardLayout.setCards(changeSet?.cards as List<Card>)
    }

    /**
     * Does nothing when there is no LayoutTransition.
     */
    fun setAnimateParentHierarchy(animateParentHierarchy: Boolean) {
        layoutTransition?.apply {
            this.setAnimateParentHierarchy(animateParentHierarchy)
        }
    }

    /**
     * onSettled is called from the transition listener in init, with the ViewGroup whose
     * transition ended.
     */
    abstract inner class OnSettledListener(private val cardLayout: CardLayoutBindable, private val parentCardLayout: CardLayoutBindable) {
        abstract fun onSettled(view: View?)
    }

    interface OnCompletedListener {
        fun onCompleted(view: View?)
    }

    companion object {
        /**
         * These values match the integer read from attribute index 1 in init.
         */
        private const val TRANSITION_BACKGROUND_COLOR = 0
        private const val TRANSITION_SLIDE_LEFT_RIGHT = 1
        private const val TRANSITION_SLIDE_UP_DOWN = 2

        /**
         * Checks that both objects are of the same class and logs when they are not.
         *@param fromObj The object whose properties have to be copied
         *@param toObj The object to which properties have to be copied
         */
        fun copyProperties(fromObj: Any, toObj: Any) {
            Logger.tag("CardLayout").debug("Copying properties")
            val fromClass : Class<*> = fromObj::class.java
            val toClass : Class<*> = toObj::class.java
            if (fromClass != toClass) {
                Logger.tag("CardLayout").debug(String.format("Aborting copying properties as input classes are different. From Class : %1${'$'}s, To Class : %2${'$'}s", fromClass, toClass))
            }
        }
    }


}
