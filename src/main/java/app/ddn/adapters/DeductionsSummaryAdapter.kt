/*
 * Feeds deduction items to an Android list that has fast-scroll sections. setItems replaces the
 * data, then derives the start position of each run of equal headers and each run's header, in
 * that order, before notifying the view. The two section lookups translate between those runs and
 * list positions. getView reuses cells whose binder rides in the view tag.
 */
package app.ddn.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListAdapter
import android.widget.SectionIndexer
import deductionitems.DeductionItem
import app.ddn.ui.DeductionSummaryCell
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class DeductionsSummaryAdapter(context: Context) : BaseAdapter(), ListAdapter, SectionIndexer {
	private val inflater: LayoutInflater = LayoutInflater.from(context)
	private val items: ArrayList<DeductionItem> = ArrayList()

	/**
	 * setItems must run before any section query, because these arrays are first assigned there.
	 */
	private lateinit var sectionIndices: IntArray
	private lateinit var sectionHeaders: Array<String>

	private fun computeSectionIndices(): IntArray {
		if(items.isEmpty()) return IntArray(0)
		val sectionIndices = ArrayList<Int>()
		sectionIndices.add(0)
		// Example: headers A, A, B, B, B, C give indices 0, 2, 5. Item 0 matches lastHeader, so 0
		// is not added twice.
		var lastHeader: String? = items[0].header()
		items.forEachIndexed { index, item ->
			if(!TextUtils.equals(lastHeader, item.header())) {
				Logger.tag(TAG).log("found new header: ${item.header()} at position ${index + 1}")
				lastHeader = item.header()
				sectionIndices.add(index)
			}
		}

		return IntArray(sectionIndices.size) { i ->
			sectionIndices[i]
		}
	}

	private fun computeSectionHeaders(): Array<String> {
		if(items.isEmpty()) return arrayOf()
		return Array(sectionIndices.size, {
			i -> items[sectionIndices[i]].header()
		})
	}

	override fun getSections(): Array<String> {
		return sectionHeaders
	}

	fun setItems(newData: List<DeductionItem>) {
		items.clear()
		items.addAll(newData)

		sectionIndices = computeSectionIndices()
		sectionHeaders = computeSectionHeaders()

		this.notifyDataSetChanged()
	}

	override

	fun getCount(): Int {
		return items.size
	}

	override
	fun getItem(position: Int): Any {
		return items[position]
	}

	override
	fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override
	fun getPositionForSection(rawIndex: Int): Int {

		if(sectionIndices.isEmpty())
			return 0

		// Out-of-range section numbers are clamped: with indices 0, 2, 5, section 7 maps to
		// position 5 and section -1 to position 0.
		val index = when {
			rawIndex >= sectionIndices.size -> sectionIndices.size-1
			rawIndex < 0 -> 0
			else -> rawIndex
		}

		return sectionIndices[index]
	}

	override
	fun getSectionForPosition(position: Int): Int {
		// Returns the section before the first start beyond the position. With indices 0, 2, 5,
		// position 3 stops at i=2 and gives section 1.
		for (i in 1 until sectionIndices.size) {
			if (sectionIndices[i] > position) {
				return i - 1
			}
		}
		// Position lies in the last section
		return sectionIndices.size-1
	}

	override
	fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val cell: DeductionSummaryCell
		val view: View
		if (convertView == null) {
			cell = DeductionSummaryCell(inflater, parent)
			view = cell.createView()
			view.tag = cell
		} else {
			view = convertView
			cell = view.tag as DeductionSummaryCell
		}
		cell.bind(items[position])

		return view
	}

	companion object {
		private const val TAG = "DdnsSummaryListAdapter"
	}

}
