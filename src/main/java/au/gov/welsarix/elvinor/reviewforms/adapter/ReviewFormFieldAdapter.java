/*
 * Renders a form's fields in a RecyclerView and picks a data-bound layout for each field type. The
 * constructor and updateModel keep only the visible fields from the incoming list and key them by
 * their position in a TreeMap, so list order follows ascending position rather than input order.
 * getItemViewType maps each field's type to one of the TYPE_ constants. onCreateViewHolder
 * inflates the matching layout into a holder, and onBindViewHolder sets the field and the shared
 * presenter on that holder's binding. Both type lookup and binding turn an adapter index into a
 * field by copying the map's values into an array in key order.
 */
package au.gov.welsarix.elvinor.reviewforms.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import common.app.base.binding.BindingVariables;
import common.app.base.binding.LayoutIds;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Adapter to bind DataBinding Views generated from the xml files with the Models,
 * This requires the Model of the ModelView contain a ObservableArrayList of FormFields and a presenter handling click states
 * of the FormField items
 */
public class ReviewFormFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for Logger calls, built from the fully qualified class name.
     */
    private static final String TAG = ReviewFormFieldAdapter.class.getName();
    /**
     * View type ids switched on in onCreateViewHolder. Each must stay distinct, since RecyclerView
     * reuses holders only between items of the same type.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_NUMBER = 4;
    public static final int TYPE_DATE = 5;
    public static final int TYPE_SPINNER = 6;
    public static final int TYPE_SEGMENTED_CHOICE = 7;
    public static final int TYPE_YES_NO = 8;
    public static final int TYPE_CURRENCY = 9;
    public static final int TYPE_LABEL = 10;
    public static final int TYPE_TEXT_ACTION = 11;
    public static final int TYPE_TEXT_AREA = 12;
    public static final int TYPE_HYPERLINK = 13;
    public static final int TYPE_SUGGESTION = 14;

    /**
     * Set as the presenter variable on the binding of every field type except labels.
     */
    public FormPresenter presenter;
    /**
     * Visible fields keyed by FormField position. Iteration is ascending by key, which gives the
     * adapter order. Fields that share a position collapse to one entry, so the count can be lower
     * than the number of visible fields.
     */
    public SortedMap<Integer, FormField> uniqueOrderedFields;

    /**
     * Converts a position key to its adapter index by counting the smaller keys. With keys 2, 5
     * and 9, headMap(9) has size 2, so position 9 is index 2. A position missing from the map
     * yields the index it would be inserted at.
     */
    private int getPositionInMap(int originalPosition){
       return uniqueOrderedFields.headMap(originalPosition).size();
    }

    /**
     * Builds a fresh map from only the fields visible at call time. On a duplicate position, put
     * replaces the earlier entry, so the later field in the list wins: fields A and B both at
     * position 3 leave only B.
     */
    private SortedMap<Integer, FormField> getSortedFieldsMap(ObservableArrayList<FormField> formFields) {
        SortedMap<Integer, FormField> formFieldSortedMap = new TreeMap<>();
        for (int i=0; i <formFields.size(); i++){
            FormField formField = formFields.get(i);
            if (formField.isVisible()) {
                formFieldSortedMap.put(formField.getPosition(),formField);
            }
        }
       return formFieldSortedMap;
    }


    /**
     * Stores the presenter and builds the ordered map from the given list. Later changes to that
     * list are not reflected until updateModel is called with it.
     */
    public ReviewFormFieldAdapter(ObservableArrayList<FormField> residentialFormFields, FormPresenter presenter) {
        this.presenter = presenter;
        if(uniqueOrderedFields != null){
            uniqueOrderedFields.clear();
        }
        this.uniqueOrderedFields = getSortedFieldsMap(residentialFormFields);
    }


    /**
     * this sets the default behaviour for DONE keyboard
     */
    private void setDefaultDoneKeyboard(FormField field){
        //enabled and visible fields show the DONE keyboard by default
        if (field.isEnabled() && (field.isVisible())){
            // Only fields that are both enabled and visible get the flag set to true. Other fields
            // keep whatever value they already had, since this never sets it to false.
            Logger.tag(TAG).log("setting DONE keyboard for:"+field.getLabel());
            field.setShowDoneKeyboard(true);
        }
    }

    /**
     * Counts map entries, which means visible fields with distinct positions, not the length of
     * the list passed in.
     */
    @Override
    public int getItemCount() {
        return uniqueOrderedFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Copies the values into an array in ascending key order so that position can be used as
        // an index. The copy runs on every call, so its cost grows with the number of fields.
        FormField[] outValues = new FormField[uniqueOrderedFields.size()];
        outValues = uniqueOrderedFields.values().toArray(outValues);
        FormField field = outValues[position];
        // Segmented fields are checked before the switch because their layout depends on their
        // options as well as their type.
        if (field.getType().equals(FormField.FormFieldType.SEGMENTED)) {
            //a segmented field with two options starting with yes/no is rendered as a yes/no field
            if (field.getOptions() != null
                    && field.getOptions().size() == 2
                    && (field.getOptions().get(0).equalsIgnoreCase("yes") || field.getOptions().get(0).equalsIgnoreCase("no"))) {
                // Example: options [No, Yes] give TYPE_YES_NO, while [Yes, No, Maybe] or [Agree,
                // Disagree] give TYPE_SEGMENTED_CHOICE. A null options list also gives segmented
                // choice. Only the first option is compared, ignoring case.
                return TYPE_YES_NO;
            } else {
                return TYPE_SEGMENTED_CHOICE;
            }
        } else {
            // Each remaining type maps one to one to a view type. A type not listed here throws,
            // so adding a FormFieldType needs a case here and a matching layout case in
            // onCreateViewHolder.
            switch (field.getType()) {
                case CURRENCY:
                    return TYPE_CURRENCY;
                case NUMBER:
                    return TYPE_NUMBER;
                case TEXT:
                    return TYPE_TEXT;
                case DATE:
                    return TYPE_DATE;
                case SELECT:
                    return TYPE_SPINNER;
                case LABEL:
                    return TYPE_LABEL;
                case TEXTACTION:
                    return TYPE_TEXT_ACTION;
                case TEXTAREA:
                    return TYPE_TEXT_AREA;
                case HYPERLINK:
                    return TYPE_HYPERLINK;
                case SUGGESTION:
                    return TYPE_SUGGESTION;
                default:
                    throw new UnsupportedOperationException("Form Field Type "+ field.getType() + " not supported");
            }
        }
    }

    /**
     * Replaces the whole field set and triggers a full rebind through notifyDataSetChanged, so no
     * per-item animations run. The old map is cleared before the new one is assigned, so any other
     * code still holding that map reference sees it empty.
     */
    public void updateModel(ObservableArrayList<FormField> residentialFormFields) {
        if(uniqueOrderedFields != null){
            uniqueOrderedFields.clear();
        }
        this.uniqueOrderedFields = getSortedFieldsMap(residentialFormFields);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same index lookup as getItemViewType. Both must read the same map, so the map
        // must not change between the two calls without a notify.
        FormField[] outValues = new FormField[uniqueOrderedFields.size()];
        outValues = uniqueOrderedFields.values().toArray(outValues);
        FormField formField = outValues[position];
        // The map holds only fields that were visible when it was built, but visibility is read
        // again here. A field hidden since then is bound as a GONE view rather than removed, and
        // it still counts in getItemCount.
        if (!formField.isVisible()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Stays null for header and footer holders, which match no branch below, so nothing is
            // set or executed for them.
            ViewDataBinding viewDataBinding = null;
            // Each branch matches one distinct holder class and sets the field variable. Every
            // branch except the label also sets the presenter.
            if (holder instanceof TextInputViewHolder) {
                viewDataBinding = ((TextInputViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
                // Text, text area, number and currency fields get the DONE keyboard flag. It is
                // set after the binding variables and before executePendingBindings applies them.
                setDefaultDoneKeyboard(formField);
            } else if (holder instanceof ClickableTextViewHolder) {
                viewDataBinding = ((ClickableTextViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof TextAreaViewHolder) {
                viewDataBinding = ((TextAreaViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
                setDefaultDoneKeyboard(formField);
            }  else if (holder instanceof HyperLinkViewHolder) {
                viewDataBinding = ((HyperLinkViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof SuggestionViewHolder) {
                viewDataBinding = ((SuggestionViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof NumberInputViewHolder) {
                viewDataBinding = ((NumberInputViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
                setDefaultDoneKeyboard(formField);
            } else if (holder instanceof CurrencyInputViewHolder) {
                viewDataBinding = ((CurrencyInputViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
                setDefaultDoneKeyboard(formField);
            } else if (holder instanceof YesNoViewHolder) {
                viewDataBinding = ((YesNoViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof DatePickerViewHolder) {
                viewDataBinding = ((DatePickerViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof SpinnerViewHolder) {
                viewDataBinding = ((SpinnerViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof SegmentedOptionViewHolder) {
                viewDataBinding = ((SegmentedOptionViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
                viewDataBinding.setVariable(BindingVariables.presenter, presenter);
            } else if (holder instanceof LabelViewHolder) {
                // Labels receive no presenter, so the presenter variable on their binding is never
                // set.
                viewDataBinding = ((LabelViewHolder) holder).getViewDataBinding();
                viewDataBinding.setVariable(BindingVariables.field, formField);
            }
            // Applies the bindings immediately, so a recycled view shows the new field's values on
            // this frame instead of the previous field's.
            if (viewDataBinding != null) viewDataBinding.executePendingBindings();
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent, as RecyclerView
     * requires. The binding is wrapped in the holder class that onBindViewHolder checks for.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        //create the viewHolder -> based on the itemType
        ViewDataBinding viewDataBinding = null;
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (itemType) {
            case TYPE_HEADER:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.header, viewGroup, false);
                return new HeaderViewHolder(viewDataBinding);
            case TYPE_FOOTER:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.footer, viewGroup, false);
                return new FooterViewHolder(viewDataBinding);
            case TYPE_TEXT:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.textInput, viewGroup, false);
                return new TextInputViewHolder(viewDataBinding);
            case TYPE_NUMBER:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.numberInput, viewGroup, false);
                return new NumberInputViewHolder(viewDataBinding);
            case TYPE_CURRENCY:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.currencyInput, viewGroup, false);
                return new CurrencyInputViewHolder(viewDataBinding);
            case TYPE_DATE:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.datePicker, viewGroup, false);
                return new DatePickerViewHolder(viewDataBinding);
            case TYPE_SPINNER:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.spinner, viewGroup, false);
                return new SpinnerViewHolder(viewDataBinding);
            case TYPE_SEGMENTED_CHOICE:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.segmentedOption, viewGroup, false);
                return new SegmentedOptionViewHolder(viewDataBinding);
            case TYPE_YES_NO:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.yesNo, viewGroup, false);
                return new YesNoViewHolder(viewDataBinding);
            case TYPE_LABEL:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.label, viewGroup, false);
                return new LabelViewHolder(viewDataBinding);
            case TYPE_SUGGESTION:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.suggestion, viewGroup, false);
                return new SuggestionViewHolder(viewDataBinding);
            case TYPE_TEXT_ACTION:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.clickableText, viewGroup, false);
                return new ClickableTextViewHolder(viewDataBinding);
            case TYPE_TEXT_AREA:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.textArea, viewGroup, false);
                return new TextAreaViewHolder(viewDataBinding);
            case TYPE_HYPERLINK:
                viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.hyperlink, viewGroup, false);
                return new HyperLinkViewHolder(viewDataBinding);
        }
        // Reached only for an item type with no case above, matching the default branch of
        // getItemViewType.
        throw new UnsupportedOperationException("Form field not supported: " + itemType);
    }

    /**
     * All ViewHolders will automatically get passed their dataBinding root in the constructor
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can set variables on the existing binding instead of inflating
         * again. The holder is a static nested class, so it keeps no reference to the adapter.
         */
        private final ViewDataBinding viewDataBinding;

        public HeaderViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_FOOTER, shaped like the header. onBindViewHolder has no branch for it, so
     * binding only sets its visibility.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public FooterViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_TEXT. Its bind also sets the DONE keyboard flag.
     */
    public static class TextInputViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public TextInputViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_TEXT_ACTION, bound with both field and presenter.
     */
    public static class ClickableTextViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public ClickableTextViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_TEXT_AREA. Like text input, its bind sets the DONE keyboard flag.
     */
    public static class TextAreaViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public TextAreaViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_HYPERLINK, bound with both field and presenter.
     */
    public static class HyperLinkViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public HyperLinkViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_SUGGESTION, bound with both field and presenter.
     */
    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SuggestionViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_LABEL, the only field holder bound without the presenter.
     */
    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public LabelViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_NUMBER. Its bind sets the DONE keyboard flag.
     */
    public static class NumberInputViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public NumberInputViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_CURRENCY. Its bind sets the DONE keyboard flag.
     */
    public static class CurrencyInputViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public CurrencyInputViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_DATE, bound with both field and presenter.
     */
    public static class DatePickerViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public DatePickerViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_SPINNER, which getItemViewType picks for SELECT fields.
     */
    public static class SpinnerViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SpinnerViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_YES_NO, used for two-option segmented fields whose first option is yes or
     * no.
     */
    public static class YesNoViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public YesNoViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Holder for TYPE_SEGMENTED_CHOICE, used for every other segmented field.
     */
    public static class SegmentedOptionViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SegmentedOptionViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

}
