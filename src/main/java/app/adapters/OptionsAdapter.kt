package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Option

/**
 * Rows of an options list: each row shows its option's title and holds the option under the
 * R.id.object tag.
 */
class OptionsAdapter(context: Context, private val resource: Int, options: List<Option>) :
    ArrayAdapter<Option>(context, resource, options) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val option = getItem(position)
        view.findViewById<TextView>(R.id.optionTitle).text = option?.titleText
        view.setTag(R.id.`object`, option)
        return view
    }
}
