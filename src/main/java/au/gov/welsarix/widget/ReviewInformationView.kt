/*
 * Turns a nested map of review information into a sequence of bound child views added to this
 * layout. generateView clears the layout and stores the tap listener and override provider. It
 * then walks heading sections, their content items, review fields and table rows in order. Each
 * level dispatches on its "type" entry and logs a warning for types it does not know. Every child
 * is inflated unattached and then added with addView, so views appear in the same order as the map
 * entries.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.shared.core.design.resources.BindingVariables
import app.shared.core.design.resources.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel as HeadingLabelModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder

class ReviewInformationView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val TAG: String = javaClass.simpleName
    /**
     * Set by each generateView call and read only when a label is tapped, not when its model is
     * built.
     */
    private var onTappedListener: ((url: String) -> Unit)? = null
    /**
     * Optional hook from generateView; a non-null view it returns for a section label replaces
     * that whole section.
     */
    private var viewForLabelProvider: ((label: String) -> View?)? = null

    /**
     * <heading_section>
     *      {
     *          "type": "<String>",
     *          "label": "<String>",
     *          "editAction": "<String>",
     *          "content": [...]
     *      }
     *
     *      where type is EDITABLE_REVIEW_HEADING_SECTION or REVIEW_HEADING_SECTION
     */
    private fun addEditableHeadingSection(headingSection: Map<String, Any>) {
        // A missing label is passed to the provider as an empty string.
        val viewForLabel = viewForLabelProvider?.invoke(JsonUtils.asString(headingSection["label"]) ?: "")

        if (viewForLabel != null) {
            Logger.tag(TAG).info("getOverrideViewForLabel returned override view.")
            // The override stands in for both the heading and its content, so nothing from this
            // section's content is rendered.
            addView(viewForLabel)
            return
        }

        // Null or empty content logs an error and adds nothing for this section, not even the
        // heading label.
        validateContent(headingSection["content"]?.let { JsonUtils.asMapList(it) }, "addEditableHeadingSection")?.let { content ->

            if (content.isNotEmpty()) {
                // The heading is added before the content so it appears above it; with a null or
                // empty label no heading view is made, but the content still follows.
                addEditableHeadingLabel(JsonUtils.asString(headingSection["label"]), JsonUtils.asString(headingSection["editAction"]))
            }

            // add section content
            addEditableHeadingSectionContent(content)
        }
    }

    /**
     * content = [{"type": "REVIEW_FIELD" or "EDITABLE_REVIEW_FIELD", ...},
     *              {"type": "TEXT", ...},
     *              {"type": "TABLE", ...}]
     */
    private fun addEditableHeadingSectionContent(content: List<Map<String, Any>>) {
        content.forEach {
            // Both field types are rendered the same way here; any other type is logged and
            // skipped while later items still render.
            when (it["type"]) {
                "EDITABLE_REVIEW_FIELD", "REVIEW_FIELD" -> {
                    addEditableReviewField(it)
                }
                "TEXT" -> addBindableText(it)
                "TABLE" -> addEditableReviewTable(it)
                else -> Logger.tag(TAG).warn("Do not know this type: ${it["type"]} in addEditableHeadingSectionContent")

            }
        }
    }

    /**
     * <heading_section>
     *      {
     *          "type": "<String>",
     *          "label": "<String>",
     *          "editAction": "<String>",
     *          "content": [...]
     *      }
     */
    private fun addEditableHeadingLabel(label: String?, editAction: String?) {
        createHeadingLabelModel(label, editAction)?.let {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutIds.headingLabelLayout, this, false)
            binding.setVariable(BindingVariables.viewModel, it)
            addView(binding.root)
        }
    }

    /**
     * {
     *      "type": "<String>",
     *      "label": "<String>",
     *      "editAction": "<String>",
     *      "content": [...]
     * }
     */
    private fun addEditableReviewField(contentItem: Map<String, Any>) {
        // The label is added before the content is checked, so a field with a label but no usable
        // content still shows its label.
        addEditableReviewFieldLabel(JsonUtils.asString(contentItem["label"]), JsonUtils.asString(contentItem["editAction"]))
        validateContent(contentItem["content"]?.let { JsonUtils.asMapList(it) }, "addEditableReviewField")?.let { addEditableReviewFieldContent(it) }
    }

    /**
     * content = [{"type": "TEXT", ...},
     *              {"type": "TABLE", ...}]
     */
    private fun addEditableReviewFieldContent(content: List<Map<String, Any>>) {
        content.forEach {
            when (it["type"]) {
                "TEXT" -> addBindableText(it)
                "TABLE" -> addEditableReviewTable(it)
                else -> Logger.tag(TAG).warn("Do not know this type: ${it["type"]} in addEditableReviewFieldContent")
            }
        }
    }

    /**
     * {
     *      "type": "<String>",
     *      "label": "<String>",
     *      "editAction": "<String>",
     *      "content": [...]
     *  }
     */
    private fun addEditableReviewFieldLabel(label: String?, editAction: String?) {
        createHeadingLabelModel(label, editAction)?.let {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutIds.fieldLabelLayout, this, false)
            binding.setVariable(BindingVariables.viewModel, it)
            addView(binding.root)
        }
    }

    /**
     * {
     *      "type": "<String>",
     *      "value": "<String>"
     * }
     */
    private fun addBindableText(contentItem: Map<String, Any>) {
        contentItem["value"]?.let {
            // Any value type is shown through toString, so a number 42 becomes "42"; a missing
            // value adds no view.
            val viewModel = TextHolder().apply { setLabel(it.toString()) }
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), LayoutIds.bindableTextLayout, this, false)
            binding.setVariable(BindingVariables.viewModel, viewModel)
            addView(binding.root)
        }
    }

    /**
     * {
     *      "type": "<String>",
     *      "rows": [...]
     * }
     */
    private fun addEditableReviewTable(table: Map<String, Any>) {
        val list = table["rows"]?.let { JsonUtils.asMapList(it) }

        // A table without a rows entry adds nothing; rows are handled one by one in list order.
        list?.forEach { row ->
            when (row["type"]) {
                "DATA" -> {
                    addEditableReviewTableRow(row["cells"]?.let { JsonUtils.asMapList(it) })
                }
                "SUMMARY" -> {
                    // A summary row first adds a separate summary row view, then its cells with
                    // the summary cell layout instead of the default data row layout.
                    addSummaryRow()
                    addEditableReviewTableRow(row["cells"]?.let { JsonUtils.asMapList(it) }, LayoutIds.summaryCellsLayout)
                }
                else -> {
                    Logger.tag(TAG).warn("Do not know this type: ${row["type"]} in addEditableReviewTable")
                }
            }
        }

    }

    /**
     * Only rows of exactly two cells are shown: the first cell's value becomes the label and the
     * second's the value, and a value that is not a String becomes empty. For cells
     * [{"value":"Total"},{"value":"$20"}] the model gets label "Total" and value "$20".
     */
    private fun addEditableReviewTableRow(cells: List<Map<String, Any?>>?, layoutID: Int = LayoutIds.dataRowLayout) {
        cells?.let { safeCells ->
            if (safeCells.size == 2) {
                val viewModel = LabelTextItem().apply { update(mutableMapOf("label" to (safeCells[0]["value"] as? String ?: ""), "value" to (safeCells[1]["value"] as? String ?: ""))) }
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutID, this, false)
                binding.setVariable(BindingVariables.viewModel, viewModel)
                addView(binding.root)
            } else {
                // Any count other than two, including one or four, is only logged and the row is
                // dropped.
                Logger.tag(TAG).warn("Row with 3 cell is not supported yet. addEditableReviewTableRow")
            }
        }
    }

    private fun addHeadingSections(headingSections: List<Map<String, Any>>?) {
        headingSections?.forEach { section ->
            when (section["type"]) {
                "EDITABLE_REVIEW_HEADING_SECTION", "REVIEW_HEADING_SECTION" -> addEditableHeadingSection(section)
                else -> Logger.tag(TAG).warn("Do not know this type: ${section["type"]} in addHeadingSection")
            }
        }
    }

    private fun addSummaryRow() {
        addView(LayoutInflater.from(context).inflate(LayoutIds.summaryRowLayout, this, false))
    }

    fun generateView(editableReviewInformation: Map<String, Any>?, onTappedListener: ((url: String) -> Unit)? = null,
                     getViewForLabel: ((label: String) -> View?)? = null) {
        // Clearing first lets the same view be regenerated without duplicating children, and it
        // drops listeners from any earlier call.
        removeAllViews()
        this.onTappedListener = onTappedListener
        this.viewForLabelProvider = getViewForLabel

        // A null map leaves the layout empty; only the two review information types build
        // anything.
        editableReviewInformation?.let {
            when (it["type"]) {
                "EDITABLE_REVIEW_INFORMATION", "REVIEW_INFORMATION" -> addHeadingSections(it["headingSections"]?.let { sections -> JsonUtils.asMapList(sections) })
                else -> {
                    Logger.tag(TAG).warn("Do not know this type: ${it["type"]} in generateView")
                }
            }
        }
    }

    /**
     * Returns null for a null or empty label so callers add no label view; otherwise the tap
     * lambda forwards the tapped string to whatever listener is stored at tap time.
     */
    private fun createHeadingLabelModel(label: String?, editAction: String?): HeadingLabelModel? {
        return if (label.isNullOrEmpty()) {
            null
        } else HeadingLabelModel(label, editAction, { onTapped -> onTappedListener?.invoke(onTapped) })
    }

    /**
     * Treats an empty list like null, logging logMsg as the caller's name and returning null so
     * that callers skip their content.
     */
    private fun validateContent(content: List<Map<String, Any>>?, logMsg: String): List<Map<String, Any>>? {
        if (content.isNullOrEmpty()) {
            Logger.tag(TAG).error("Content can not be null, please check in $logMsg.")
            return null
        }

        return content
    }
}
