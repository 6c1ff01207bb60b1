/*
 * Collects the content pieces of an action tile and publishes tile state to observers through
 * LiveData. Every update goes through postValue, so it may be made from any thread, and observers
 * receive it later on the main thread. Several posts made before delivery collapse into the last
 * value. Content added with addViews or updateData stays unseen until notifyViewsChanged publishes
 * the list.
 */
package au.gov.welsarix.widget.models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import g.a.b.d.k.DefaultValues
import g.a.b.d.k.ResIds
import g.a.b.u.h.JsonUtils
import g.a.b.u.l.s.TileAction
import g.a.b.u.l.s.TileBuilder
import g.a.b.u.l.s.TileContent
import g.a.b.u.p.CardStrings

class DhsActionTileViewModel(val lifecycleOwner: LifecycleOwner) {

  private val viewList: MutableList<TileContent> = mutableListOf()

  private val mutableViews = MutableLiveData<List<TileContent>>()
  val views: LiveData<List<TileContent>> = mutableViews

  private val mutableCount = MutableLiveData(ResIds.defaultCount)
  val count: LiveData<Int> = mutableCount

  private val mutableLoading = MutableLiveData<Boolean>(false)
  val loading: LiveData<Boolean> = mutableLoading

  private val mutableVisible = MutableLiveData<Boolean>(true)
  val visible: LiveData<Boolean> = mutableVisible

  private var clickListener: (() -> Unit)? = null

  fun addViews(vararg newView: TileContent) {
    // The list only grows and nothing removes entries, so each updateData call adds four more
    // tiles.
    viewList.addAll(newView)
  }

  fun hide() = mutableVisible.postValue(false)

  fun show() = mutableVisible.postValue(true)

  fun hideLoading() = mutableLoading.postValue(false)

  fun showLoading() = mutableLoading.postValue(true)

  fun setCount(count: Int) = mutableCount.postValue(count)

  /**
   * This posts the backing list itself rather than a copy.
   */
  fun notifyViewsChanged() = mutableViews.postValue(viewList)

  fun setClickListener(clickListener: () -> Unit) {
    this.clickListener = clickListener
  }

  fun updateData(
    data: Map<String, Any?>?,
    labelColour: Int = DefaultValues.labelColour,
    sublabelColour: Int = DefaultValues.sublabelColour,
    descriptionColour: Int = DefaultValues.descriptionColour,
    onTappedListener: (String) -> Unit) {

    // With null data every label becomes "", the status is "" and statusMessage stays null.
    val buttonStatus = data?.get("status") as? String ?: ""
    val statusMessage = data?.get("statusMessage")?.let { JsonUtils.toMap(it) }

    // The tiles are added in order: status action, label, sublabel, then description.
    addViews(
      TileAction(CardStrings.build(buttonStatus, statusMessage)),
      TileBuilder.Builder().run {
        setLabel(data?.get("label") as? String ?: "")
        setColour(colour = labelColour)
        build()
      },
      TileBuilder.Builder().run {
        setLabel(data?.get("sublabel") as? String ?: "")
        setColour(colour = sublabelColour)
        build()
      },
      TileBuilder.Builder().run {
        setLabel(data?.get("description") as? String ?: "")
        setDescription(colour = 0)
        setColour(colour = descriptionColour)
        build()
      })

    // The "onTapped" entry is read from the captured map at click time, and "" is passed when that
    // entry is missing.
    setClickListener { onTappedListener(data?.get("onTapped") as? String ?: "") }
  }

  fun getClickListener(): (() -> Unit)? = clickListener


}
