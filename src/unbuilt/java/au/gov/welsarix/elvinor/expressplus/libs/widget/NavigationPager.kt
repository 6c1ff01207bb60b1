/*
 * Hosts a pager of navigation items loaded from an XML resource and lets outside code show or hide
 * single items through display events. loadNavigation builds the Navigation model and hands it to
 * both the adapter and this view. Display events that arrive before the model exists, or that name
 * an item it lacks, are queued and replayed shortly after the adapter finishes an update. Item
 * clicks are wrapped in click events for the default EventBus. An optional global-layout listener,
 * attached only while the view is in a window, hides the pager when a sibling view shrinks or the
 * pager sits far above the screen bottom, and shows it when that reverses. The model is saved and
 * restored with the superclass state.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Navigation
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.CommonUtilsProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.screenHeight
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.screenWidth
import au.gov.welsarix.centrelinkexpressplus.R

import com.dynatrace.android.callback.Callback

import de.greenrobot.event.EventBus

import extensions.ContextLifecycleResolver

import java.util.Stack

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import resources.StyleableIds

class NavigationPager(context: Context, attributeSet: AttributeSet) : NavigationPagerBase(context, attributeSet){

    private val adapter = NavigationPagerAdapter(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Must be assigned before any display event finds its item, since onEvent launches on it;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var mainDispatcher: CoroutineDispatcher
    /**
     * Only pushed and then copied whole, and a Stack iterates in insertion order, so replay keeps
     * arrival order.
     */
    private val pendingEvents = Stack<NavigationItemDisplayEvent>()
    /**
     * One Runnable instance is kept so that removeCallbacks can cancel an earlier scheduled flush.
     */
    private val flushRunnable = Runnable { flushPendingEvents() }

    private val logTag = "NavigationPager"
    private val superStateKey = "super.state"
    private val navigationKey = "navigation"

    private var navigation: Navigation? = null
    private val itemWidth: Int
    private val itemHeight: Int
    private val iconSize: Int
    private val keyboardAwareHiding: Boolean
    private val siblingViewId: Int
    /**
     * First used in onAttachedToWindow, so parent is set when the sibling is looked up; parent
     * must be a ViewGroup or the cast throws. A sibling id of 0 gives a null view and switches the
     * listener to position-based checks.
     */
    private val keyboardListener: KeyboardVisibilityListener by lazy {
        val view = if(siblingViewId == 0){ null }else{ (parent as ViewGroup).findViewById<View>(siblingViewId) }
        KeyboardVisibilityListener(view)
    }

    /**
     * The click handler reads the Item stored under the R.id.model tag and pairs it with the
     * clicked view. The finally block runs onClick_EXIT even when the tag is missing or not an
     * Item and the cast throws.
     */
    inner class NavigationPagerAdapter(context: Context) : au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.NavigationPagerAdapter(context, { view ->
        Callback.onClick_ENTER(view)
        try {
            (view.getTag(R.id.model) as Item).let {
                EventBus.getDefault().n(NavigationItemClickEvent(view, it))
            }
        } finally {
            Callback.onClick_EXIT()
        }
    }){

        override fun finishUpdate(container: ViewGroup) {
            super.finishUpdate(container)

            // Each update with events still queued cancels the previous scheduled flush and posts
            // a new one 50 ms later, so several updates in a row lead to one replay.
            if(pendingEvents.isNotEmpty()){
                mainHandler.removeCallbacks(flushRunnable)
                mainHandler.postDelayed(flushRunnable, 50)
            }
        }
    }

    class NavigationItemClickEvent(val view: View, val model: Item)
    class NavigationKeyboardEvent(val visible: Boolean)
    class NavigationItemDisplayEvent(val title: String, val visible: Boolean)

    //region event handling
    private fun flushPendingEvents(){
        /**
         * The queue is copied and emptied before replay because onEvent pushes unresolved events
         * back. Iterating the copy leaves those re-queued events for the next flush instead of
         * looping over them now.
         */
        val events = mutableListOf<NavigationItemDisplayEvent>()
        events.addAll(pendingEvents)
        pendingEvents.clear()

        events.forEach {
            onEvent(it)
        }
    }

    @Suppress("unused")
    @Keep
    fun onEvent(event: NavigationItemDisplayEvent){
        EventBus.getDefault().t(event)

        // Copied to a local so that the null check holds for the rest of the method even though
        // the property is a var.
        val navigation = navigation

        if(navigation == null){
            pendingEvents.push(event)
            return
        }

        // An unknown title is queued rather than dropped, so a later flush can retry it.
        val item = navigation[event.title]

        if(item == null){
            pendingEvents.push(event)
            return
        }

        // If no lifecycle owner is found for the context, the event is dropped without any update.
        // notifyDataSetChanged follows updateDisplay so the adapter redraws with the new
        // visibility.
        ContextLifecycleResolver.findLifecycleOwner(context)?.lifecycleScope?.launch(mainDispatcher) {
            item.updateDisplay(event.visible)
            adapter.notifyDataSetChanged()
        }
    }
    //endregion

    // region onAttachedToWindow
    override fun onAttachedToWindow() {
        EventBus.getDefault().r(this)

        // Added and removed under the same flag, using the same lazy instance, so the detach path
        // always removes exactly what was attached.
        if(keyboardAwareHiding){
            viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }

        super.onAttachedToWindow()
    }
    //endregion

    // region onDetachedFromWindow
    override fun onDetachedFromWindow() {
        EventBus.getDefault().v(this)

        if(keyboardAwareHiding){
            viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        }

        super.onDetachedFromWindow()
    }
    //endregion

    // region initialisation
    init{
        // Runs after the property initializers above it, so adapter already exists when setAdapter
        // is called.
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.NavigationPager, 0, 0)
        itemWidth = styledAttributes.getDimensionPixelSize(1, 28)
        itemHeight = styledAttributes.getDimensionPixelSize(2, 28)
        iconSize = styledAttributes.getDimensionPixelSize(0, 24)
        keyboardAwareHiding = styledAttributes.getBoolean(3, false)
        // 0 means no sibling view, which selects position-based hiding in the keyboard listener.
        siblingViewId = styledAttributes.getResourceId(4, 0)
        styledAttributes.recycle()

        setAdapter(adapter)
    }

    /**
     * The adapter and the view share one Navigation instance, so queued display events can find
     * their items on a later flush.
     */
    fun loadNavigation(navigationXml: Int) {
        val created = CommonUtilsProvider().createNavigation(navigationXml, context)
        adapter.navigation = created
        navigation = created
    }
    // endregion

    //region parcelable
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle is unpacked here; any other state goes straight to the superclass. API 33
        // and later use the typed getParcelable, and older versions use the deprecated form with a
        // cast.
        if(state is Bundle){
            navigation = if(Build.VERSION.SDK_INT >= 33){
                state.getParcelable(navigationKey, Navigation::class.java)
            }else{
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>(navigationKey) as? Navigation
            }

            @Suppress("DEPRECATION")
            super.onRestoreInstanceState(if(Build.VERSION.SDK_INT >= 33){
                state.getParcelable(superStateKey, Parcelable::class.java)
            }else{
                state.getParcelable<Parcelable>(superStateKey)
            })
        }else{
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The superclass state is nested under its own key so that restore can hand it back unchanged.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply{
            putParcelable(navigationKey, navigation)
            putParcelable(superStateKey, super.onSaveInstanceState())
        }
    }
    //endregion

    inner class KeyboardVisibilityListener(private val siblingView: View?) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Gap in pixels between the pager's bottom edge and the screen bottom; beyond this the
         * pager is hidden.
         */
        private val hideThreshold = 180
        private var lastY = 0
        /**
         * Starts at 0, so the first layout with a positive sibling height takes the show path,
         * which returns at once while not hidden.
         */
        private var lastHeight = 0
        private var hidden = false

        private fun makeVisible(view: NavigationPager){
            view.visibility = VISIBLE
        }

        /**
         * The hidden flag makes repeated calls do nothing. With a sibling the pager becomes GONE;
         * without one it stays visible but moves one pixel past the screen's right edge.
         */
        private fun hideNavigation(){
            if(hidden){
                return
            }

            hidden = true
            siblingView?.let{
                this@NavigationPager.visibility = GONE
            } ?: run{
                this@NavigationPager.x = this@NavigationPager.context.screenWidth().toFloat() + 1
            }
            EventBus.getDefault().n(NavigationKeyboardEvent(true))
        }

        private fun showNavigation(){
            if(!hidden){
                return
            }

            hidden = false
            siblingView?.let{
                // Posting defers the visibility change until after the current global-layout
                // callback returns.
                post{makeVisible(this@NavigationPager)}
            } ?: run{
                this@NavigationPager.x = 0f
            }
            EventBus.getDefault().n(NavigationKeyboardEvent(false))
        }

        override fun onGlobalLayout() {
            // A taller sibling shows the pager, a shorter one hides it, and an unchanged height
            // does nothing.
            siblingView?.let{ sibling ->
                if(sibling.height == lastHeight){
                    return
                }

                if(sibling.height > lastHeight){
                    showNavigation()
                } else {
                    hideNavigation()
                }

                lastHeight = sibling.height

                return
            }

            val y: Int = this@NavigationPager.y.toInt()

            if(y == lastY){
                return
            }

            lastY = y

            // Example: screen height 2000, y 1200 and height 100 leave 700 below the pager, so it
            // hides; y 1900 leaves 0, so it shows. This only runs when y differs from the last
            // layout.
            if(this@NavigationPager.context.screenHeight() - (y + this@NavigationPager.height) > hideThreshold){
                Logger.tag(this@NavigationPager.logTag).debug("hiding navigation bar")
                hideNavigation()
            } else {
                Logger.tag(this@NavigationPager.logTag).debug("showing navigation bar")
                showNavigation()
            }
        }
    }
}
