package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.ActionTileContent
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import shared.app.core.ui.tile.content.TileBuilder
import shared.app.core.ui.tile.content.TileContent

/**
 * What a DhsActionTile shows: its texts, in the order added, and what a tap does. The tile observes
 * these with lifecycleOwner; the texts reach it when complete() publishes them.
 */
class DhsActionTileViewModel(val lifecycleOwner: LifecycleOwner) {

    private val items = mutableListOf<ActionTileContent>()

    private val mutableContent = MutableLiveData<List<ActionTileContent>>()
    val content: LiveData<List<ActionTileContent>> = mutableContent

    val showStripe: LiveData<Boolean> = MutableLiveData(false)

    val stripeColour: LiveData<Int> = MutableLiveData(0)

    val showChevron: LiveData<Boolean> = MutableLiveData(true)

    val showBorder: LiveData<Boolean> = MutableLiveData(true)

    var onClick: (() -> Unit)? = null
        private set

    fun addText(text: DhsTextViewWrapper) {
        items.add(text)
    }

    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    /** The tile does nothing on a tap and shows no chevron. */
    fun disableTap() {
        onClick = null
        (showChevron as MutableLiveData).postValue(false)
    }

    /** Publishes the texts added so far (a copy, so later additions wait for the next call). */
    fun complete() {
        mutableContent.postValue(items.toList())
    }

    private val views = mutableListOf<TileContent>()

    private val mutableViews = MutableLiveData<List<TileContent>>()
    /** Tile contents (texts) added with addViews, published by notifyViewsChanged. */
    val tileViews: LiveData<List<TileContent>> = mutableViews

    private val mutableVisible = MutableLiveData(true)
    val visible: LiveData<Boolean> = mutableVisible

    fun addViews(vararg newViews: TileContent) {
        views.addAll(newViews)
    }

    fun hide() = mutableVisible.postValue(false)

    private val mutableShowDivider = MutableLiveData(true)
    val showDivider: LiveData<Boolean> = mutableShowDivider

    /** The tile shows no line below it. */
    fun hideDivider() = mutableShowDivider.postValue(false)

    fun show() = mutableVisible.postValue(true)

    fun notifyViewsChanged() = mutableViews.postValue(views.toList())

    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    fun setCount(count: Int) = mutableCount.postValue(count)

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun showLoading() = mutableLoading.postValue(true)

    fun hideLoading() = mutableLoading.postValue(false)

    fun setClickListener(clickListener: () -> Unit) = setOnClick(clickListener)

    /** Shows the map's label and sublabel in the style, ends loading; a tap hands its onTapped to the listener. */
    fun updateData(data: Map<String, Any?>, style: Int, listener: (String) -> Unit) {
        views.clear()
        listOf("label", "sublabel").mapNotNull { data[it]?.toString() }
            .forEach { views.add(TileBuilder.Builder().setText(it).setTextStyle(style).build()) }
        mutableLoading.postValue(false)
        setOnClick { listener(data["onTapped"]?.toString() ?: "") }
    }

    /**
     * Shows a tile the script describes: its "title", "subtitle" and "description" (those given) in
     * the given styles; a tap hands the tile's "onTapped" action to [listener].
     */
    fun bind(tile: Map<String, Any?>, titleStyle: Int, subtitleStyle: Int, descriptionStyle: Int, listener: (String) -> Unit) {
        items.clear()
        listOf("title" to titleStyle, "subtitle" to subtitleStyle, "description" to descriptionStyle).forEach { (key, style) ->
            (tile[key] as? String)?.takeIf { it.isNotEmpty() }?.let {
                addText(DhsTextViewWrapper.TextViewWrapperBuilder().setText(it).setStyleRes(style).build())
            }
        }
        (tile["onTapped"] as? String)?.takeIf { it.isNotEmpty() }?.let { action -> setOnClick { listener(action) } }
        complete()
    }
}
