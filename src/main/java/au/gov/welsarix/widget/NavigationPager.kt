/*
 * A ViewPager that reads a navigation XML resource into groups of items and shows one page per
 * group, each page a row of circular buttons whose clicks go through NavigationItemClickListener.
 * Sticky NavigationItemDisplayEvents toggle an item's visibility by title. Events that arrive
 * before the model exists, or that name no known title, wait on a stack and are replayed 50 ms
 * after the adapter next finishes an update. When keyboardAware is set, a global layout listener
 * hides the pager as the keyboard appears and posts NavigationKeyboardEvent. The model survives
 * instance-state saving, and every page is rebuilt on each data change.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.annotation.XmlRes
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import de.greenrobot.event.EventBus

import app.common.core.ui.res.IdResources
import app.common.core.ui.res.LayoutIds
import app.shared.core.design.resources.ParallaxStyleables
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.common.core.widget.CircleButton
import app.common.core.widget.util.DisplayUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.xmlpull.v1.XmlPullParser

import java.util.Stack

class NavigationPager(context: Context, attributeSet: AttributeSet) : ViewPager(context, attributeSet) {

    /**
     * Posted by NavigationItemClickListener with the clicked button and the Item it was built
     * from.
     */
    class NavigationItemClickEvent(val view: View, val model: Item)

    /**
     * Posted with true when the pager is hidden for the keyboard and with false when it is shown
     * again.
     */
    class NavigationKeyboardEvent(val visible: Boolean)

    /**
     * Asks for the item whose title equals title to be shown or hidden; it is received as a sticky
     * event in onEvent.
     */
    class NavigationItemDisplayEvent(val title: String, val visible: Boolean)

    private val logTag = NavigationPager::class.java.simpleName

    /**
     * Bundle key under which onSaveInstanceState stores the ViewPager's own state.
     */
    private val stateKey = "super.state"

    private val navigationKey = "navigation"

    private var navigation: Navigation? = null

    private val adapter: NavigationPagerAdapter

    /**
     * Lazy because the parent only exists once the view is attached; it is first read in
     * onAttachedToWindow. With no parentViewId, or no view with that id under the parent, the
     * anchor is null and the listener falls back to tracking the pager's own position.
     */
    private val layoutListener: NavigationLayoutListener by lazy {
        val anchorView = if (parentViewId == 0) {
            // the view to anchor to wasn't provided
            null
        } else {
            (parent as ViewGroup).findViewById(parentViewId) as? View
        }
        NavigationLayoutListener(anchorView)
    }

    /**
     * Bound to the looper of the constructing thread; it only delays the replay of pending events.
     */
    private val handler: Handler = Handler()

    /**
     * Display events that could not be applied yet; dispatchPendingEvents drains them.
     */
    private val pendingEvents: Stack<NavigationItemDisplayEvent> = Stack()

    /**
     * The four dimension and flag fields below come from XML attributes in init; dimension
     * defaults are in pixels.
     */
    private val defaultRadius: Int

    private val defaultTextSize: Int

    private val arrowWidth: Int

    private val keyboardAware: Boolean

    private val parentViewId: Int

    /**
     * Only a Bundle built by onSaveInstanceState is unpacked; any other state goes straight to the
     * ViewPager.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            navigation = state.getParcelable(navigationKey)
            super.onRestoreInstanceState(state.getParcelable(stateKey))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The navigation model may be null here, which the bundle stores as null.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(navigationKey, navigation)
        bundle.putParcelable(stateKey, super.onSaveInstanceState())
        return bundle
    }

    override fun onAttachedToWindow() {
        // Sticky registration delivers any NavigationItemDisplayEvent already posted straight to
        // onEvent.
        EventBus.getDefault().registerSticky(this)
        if (keyboardAware) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Removes the same lazy listener instance that onAttachedToWindow added.
        EventBus.getDefault().unregister(this)
        if (keyboardAware) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            } else {
                viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * A resource id of 0 or an unreadable file leaves navigation null, so the adapter reports zero
     * pages.
     */
    fun loadNavigation(@XmlRes navigationXml: Int) {
        navigation = NavigationXmlParser().readNavigation(navigationXml)
        adapter.notifyDataSetChanged()
    }

    /**
     * Removing the sticky event first stops it from being redelivered on later registrations. The
     * visibility change and the refresh run on the main dispatcher, and that refresh leads to
     * finishUpdate, which schedules any queued events. An event whose title never matches is
     * pushed back each time it is replayed.
     */
    fun onEvent(event: NavigationItemDisplayEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        val currentNavigation = navigation ?: run {
            pendingEvents.push(event)
            return
        }

        currentNavigation.findItem(event.title)?.apply {
            GlobalScope.launch(Dispatchers.Main) {
                visible = event.visible
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            pendingEvents.push(event)
        }
    }

    /**
     * Has two modes. With an anchor view, it watches the anchor's height. Without one, it compares
     * the pager's bottom edge with the screen height.
     */
    private inner class NavigationLayoutListener(private val anchorView: View?) : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastTop = 0

        private var lastHeight = 0

        /**
         * Gap in pixels between the pager's bottom and the screen height beyond which the keyboard
         * counts as open.
         */
        private val maxOffset = 180

        /**
         * True while the pager is hidden. Hide and show return early when already in that state,
         * so repeated layouts post no duplicate events.
         */
        private var keyboardShown = false

        override fun onGlobalLayout() {
            anchorView?.also { anchor ->
                if (anchor.height == lastHeight) {
                    return
                }

                // A shrinking anchor hides the navigation; growth shows it again.
                if (anchor.height > lastHeight) {
                    // show if the height of the anchor is greater than the last saved height
                    showForKeyboard()
                } else {
                    hideForKeyboard()
                }

                lastHeight = anchor.height
                return
            }

            // For example, with a screen height of 1920, a top of 1000 and a height of 200, the
            // bottom is 1200 and the gap of 720 exceeds 180, so the pager hides. With a top of
            // 1720 the gap is 0, so it shows.
            val top = y.toInt()
            if (top == lastTop) {
                // the view didn't move
                return
            }

            lastTop = top
            val bottom = top + height
            val visibleBottom = DisplayUtils.getScreenHeight(context)
            if (visibleBottom - bottom > maxOffset) {
                Logger.tag(logTag).debug("hiding navigation bar")
                hideForKeyboard()
            } else {
                Logger.tag(logTag).debug("showing navigation bar")
                showForKeyboard()
            }
        }

        private fun hideForKeyboard() {
            if (keyboardShown) {
                // keyboard is already being shown
                return
            }

            keyboardShown = true

            // The anchored case removes the pager from layout. The unanchored case moves it one
            // pixel past the screen's right edge, keeping its y so the position check keeps
            // working.
            anchorView?.apply {
                // navigation is anchored to a view,
                // so hide the navigation by setting the visibility to gone
                this@NavigationPager.visibility = View.GONE
            } ?:
            // navigation isn't anchored,
            // so move the navigation off the screen
            run { x = DisplayUtils.getScreenWidth(context).plus(1).toFloat() }

            EventBus.getDefault().post(NavigationKeyboardEvent(true))
        }

        private fun showForKeyboard() {
            if (!keyboardShown) {
                // keyboard is already being hidden
                return
            }

            keyboardShown = false

            anchorView?.apply {
                // Deferred with post, so the visibility change runs after this layout callback
                // returns.
                this@NavigationPager.post {
                    this@NavigationPager.visibility = View.VISIBLE
                }
            } ?: run {
                // move the navigation back onto the screen
                x = 0.0f
            }

            EventBus.getDefault().post(NavigationKeyboardEvent(false))
        }
    }

    /**
     * Snapshots the stack and clears it before replaying, because onEvent may push the same events
     * back while the loop runs. copyInto keeps the stack's insertion order, so the oldest event is
     * replayed first.
     */
    private val dispatchPendingEvents = Runnable {
        val pendingEvents = arrayOfNulls<NavigationItemDisplayEvent>(pendingEvents.size)
        this.pendingEvents.copyInto(pendingEvents)

        this.pendingEvents.clear()
        pendingEvents.forEach {
            onEvent(it as NavigationItemDisplayEvent)
        }
    }

    init {
        // Attributes are read before the adapter is created, because the adapter and parser use
        // these values when they build pages and items.
        val attributes = context.obtainStyledAttributes(attributeSet, ParallaxStyleables.NavigationPager, 0, 0)
        defaultRadius = attributes.getDimensionPixelSize(ParallaxStyleables.NavigationPager_defaultRadius, 28)
        defaultTextSize = attributes.getDimensionPixelSize(ParallaxStyleables.NavigationPager_defaultTextSize, 28)
        arrowWidth = attributes.getDimensionPixelSize(ParallaxStyleables.NavigationPager_arrowWidth, 24)
        keyboardAware = attributes.getBoolean(ParallaxStyleables.NavigationPager_keyboardAware, false)
        parentViewId = attributes.getResourceId(ParallaxStyleables.NavigationPager_parentViewId, 0)
        // The TypedArray must not be touched after recycle.
        attributes.recycle()

        adapter = NavigationPagerAdapter(context)
        adapter.also {
            setAdapter(it)
        }
    }

    /**
     * The ordered list of groups; each group becomes one page, in order.
     */
    class Navigation() : Parcelable {

        private val groups: ArrayList<Group> = ArrayList()

        constructor(parcel: Parcel) : this() {
            // A null array leaves the navigation with no groups.
            parcel.readParcelableArray(Group::class.java.classLoader)?.also {
                it.forEach { group ->
                    groups.add(group as Group)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelableArray(groups.toTypedArray(), 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<Navigation> {
            override fun createFromParcel(parcel: Parcel): Navigation {
                return Navigation(parcel)
            }

            override fun newArray(size: Int): Array<Navigation?> {
                return arrayOfNulls(size)
            }
        }

        fun getGroups(): ArrayList<Group> {
            return groups
        }

        /**
         * Searches groups and items in order and returns the first item with an equal title; items
         * with a null title never match.
         */
        fun findItem(titleToLookup: String): Item? {
            groups.forEach {
                it.getItems().forEach { item ->
                    if (titleToLookup == item.title) {
                        return item
                    }
                }
            }
            return null
        }
    }

    /**
     * One group's items in XML order; each item becomes one button on the group's page.
     */
    class Group() : Parcelable {

        private val items: ArrayList<Item> = ArrayList()

        constructor(parcel: Parcel) : this() {
            parcel.readParcelableArray(Item::class.java.classLoader)?.also {
                it.forEach { item ->
                    items.add(item as Item)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelableArray(items.toTypedArray(), 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }

        fun getItems(): ArrayList<Item> {
            return items
        }
    }

    /**
     * Button settings parsed from one <item> element. radius and textSize are in pixels.
     */
    class Item() : Parcelable {

        @Suppress("MemberVisibilityCanBePrivate")
        var title: String? = null

        var backgroundResource: Int = 0

        var visible: Boolean = true

        var radius: Int = 0

        var textSize: Int = 0

        var contentDescription: String? = null

        var confirm: Boolean = false

        var rotateBy: Int = 0

        /**
         * The parser uses this constructor to seed radius and text size from the pager's defaults.
         */
        constructor(radius: Int, textSize: Int) : this() {
            this.radius = radius
            this.textSize = textSize
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them, and a field added to one
         * method must go at the same position in the other.
         */
        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            backgroundResource = parcel.readInt()
            visible = parcel.readByte() != 0.toByte()
            radius = parcel.readInt()
            textSize = parcel.readInt()
            rotateBy = parcel.readInt()
            confirm = parcel.readByte() != 0.toByte()
            contentDescription = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(backgroundResource)
            parcel.writeByte(if (visible) 1 else 0)
            parcel.writeInt(radius)
            parcel.writeInt(textSize)
            parcel.writeInt(rotateBy)
            parcel.writeByte(if (confirm) 1 else 0)
            parcel.writeString(contentDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    inner class NavigationPagerAdapter(context: Context) : PagerAdapter() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        private val hostContext: Context = context

        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            // Reached only if the pager asks for a page while no model is loaded; the placeholder
            // is not added to the pager.
            val model = navigation ?: run {
                // the navigation model isn't defined
                // i.e. xml couldn't be read or wasn't defined
                return View(hostContext)
            }

            val group = model.getGroups()[position]
            val view = inflater.inflate(LayoutIds.navigationPage, parent, false)

            val arrowWidth = arrowWidth
            val arrowLeft = view.findViewById<View>(IdResources.previous)
            // The left arrow hides on the first page and the right arrow on the last. INVISIBLE
            // keeps their space. With 3 pages, page 0 shows only the right arrow and page 2 only
            // the left.
            arrowLeft.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
            arrowLeft.layoutParams = LinearLayout.LayoutParams(arrowWidth, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // A negative margin of half the width pulls the arrow past the page edge; a width
                // of 24 gives -12.
                setMargins(-(arrowWidth / 2), 0, 0, 0)
            }

            val arrowRight = view.findViewById<View>(IdResources.next)
            arrowRight.visibility = if (position + 1 < count) View.VISIBLE else View.INVISIBLE
            arrowRight.layoutParams = LinearLayout.LayoutParams(arrowWidth, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(0, 0, -(arrowWidth / 2), 0)
            }

            val container = view.findViewById<View>(IdResources.container) as LinearLayout

            if (group.getItems().isNotEmpty()) {
                // Each wrapper gets an equal share of the row, for example 0.25 each for 4 items.
                val layoutWeight = 1f / group.getItems().count()

                group.getItems().forEach {
                    val button = CircleButton(hostContext)

                    // set the text and tag to the title
                    it.title?.also { title ->
                        if (!TextUtils.isEmpty(title)) {
                            button.text = title
                            button.tag = title
                        }
                    }

                    // set the content description
                    button.contentDescription = it.contentDescription.takeIf { _ ->
                        it.visible // no content description if not visible
                    }

                    // set the item with the button
                    button.setTag(IdResources.navigationItem, it)

                    button.setOnClickListener(NavigationItemClickListener)

                    // INVISIBLE rather than GONE keeps the slot, so the other buttons do not
                    // shift.
                    button.visibility = if (it.visible) View.VISIBLE else View.INVISIBLE
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        button.importantForAccessibility = if (it.visible) {
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        } else {
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        }
                    }
                    button.setBackgroundResource(it.backgroundResource)
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize.toFloat())
                    // The title (a word or a sign) shows whole in light text inside the dark circle:
                    // each word on its own line at most, shrunk from the item's size until it fits.
                    button.setTextColor(Color.WHITE)
                    button.isAllCaps = false
                    button.includeFontPadding = false
                    // Padding scales with the radius; a radius of 140 gives 10 pixels left and
                    // right and 20 top and bottom.
                    button.setPadding(it.radius / 14, it.radius / 7, it.radius / 14, it.radius / 7)
                    // One line per space-separated word: "Go back" allows 2 lines, while a null or
                    // empty title allows 1.
                    button.maxLines = it.title?.takeIf { title -> title.isNotEmpty() }?.split(" ")?.size ?: 1
                    // Text shrinks in 1-pixel steps from textSize down to a third of it; a size of
                    // 28 allows 9 to 28 pixels, with floors of 1 and 2.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(button, maxOf(1, it.textSize / 3), maxOf(2, it.textSize), 1, TypedValue.COMPLEX_UNIT_PX)
                    // The button is a square, radius pixels on each side.
                    button.layoutParams = LinearLayout.LayoutParams(it.radius, it.radius)
                    button.rotation = it.rotateBy.toFloat()

                    container.addView(
                        LinearLayout(hostContext).apply {
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER
                            addView(button)
                        },
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                            weight = layoutWeight
                        }
                    )
                }
            }

            // Pages are added to the pager itself, and destroyItem removes them from it.
            this@NavigationPager.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return navigation?.getGroups()?.size ?: 0
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so
         * visibility changes take effect.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            removeView(`object` as View)
        }

        /**
         * Debounces the replay: each update cancels a replay already scheduled and schedules one
         * 50 ms later, so a burst of updates leads to one replay.
         */
        override fun finishUpdate(container: ViewGroup) {
            super.finishUpdate(container)

            if (pendingEvents.empty()) {
                return
            }

            handler.removeCallbacks(dispatchPendingEvents)
            handler.postDelayed(dispatchPendingEvents, 50)
        }
    }

    private inner class NavigationXmlParser {

        private val androidNamespace = "http://schemas.android.com/apk/res/android"

        private var xmlNamespace: String? = null

        /**
         * An attribute counts only when it is a resource reference, because -1 marks it absent, so
         * plain literal values are ignored. The final next() expects <item> to be an empty element
         * and consumes its end tag, so parseGroup resumes at the next sibling.
         */
        fun parseItem(parser: XmlResourceParser): Item {
            val item = Item(defaultRadius, defaultTextSize)

            val titleValue = parser.getAttributeResourceValue(androidNamespace, "title", -1)
            if (titleValue != -1) {
                item.title = resources.getString(titleValue)
            }

            val backgroundValue = parser.getAttributeResourceValue(androidNamespace, "background", -1)
            if (backgroundValue != -1) {
                item.backgroundResource = backgroundValue
            }

            val radiusValue = parser.getAttributeResourceValue(androidNamespace, "radius", -1)
            if (radiusValue != -1) {
                item.radius = resources.getDimensionPixelSize(radiusValue)
            }

            item.visible = parser.getAttributeBooleanValue(xmlNamespace, "visible", true)

            val textSizeValue = parser.getAttributeResourceValue(androidNamespace, "textSize", -1)
            if (textSizeValue != -1) {
                item.textSize = resources.getDimensionPixelSize(textSizeValue)
            }

            val contentDescriptionValue = parser.getAttributeResourceValue(androidNamespace, "contentDescription", -1)
            if (contentDescriptionValue != -1) {
                item.contentDescription = resources.getString(contentDescriptionValue)
            }

            item.confirm = parser.getAttributeBooleanValue(xmlNamespace, "confirm", false)

            item.rotateBy = parser.getAttributeIntValue(xmlNamespace, "rotateBy", 0)

            parser.next()
            return item
        }

        /**
         * The loop stops at the first END_TAG, which is the group's own, because parseItem and
         * skipElement consume the end tags nested inside. Children other than item are skipped
         * whole.
         */
        fun parseGroup(parser: XmlResourceParser): Group {
            val group = Group()

            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "item" -> group.getItems().add(parseItem(parser))
                    else -> skipElement(parser)
                }
            }

            return group
        }

        /**
         * Works the same way as parseGroup, one level up: group children are parsed and anything
         * else is skipped.
         */
        fun parseNavigation(parser: XmlResourceParser): Navigation {
            val navigation = Navigation()

            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "group" -> navigation.getGroups().add(parseGroup(parser))
                    else -> skipElement(parser)
                }
            }

            return navigation
        }

        @Suppress("SameParameterValue")
        fun readNavigation(@XmlRes navigationResource: Int): Navigation? {
            if (navigationResource == 0) {
                return null
            }

            var openedParser: XmlResourceParser? = null
            return try {
                val parser = resources.getXml(navigationResource).also { openedParser = it }

                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        continue
                    }
                    when (parser.name) {
                        "navigation" -> return parseNavigation(parser)
                        else -> skipElement(parser)
                    }
                }

                null
            } catch (e: Exception) {
                Logger.tag(logTag)
                    .error(e, "Failed to parse resource")
                null
            } finally {
                openedParser?.close()
            }
        }

        @SuppressWarnings("ALL")
        private fun skipElement(parser: XmlPullParser) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                throw IllegalStateException()
            }
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> depth--
                    XmlPullParser.START_TAG -> depth++
                }
            }
        }
    }
}
