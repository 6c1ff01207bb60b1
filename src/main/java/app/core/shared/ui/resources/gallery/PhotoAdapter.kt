package app.core.shared.ui.resources.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import au.gov.welsarix.centrelinkexpressplus.R
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * Grid of device photos, shown through the image loader. In multi-select mode a tap toggles a
 * photo in or out of the selection; otherwise the tapped photo replaces the selection.
 */
class PhotoAdapter(context: Context, private val imageLoader: ImageLoader?) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<PhotoItem>()
    private val selected = LinkedHashSet<Int>()
    private var multiSelect = false

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun addAll(photos: List<PhotoItem>) {
        items.addAll(photos)
        notifyDataSetChanged()
    }

    /** The selected photos, in the order they were picked. */
    fun getSelectedItems(): List<PhotoItem> = selected.map { items[it] }

    fun toggleSelection(view: View?, position: Int) {
        if (!selected.remove(position)) {
            if (!multiSelect) selected.clear()
            selected.add(position)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): PhotoItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.gallery_photo_item, parent, false)
        val image = view.findViewById<ImageView>(R.id.gallery_photo_image)
        items[position].getPath()?.let { imageLoader?.displayImage("file://$it", image) }
        view.findViewById<View>(R.id.gallery_photo_selected).visibility =
            if (selected.contains(position)) View.VISIBLE else View.GONE
        return view
    }
}
