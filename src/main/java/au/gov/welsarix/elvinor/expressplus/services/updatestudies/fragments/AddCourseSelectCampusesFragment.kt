/*
 * Lets the user tick campuses from a list of names passed as navigation arguments, and returns the
 * chosen list positions to the previous screen. When the view is created, the list is filled and
 * rows are pre-checked for campuses already on the pending new course. A check icon in the
 * navigation bar is shown only while something is checked. Tapping that icon posts the checked
 * positions, and the cannot-find-campus button posts an empty list, to the previous back-stack
 * entry's saved state under "Campus" before popping back.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import app.databinding.SelectCampusesBinding

import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse
import au.gov.welsarix.centrelinkexpressplus.R

class AddCourseSelectCampusesFragment : UpdateStudyFragment() {

    /**
     * Created in setupViews, so reading its items before the view exists gives null.
     */
    private var adapter: CampusAdapter? = null

    /**
     * Read afresh on each access from the inherited coursesInformation; null when there is no
     * course information or no pending course, in which case nothing is pre-checked.
     */
    private val pendingCourse: NewCourse?
        get() {
            val coursesInfo = coursesInformation
            return coursesInfo?.pendingNewCourse
        }

    override val helpResId: Int
        get() = R.raw.update_studies_help_add

    /**
     * Hands an empty campus list (the campus is not found) back to the previous screen under the
     * "Campus" key.
     */
    private fun finishWithSelection() {
        val campuses = ArrayList<Int>(0)
        navController.previousSavedStateHandle?.getLiveData<ArrayList<Int>>("Campus")?.postValue(campuses)
        navController.popBackStack()
    }

    // Hands the checked list positions back to the previous destination under the "Campus" key.
    private fun returnSelectedCampuses() {
        val liveData = navController.previousSavedStateHandle
            ?.getLiveData<ArrayList<Int>>("Campus")
        val positions = collectCheckedPositions(binding.campusList.checkedItemPositions)
        liveData?.postValue(positions)

        navController.popBackStack()
    }

    private fun setCheckIconVisible(show: Boolean) {
        // The icon is identified by the checkIcon string, the same value onItemSelected compares
        // against item.icon.
        val navigationItemDisplayEvent = NavigationItemDisplayEvent(getString(R.string.checkIcon), show)
        navigationItemDisplayEvent.post()
    }

    private lateinit var binding: SelectCampusesBinding

    private fun setupViews() {
        // The delegate is lazy, so the arguments are only read when names is used at the end of
        // this method.
        val navArgs by navArgs<AddCourseSelectCampusesFragmentArgs>()
        adapter = CampusAdapter()
        binding.actionBar.titleView.setText(R.string.select_campus_title)
        binding.cannotFindCampusButton.setOnClickListener {
            finishWithSelection()
        }

        binding.campusList.adapter = adapter
        // Multiple-choice mode makes the ListView track checks itself, so the rest of this class
        // reads checkedItemPositions and checkedItemCount instead of keeping its own selection.
        binding.campusList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        binding.campusList.emptyView = binding.cannotFindCampusButton
        binding.campusList.emptyView = binding.scrollView
        // The tapped row's check is toggled before this listener runs, so the icon follows the new
        // count.
        binding.campusList.setOnItemClickListener { _, _, _, _ ->
            updateCheckIconVisibility()
        }

        adapter?.items = navArgs.names
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectCampusesBinding.inflate(inflater,container, false)
        // setupViews must run first, because restoreCheckedState reads the adapter items, which
        // are null until setupViews assigns them.
        setupViews()
        restoreCheckedState()
        // Posted to run later on the UI thread, so the icon is set from the restored checks.
        binding.campusList.post {
            updateCheckIconVisibility()
        }
        return binding.root
    }

    private fun updateCheckIconVisibility() {
        val selectedItemsCount = binding.campusList.checkedItemCount
        // The check icon is shown while at least one campus is checked; with none, it is hidden.
        setCheckIconVisible(selectedItemsCount > 0)
    }

    private fun restoreCheckedState() {
        val campusItems = adapter?.items
        val campusList =  pendingCourse?.campuses

        // Matching is by name, not position: with items [A, B, C] and a pending course holding
        // campus C, only position 2 is checked. Every row is set explicitly, so rows without a
        // match are cleared.
        if (campusItems != null && campusList !== null) {
            for (i in campusItems.indices) {
                //Set checked items
                val containsItem: Boolean = campusList.any { campusItems[i] == it.name }
                binding.campusList.setItemChecked(i, containsItem)
            }
        }
    }

    override fun onItemSelected(item: Item): Boolean {
        // Only the check icon is handled here; any other item goes to the base class.
        if (getString(R.string.checkIcon) == item.icon) {
            returnSelectedCampuses()
            return true
        }
        return super.onItemSelected(item)
    }

    override val navigationResId: Int
        get() = R.xml.`navigational_campus_selection`


    private class ViewHolder(row: View) {
        private val campusTitle: TextView = row.findViewById(android.R.id.text1)

        init {
            // The colour is set once per inflated row, because the holder is reused along with its
            // view.
            campusTitle.setTextColor(ContextCompat.getColor(row.context, R.color.white_text))
        }

        fun setCampusName(campus: String?) {
            campusTitle.text = campus
        }
    }

    private class CampusAdapter : BaseAdapter() {
        /**
         * Assigning a new array notifies the list so that it redraws.
         */
        var items: Array<String>? = null
            set(items) {
                field = items
                notifyDataSetChanged()
            }

        override fun getItem(position: Int): String {
            // Falls back to an empty string when no array is set, though getCount is then 0.
            return items?.get(position) ?: ""
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            val viewHolder: ViewHolder
            // A recycled row already carries its holder as its tag; only new rows are inflated
            // from the platform checked-item layout.
            if (view == null) {
                view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_checked, parent, false)
                viewHolder = ViewHolder(view)
                view.tag = viewHolder
            } else {
                viewHolder = view.tag as ViewHolder
            }
            viewHolder.setCampusName(getItem(position))
            return view
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(names: ArrayList<String>?) = AddCourseSelectCampusesFragment().apply {
            // A null list stores null under the "names" key.
            arguments = Bundle().apply { putStringArray("names", names?.toTypedArray()) }
        }

        /**
         * The array can hold false entries for rows that were unchecked, so only true entries are
         * kept: {0: true, 2: false, 5: true} gives [0, 5], in ascending key order.
         */
        private fun collectCheckedPositions(checkedItemPositions: SparseBooleanArray): ArrayList<Int>{
            val arrayList = ArrayList<Int>(checkedItemPositions.size())
            for (i in 0 until checkedItemPositions.size()) {
                if (checkedItemPositions.valueAt(i)) {
                    arrayList.add(
                        checkedItemPositions.keyAt(i)
                    )
                }
            }
            return arrayList
        }
    }
}
