package au.gov.welsarix.reviewforms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms.ui.res.databinding.CurrencyQuestionItemBinding;
import app.forms.ui.res.databinding.FormLayoutBinding;
import app.forms.ui.res.databinding.NumberQuestionItemBinding;
import app.forms.ui.res.databinding.SingleChoiceItemBinding;
import app.forms.ui.res.databinding.SingleChoiceListLayoutBinding;
import app.forms.ui.res.databinding.TextQuestionItemBinding;
import app.forms.ui.res.databinding.YesNoQuestionItemBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.HashMap;

/**
 * Maps the review-form layouts whose bindings are built (the form, the single-choice list and its
 * rows, the text, currency, number and yes/no question rows) to their binding classes, by the root
 * tag, as the module's DataBinderMapperImpl does for all eighteen of its layouts; that mapper stays out until its other bindings exist.
 */
public class FormLayoutsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_RFLAYOUTFORM = 1;
    private static final int LAYOUT_RFLAYOUTSINGLECHOICELIST = 2;
    private static final int LAYOUT_RFLISTITEMSINGLECHOICE = 3;
    private static final int LAYOUT_RFLISTITEMTEXTQUESTION = 4;
    private static final int LAYOUT_RFLISTITEMCURRENCYQUESTION = 5;
    private static final int LAYOUT_RFLISTITEMNUMBERQUESTION = 6;
    private static final int LAYOUT_RFLISTITEMYESNOQUESTION = 7;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_layout_form, LAYOUT_RFLAYOUTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_layout_single_choice_list, LAYOUT_RFLAYOUTSINGLECHOICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_list_item_single_choice, LAYOUT_RFLISTITEMSINGLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_list_item_text_question, LAYOUT_RFLISTITEMTEXTQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_list_item_currency_question, LAYOUT_RFLISTITEMCURRENCYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_list_item_number_question, LAYOUT_RFLISTITEMNUMBERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rf_list_item_yes_no_question, LAYOUT_RFLISTITEMYESNOQUESTION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_RFLAYOUTFORM:
                    if ("layout/rf_layout_form_0".equals(tag)) {
                        return new FormLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_layout_form is invalid. Received: " + tag);
                case LAYOUT_RFLAYOUTSINGLECHOICELIST:
                    if ("layout/rf_layout_single_choice_list_0".equals(tag)) {
                        return new SingleChoiceListLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_layout_single_choice_list is invalid. Received: " + tag);
                case LAYOUT_RFLISTITEMSINGLECHOICE:
                    if ("layout/rf_list_item_single_choice_0".equals(tag)) {
                        return new SingleChoiceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_list_item_single_choice is invalid. Received: " + tag);
                case LAYOUT_RFLISTITEMTEXTQUESTION:
                    if ("layout/rf_list_item_text_question_0".equals(tag)) {
                        return new TextQuestionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_list_item_text_question is invalid. Received: " + tag);
                case LAYOUT_RFLISTITEMCURRENCYQUESTION:
                    if ("layout/rf_list_item_currency_question_0".equals(tag)) {
                        return new CurrencyQuestionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_list_item_currency_question is invalid. Received: " + tag);
                case LAYOUT_RFLISTITEMNUMBERQUESTION:
                    if ("layout/rf_list_item_number_question_0".equals(tag)) {
                        return new NumberQuestionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_list_item_number_question is invalid. Received: " + tag);
                case LAYOUT_RFLISTITEMYESNOQUESTION:
                    if ("layout/rf_list_item_yes_no_question_0".equals(tag)) {
                        return new YesNoQuestionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rf_list_item_yes_no_question is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(11);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.descriptionVisible, "descriptionVisible");
            sKeys.put(BR.error, "error");
            sKeys.put(BR.label, "label");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.options, "options");
            sKeys.put(BR.presenter, "presenter");
            sKeys.put(BR.selected, "selected");
            sKeys.put(BR.value, "value");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/rf_layout_form_0", R.layout.rf_layout_form);
            sKeys.put("layout/rf_layout_single_choice_list_0", R.layout.rf_layout_single_choice_list);
            sKeys.put("layout/rf_list_item_single_choice_0", R.layout.rf_list_item_single_choice);
            sKeys.put("layout/rf_list_item_text_question_0", R.layout.rf_list_item_text_question);
            sKeys.put("layout/rf_list_item_currency_question_0", R.layout.rf_list_item_currency_question);
            sKeys.put("layout/rf_list_item_number_question_0", R.layout.rf_list_item_number_question);
            sKeys.put("layout/rf_list_item_yes_no_question_0", R.layout.rf_list_item_yes_no_question);
        }
    }
}
