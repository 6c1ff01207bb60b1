/*
 * Runs the child-gender question. It watches the current state's selectInput and childName and
 * passes both to applyInput. That method shows an editable option list, or, when the input is
 * read-only, hides the list and turns the title into a sentence naming the child and the chosen
 * gender. The gender LiveData carries the list's visibility.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ChildGenderViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
    OptionViewObservable(claimsViewModel, context) {

    // View visibility of the option list; hidden once the gender is shown read-only
    private val _gender = MutableLiveData<Int>()
    val gender: LiveData<Int> = _gender

    init {
        // Starts visible, so the option list shows until a read-only input hides it.
        _gender.postValue(VISIBLE)
    }

    override fun getPropertiesToObserve(): List<String> {
        return listOf(
            listOptionsId("selectInput"),
            observeMap(
                hashMapOf(
                    "selectInput" to "${viewModel.state?.jsName}.selectInput",
                    "childName" to "${viewModel.state?.jsName}.childName"
                )
            ) {
                applyInput(it)
            }
        )
    }

    private fun applyInput(map: Map<*, *>?) {
        // The title is reset to the plain question on each change; only the read-only branch
        // replaces it with the name-and-gender sentence.
        titleText.update(context, context.getString(StringIds.claims_question_child_gender))
        val selectInputMap = map?.get("selectInput")?.let { JsonUtils.toMap(it) }
        // A null or blank name becomes the not-provided text, so the label still has a name to
        // show.
        val childName = (map?.get("childName") as? String).let {
            if (it.isNullOrBlank())
                return@let context.getString(StringIds.claims_not_provided)
            else
                return@let it
        }

        // View updates run on the main dispatcher, while parsing above runs on the calling thread;
        // nothing happens when selectInputMap is null.
        GlobalScope.launch(Dispatchers.Main) {
            if (selectInputMap != null) {
                val readonly = selectInputMap.get("readOnly") as? Boolean
                Logger.tag(TAG).log("CLAIM_CHILD_GENDER result readOnly:$readonly")
                if (readonly == true && !childName.isBlank()) {
                    // The whole map is applied first, so the first selected value can be read as
                    // the gender before the list is hidden.
                    listOptions.update(selectInputMap)
                    val gender = listOptions.selectedValues().get(0)
                    Logger.tag(TAG).log("CLAIM_CHILD_GENDER result gender:$gender")
                    listOptions.update(
                        mutableMapOf(
                            "hidden" to true
                        )
                    )
                    // GONE collapses the option list; the answer then appears only in the title.
                    _gender.postValue(GONE)
                    titleText.setTextIfNotNull(buildGenderLabel(childName, gender))

                } else {
                    // Editable case: each option dispatches its jsName to the view model, and the
                    // second callback argument is ignored.
                    @Suppress("UNCHECKED_CAST")
                    listOptions.bindOptions(selectInputMap as Map<String, Any>) { jsName, _ ->
                        viewModel.dispatchAction(
                            jsName
                        )
                    }
                }
            }
        }
    }

    /**
     * Example: childName "Sam" and gender "Female" give the formatted name sentence, then "
     * Female" in bold, then ".".
     */
    private fun buildGenderLabel(childName: String, gender: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(
            String.format(
                context.getString(StringIds.claims_child_gender_with_name),
                childName
            )
        ).append(
            SpannableString(" $gender"),
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // This is added after the span, whose exclusive end keeps the full stop out of the bold
        // style.
        builder.append(".")
        return builder
    }
}
