package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import au.gov.welsarix.centrelinkexpressplus.R

import com.nostra13.universalimageloader.core.ImageLoader

/**
 * The Class GalleryAdapter.
 */
class GalleryAdapter
/**
 * Instantiates a new gallery adapter.
 *
 * @param context the context
 * @param imageLoader  the image loader for the gallery
 */
constructor(context: Context, private val imageLoader: ImageLoader?) : BaseAdapter() {

    /** The inflater.  */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Holds the adapter's own copy: setItems copies the given list, so later changes to the
    // caller's list do not show here.
    private val items = ArrayList<CaptureState>()
    private var multiSelect: Boolean = false

    // Replaces all rows with the given list. The view is notified even when the copy throws.
    fun setItems(files: ArrayList<CaptureState>): Unit {
        try {
            this.items.clear()
            items.addAll(files)
        }catch (e: Exception){
            e.printStackTrace()
        }
        notifyDataSetChanged()
    }

    class ViewHolder{
        var imageView:ImageView? = null
        var selectedMarker:ImageView? = null
    }


    // Flips the item's selected flag. The marker is updated only if v's tag is a ViewHolder, so v
    // must be a row view from getView. An out-of-range position throws.
    fun toggleSelection(v: View, position: Int) {

        this.items[position].selected = !items[position].selected
        val holder = v.tag as? ViewHolder

        holder?.selectedMarker?.isSelected = items[position].selected
    }

    /**
     * Gets the item.
     *
     * @param position the position
     * @return the item
     */
    override fun getItem(position: Int): CaptureState {
         return items[position]
    }

    /**
     * Gets the selected items.
     *
     * @return the selected items
     */
    fun getSelectedItems(): ArrayList<CaptureState> {
        // Returns a new list in adapter order, empty when nothing is selected.
        val tempSelected = ArrayList<CaptureState>()

        for (i in 0..items.size - 1) {
            if (items[i].selected) {
                tempSelected.add(items[i])
            }
        }
        return tempSelected
    }

    fun setMultiplePick(isMultiplePick: Boolean) {
        multiSelect = isMultiplePick
    }

    /**
     * Gets the count.
     *
     * @return the count
     */
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Gets the item id.
     *
     * @param position the position
     * @return the item id
     */
    override fun getItemId(position: Int): Long {
        // The id is the position, so ids change whenever setItems reorders the rows.
        return position.toLong()
    }

    /**
     * Gets the view.
     *
     * @param position the position
     * @param convertViewView the convert view
     * @param parent the parent
     * @return the view
     */
    override fun getView(position: Int, convertViewView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        val result: View

        if (convertViewView == null) {
            result = inflater.inflate(R.layout.dls_grid_view_item_gallery, parent, false)
            holder = ViewHolder()

            holder.imageView = result.findViewById<View>(R.id.imgQueue) as? ImageView
            holder.selectedMarker = result.findViewById<View>(R.id.imgQueueMultiSelected) as? ImageView

            // Marker visibility is set only when a row is inflated. Recycled rows keep the
            // visibility they were created with.
            if(multiSelect)
                holder.selectedMarker?.visibility = View.VISIBLE
            else
                holder.selectedMarker?.visibility = View.GONE


            result.setTag(holder)

        } else {
            result = convertViewView
            holder = result.getTag() as ViewHolder
        }

        holder.imageView?.tag =position

        try {

            // Treats label as a local file path. The listener shows a placeholder while the image
            // loads.
            imageLoader?.displayImage("file://" + items[position].label, holder.imageView, NoMediaImageListener(holder))

            // Rows are recycled, so the marker state is rebound on every call.
            if(multiSelect)
                holder.selectedMarker?.isSelected = items[position].selected
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
