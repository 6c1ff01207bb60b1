/*
 * Shows a titled list of options passed in through the fragment's arguments and reports the user's
 * choice as an OptionEvent. newInstance packs the options array and the title into the arguments
 * bundle under the keys that onCreateView reads back. onCreateView fills the list through
 * OptionsAdapter and sends taps to the companion functions. Picking a row posts an event that
 * carries that row's Option, while the cancel control or the root view posts one that carries
 * null.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.OptionsAdapter
import app.utils.BundleHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.events.OptionEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Option
import au.gov.welsarix.centrelinkexpressplus.R

class OptionsFragment : Fragment() {

    private val clickListener = View.OnClickListener { v -> onCancelClick(v) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the options back under "ARG_OPTIONS", the same key newInstance writes them to.
        val options = arguments?.let {
            with(BundleHelper) { it.getParcelableArrayFromBundle<Option>("ARG_OPTIONS") }
        }
        val title = arguments?.getString("ARG_TITLE")

        val view = inflater.inflate(R.layout.fragment_options_with_title, container, false)
        val optionsTitle = view.findViewById<TextView>(R.id.optionsTitle)
        val optionsList = view.findViewById<ListView>(R.id.optionsList)
        // The options argument is required, so a fragment created without it fails here.
        val optionsAdapter = OptionsAdapter(requireContext(), R.layout.list_view_item_options, options!!)

        optionsList.adapter = optionsAdapter
        optionsList.setOnItemClickListener { parent, view1,
                                             position, id ->
            onOptionItemClick(
                parent,
                view1,
                position,
                id
            )
        }
        // Trigger adapter to refresh
        optionsAdapter.notifyDataSetChanged()

        // Taps on the root view outside the list rows count as a cancel, just like the cancel
        // control.
        view.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.optionsCancel).setOnClickListener(clickListener)

        // The title is optional, and without it the layout's own text for optionsTitle stays in
        // place.
        title?.let {
            optionsTitle.text = it
        }
        return view
    }

    companion object OptionsFragmentCompanion {
        val TAG: String = OptionsFragment::class.java.simpleName

        fun newInstance(
            options: List<Option>,
            title: String
        ): OptionsFragment = OptionsFragment().also {
            it.arguments = Bundle().apply {
                putParcelableArray("ARG_OPTIONS", options.toTypedArray())
                putString("ARG_TITLE", title)
            }
        }

        fun postCancelEvent(view: View) {
            OptionEvent(null).postSticky()
        }

        fun postOptionSelected(parent: AdapterView<*>?, optionView: View, position: Int, id: Long) {
            // Expects the adapter to have stored each row's Option as a tag under R.id.object, and
            // any other tag makes this cast throw.
            val option = optionView.getTag(R.id.`object`) as Option
            OptionEvent(option).postSticky()
        }

        fun onCancelClick(view: View) {
            postCancelEvent(view)
        }

        fun onOptionItemClick(parent: AdapterView<*>?, optionView: View, position: Int, id: Long) {
            postOptionSelected(parent, optionView, position, id)
        }
    }
}
