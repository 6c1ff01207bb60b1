/*
 * Builds a vertical list of review views from a nested map tree. The path runs from generateView
 * through heading sections, their content items, review fields and tables, and each level chooses
 * what to do from its "type" string and logs types it does not know. Each leaf is a data-bound
 * layout that gets its model through binding variable 307 and is appended in tree order.
 * generateView clears earlier views and stores the tap listener and label view factory that later
 * add calls read. Missing or empty content lists are logged as errors and skipped.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asString

class ReviewInformationView : LinearLayout {

    /**
     * Set by generateView. A tap on any heading or field label forwards the String from the label
     * model here, and the tap is dropped while this is null.
     */
    private var  tappedListener : ((String)-> Unit)? = null
    /**
     * Set by generateView. If it returns a non-null View for a heading section's label, that View
     * replaces the whole section.
     */
    private var  labelViewFactory : ((String)-> View?)? = null

    companion object {
        private val TAG: String =  ReviewInformationView::class.java.simpleName
    }

    fun addEditableHeadingSection (editableHeadingSection: Map<String, Any>) {
        // A missing label is still passed to the factory, as "", so sections without a label can
        // be overridden too.
        var overrideView = labelViewFactory?.invoke(editableHeadingSection["label"].asString() ?: "")
        if (overrideView != null) {
            Logger.tag(TAG).debug("getOverrideViewForLabel returned override view.")
            addView(overrideView)
            return
        }
        // requireContent returns null for both a missing and an empty list, so the section then
        // adds neither its label nor any content.
        val content: List<Map<String, Any>>? = requireContent(editableHeadingSection["content"]?.asMapList(), "addEditableHeadingSection")
        if (content != null) {
            // ADD LABEL WHWEN THE CONTENT IS NOT EMPTY
            if (!content.isEmpty()) {
                addEditableHeadingLabel(editableHeadingSection["label"].asString(), editableHeadingSection["editAction"].asString())
            }
            addEditableHeadingSectionContent(content)
        }
    }

    fun addEditableHeadingSectionContent (content: List<Map<String, Any>>) {
        for (contentItem in content) {
            // Editable and read-only fields render the same way. TEXT and TABLE items may also sit
            // directly under a heading.
            if (contentItem["type"] == "EDITABLE_REVIEW_FIELD" || contentItem["type"] == "REVIEW_FIELD") {
                addEditableReviewField(contentItem)
            } else if (contentItem["type"] == "TEXT") {
                addTextItem(contentItem)
            } else if (contentItem["type"] == "TABLE") {
                addEditableReviewTable(contentItem)
            } else {
                Logger.tag(TAG).info("Do not know this type: ${contentItem["type"]} in addEditableHeadingSectionContent")
            }
        }
    }

    fun addEditableHeadingLabel(label: String?, editAction: String?) {
        val labelField = createHeadingLabelModel(label, editAction)
        if (labelField != null) {
            // attachToParent is false so that addView below attaches the root exactly once, after
            // all earlier views.
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dhs_editable_review_heading_label, this, false)
            binding.setVariable(307, labelField)
            addView(binding.root)
        }
    }

    fun addEditableReviewField(contentItem: Map<String, Any>) {
        // The label is added before content is checked, so a field with a label but no content
        // still shows its label.
        addEditableReviewFieldLabel(contentItem["label"].asString(), contentItem["editAction"].asString())
        val content = requireContent(contentItem["content"]?.asMapList(), "addEditableReviewField")
        if (content != null) {
            addEditableReviewFieldContent(content)
        }
    }

    /**
     * Unlike heading content, this level renders only TEXT and TABLE; a nested review field is
     * only logged.
     */
    fun addEditableReviewFieldContent(content: List<Map<String, Any>>) {
        for (contentItem in content) {
            if (contentItem["type"] == "TEXT") {
                addTextItem(contentItem)
            } else if (contentItem["type"] == "TABLE") {
                addEditableReviewTable(contentItem)
            } else {
                Logger.tag(TAG).info("Do not know this type: ${contentItem["type"]} in addEditableReviewFieldContent")
            }
        }
    }

    fun addEditableReviewFieldLabel(label: String?, editAction: String?) {
        val labelField = createHeadingLabelModel(label, editAction)
        if (labelField != null) {
            // Same as the heading label except for the field label layout.
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dhs_editable_review_field_label, this, false)
            binding.setVariable(307, labelField)
            addView(binding.root)
        }
    }

    fun addTextItem(text: Map<String, Any>) {
        val value = text["value"]
        // Any non-null value is shown through toString(), so numbers and booleans render too. A
        // null value adds no view.
        if (value != null) {
            var model = DhsLabelObservable()
            model.setOptionalLabel(value.toString())
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dhs_text_view_bindable, this, false)
            binding.setVariable(307, model)
            addView(binding.root)
        }
    }

    fun addEditableReviewTable(table: Map<String, Any>) {
        val rows = table["rows"]?.asMapList()
        if (rows != null) {
            for (row in rows) {
                // DATA rows use the default row layout. SUMMARY rows get a divider line first and
                // then the bold layout.
                if (row["type"] == "DATA") {
                    val cells = row["cells"]?.asMapList()
                    addEditableReviewTableRow(cells)
                } else if (row["type"] == "SUMMARY") {
                    addDividerLine()
                    val cells = row["cells"]?.asMapList()
                    addEditableReviewTableRow(cells, R.layout.dhs_label_text_item_horizontal_bt_bold)
                } else {
                    Logger.tag(TAG).info("Do not know this type: ${row["type"]} in addEditableReviewTable")
                }
            }
        }
    }

    fun addEditableReviewTableRow(cells: List<Map<String, Any>>?, layoutID: Int =  R.layout.dhs_label_text_item_horizontal_bt) {
        if (cells != null) {
            // Only two-cell rows render, with cell 0 as the label and cell 1 as the value. Any
            // other count is only logged. A cell value that is not a String becomes "". For
            // example, cells [{value:"Income"},{value:42}] show "Income" with an empty value.
            if (cells.size == 2) {
                var model = IconButtonModel()
                model.update(mutableMapOf<String,String>(
                        "label" to ((cells[0]["value"] as? String) ?: ""),
                        "value" to ((cells[1]["value"] as? String) ?: ""),
                ))
                var binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutID, this, false)
                binding.setVariable(307, model)
                addView(binding.root)

            //Three cells design has not implemented yet.
            } else {
                Logger.tag(TAG).info("Row with 3 cell is not supported yet. addEditableReviewTableRow")
            }
        }
    }

    fun addHeadingSection(headingSections: List<Map<String, Any>>?) {
        // A null list adds nothing and logs nothing.
        if (headingSections != null) {
            for (headingSection in headingSections) {
                if (headingSection["type"] == "EDITABLE_REVIEW_HEADING_SECTION" || headingSection["type"] == "REVIEW_HEADING_SECTION") {
                    addEditableHeadingSection(headingSection)
                } else {
                    Logger.tag(TAG).info("Do not know this type: ${headingSection["type"]} in addHeadingSection")
                }
            }
        }
    }

    fun addDividerLine() {
        addView(LayoutInflater.from(context).inflate(R.layout.dhs_divider_line_4dp_margin_top, this, false))
    }

    fun generateView (editableReviewInformation: Map<String, Any>?
                      , onTappedListener: ((String)-> Unit)? = null
                      , getViewForLabel: ((String) ->  View?)? = null) {
        // Clearing first makes repeated calls rebuild the view rather than append to it.
        removeAllViews()
        // Both listeners are replaced even when the map is null or of an unknown type. Passing
        // null removes them.
        tappedListener = onTappedListener
        labelViewFactory = getViewForLabel
        if (editableReviewInformation != null) {
            if (editableReviewInformation["type"] == "EDITABLE_REVIEW_INFORMATION" || editableReviewInformation["type"] == "REVIEW_INFORMATION") {
                addHeadingSection(editableReviewInformation["headingSections"]?.asMapList())
            } else {
                Logger.tag(TAG).info("Do not know this type: ${editableReviewInformation["type"]} in generateView")
            }
        }
    }

    fun createHeadingLabelModel(label: String?, editAction: String?): TappableLabelModel? {
        // A null or empty label gives no model, so callers add no label view.
        if (label != null && label.isNotEmpty()) {
            // The lambda reads tappedListener when the tap happens, so after a later generateView
            // it calls that call's listener.
            var theMoodel = TappableLabelModel(label, editAction, { onTapped ->
                tappedListener?.invoke(onTapped)
            })
            return theMoodel
        }
        return null
    }

    fun requireContent(content: List<Map<String, Any>>?, logMsg: String): List<Map<String, Any>>? {
        if (content == null || content.isEmpty()) {
            Logger.tag(TAG).error("Content can not be null, please check in $logMsg.")
            return null
        } else {
            return  content
        }
    }

    /**
     * Only the constructor that takes an AttributeSet is declared, so the view is built from XML
     * attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

}
