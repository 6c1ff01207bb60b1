/*
 * Shows a form as a RecyclerView list by keeping the visible FormField objects in a TreeMap keyed
 * by each field's own position, so a field's adapter index is its rank among those keys.
 * getItemViewType maps each field's type to a view-type code, onCreateViewHolder inflates the
 * matching data-binding layout into one of the nested holders, and onBindViewHolder hands the
 * field and the FormPresenter to that binding. updateModel merges a fresh field list into the map
 * in place, sends insert and remove notices, and recomputes which row is the last text-style
 * input, so rows at or after it are told to show a done key.
 */
package au.gov.welsarix.elvinor.ccr.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import java.util.SortedMap;
import java.util.TreeMap;

public class FormFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = FormFieldAdapter.class.getName();

    /**
     * View-type codes used by getItemViewType and switched on in onCreateViewHolder; each code
     * maps to one layout and one holder class, so a new field type needs a case in both methods.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_NUMBER = 4;
    public static final int TYPE_DATE= 5;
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
     * Set on every row binding as its presenter variable, except on label rows.
     */
    public FormPresenter presenter;
    /**
     * Counts visible fields during the last pass over a list; findLastTextField reads it before it
     * is incremented, so it also serves as the zero-based index of the field being scanned.
     */
    public int visibleFieldCount = 0;
    public SortedMap<Integer, FormField> uniqueOrderedFields; // Map that cannot contain duplicates (list could)
    public int positionOfLastTextField = -1; // default value indicating list has 0 text fields


    /**
     * Only visible fields are kept. Two visible fields with the same position share one key, so
     * the later one replaces the earlier in the map while visibleFieldCount still counts both; for
     * example, two visible fields at position 3 give a map size of 1 and a count of 2.
     */
    public FormFieldAdapter(ObservableArrayList<FormField> fields, final FormPresenter presenter){
        this.presenter = presenter;
        uniqueOrderedFields = new TreeMap<>();
        for (int i = 0; i < fields.size(); i++ ) {
            FormField field = fields.get(i);
            if (field.isVisible()){
                uniqueOrderedFields.put(field.getPosition(), field);
                // Must run before the increment below, so the field's index among visible fields
                // is recorded rather than the count after it.
                findLastTextField(i, field);
                visibleFieldCount++;
            }
        }
    }

    /**
     * Stores the current visibleFieldCount in positionOfLastTextField when the field's type name,
     * trimmed and upper-cased, is TEXT, NUMBER, CURRENCY or TEXTACTION; other types, TEXTAREA
     * included, leave it unchanged. Fields are scanned in order, so the value left at the end is
     * the index of the last such field; for visible fields TEXT, LABEL, NUMBER, LABEL it ends at
     * 2.
     */
    private void findLastTextField(int index, FormField field) {
        switch(field.getType().name().trim().toUpperCase()){
            case "TEXT":
            case "NUMBER":
            case "CURRENCY":
            case "TEXTACTION":
                positionOfLastTextField = visibleFieldCount;
                break;
            default:
               break;
        }
    }

    /**
     * Converts a map key to an adapter index by counting the keys strictly below it; with keys {1,
     * 4, 7}, key 7 gives 2. The key itself is excluded, so the result is the same whether or not
     * that key is in the map.
     */
    private int getPositionInMap(int position) {
        return uniqueOrderedFields.headMap(position).size();
    }

    @Override
    public int getItemCount() {
        // Counts map entries, so fields that share a position appear once.
        return uniqueOrderedFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are the map values in ascending key order; position here is an adapter index, not a
        // field position, so the field is looked up by rank in an array built fresh on each call.
        FormField field = uniqueOrderedFields.values().toArray(new FormField[uniqueOrderedFields.size()])[position];
        // A segmented field shows as a yes/no control only when it has exactly two options and the
        // first is yes or no, ignoring case; the second option is not checked, so [No, Maybe] also
        // gives TYPE_YES_NO. Any other segmented field, one with null options included, becomes a
        // generic segmented choice.
        if (field.getType().equals(FormField.FormFieldType.SEGMENTED)){
            if (field.getOptions() != null
                && field.getOptions().size() == 2
                && (field.getOptions().get(0).equalsIgnoreCase("yes") || field.getOptions().get(0).equalsIgnoreCase("no"))) {
                return TYPE_YES_NO;
            }
            return TYPE_SEGMENTED_CHOICE;
        }

        switch(field.getType()){
            case NUMBER:            return TYPE_NUMBER;
            case TEXT:              return TYPE_TEXT;
            case TEXTACTION:        return TYPE_TEXT_ACTION;
            case TEXTAREA:          return TYPE_TEXT_AREA;
            case CURRENCY:          return TYPE_CURRENCY;
            case DATE:              return TYPE_DATE;
            case SUGGESTION:        return TYPE_SUGGESTION;
            case HYPERLINK:         return TYPE_HYPERLINK;

            case SELECT:            return TYPE_SPINNER;
            case LABEL:             return TYPE_LABEL;
        }
        // Reached for any type without a case above, so an unmapped FormFieldType fails when the
        // list lays out that row.
        throw new UnsupportedOperationException("Form Field Type " + field.getType() + " not supported");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FormField field = uniqueOrderedFields.values().toArray(new FormField[uniqueOrderedFields.size()])[position];
        ViewDataBinding binding = null;
        // A field object's visibility can change after it is stored, so a hidden one is collapsed
        // to GONE and gets no bindings.
        if (!field.isVisible()){
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Rows before positionOfLastTextField get no done key and the rest get one; with TEXT,
            // LABEL, NUMBER, LABEL the value is 2, so rows 0 and 1 get false and rows 2 and 3 get
            // true. With no text-style fields the value is -1, so every row gets true.
            if (position < positionOfLastTextField) {
                field.setShowDoneKeyboard(false);
            } else {
                field.setShowDoneKeyboard(true);
            }
            // Each branch only picks the holder's binding and sets the field as model and the
            // shared presenter, so the order of the checks does not matter. Label rows get no
            // presenter, and header or footer holders match no branch, which leaves binding null.
            if (holder instanceof TextInputViewHolder){
                binding = ((TextInputViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof ClickableTextViewHolder) {
                binding = ((ClickableTextViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof TextAreaViewHolder) {
                binding = ((TextAreaViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof HyperLinkViewHolder) {
                binding = ((HyperLinkViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof SuggestionViewHolder) {
                binding = ((SuggestionViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof NumberInputViewHolder){
                binding = ((NumberInputViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof CurrencyInputViewHolder){
                binding = ((CurrencyInputViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof YesNoViewHolder){
                binding = ((YesNoViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof DatePickerViewHolder){
                binding = ((DatePickerViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof SpinnerViewHolder){
                binding = ((SpinnerViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof SegmentedOptionViewHolder){
                binding = ((SegmentedOptionViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
                binding.setVariable(BR.presenter, presenter);
            } else if (holder instanceof LabelViewHolder){
                binding = ((LabelViewHolder) holder).getViewDataBinding();
                binding.setVariable(BR.model, field);
            }
        }
        // Applies the new variables now rather than on the next frame, so a recycled row is laid
        // out with the new field instead of the previous one; it is skipped when no branch
        // matched.
        if(binding != null) {
            //run rebuild as required
            binding.executePendingBindings();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToParent false because RecyclerView attaches the row
        // itself; the holder keeps the binding so onBindViewHolder can set its variables.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = null;
        switch(viewType) {
            case TYPE_HEADER:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_view_form_header, parent, false);
                return new HeaderViewHolder(binding);
            case TYPE_FOOTER:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_view_form_footer, parent, false);
                return new FooterViewHolder(binding);
            case TYPE_TEXT:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_text_question, parent, false);
                return new TextInputViewHolder(binding);
            case TYPE_NUMBER:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_number_question, parent, false);
                return new NumberInputViewHolder(binding);
            case TYPE_CURRENCY:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_currency_question, parent, false);
                return new CurrencyInputViewHolder(binding);
            case TYPE_DATE:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_date_question, parent, false);
                return new DatePickerViewHolder(binding);
            case TYPE_SPINNER:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_spinner_question, parent, false);
                return new SpinnerViewHolder(binding);
            case TYPE_SEGMENTED_CHOICE:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_segmented_question, parent, false);
                return new SegmentedOptionViewHolder(binding);
            case TYPE_YES_NO:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_yes_no_question, parent, false);
                return new YesNoViewHolder(binding);
            case TYPE_LABEL:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_label, parent, false);
                return new LabelViewHolder(binding);
            case TYPE_TEXT_ACTION:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_clickable_text_question, parent, false);
                return new ClickableTextViewHolder(binding);
            case TYPE_TEXT_AREA:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_textarea_question, parent, false);
                return new TextAreaViewHolder(binding);
            case TYPE_HYPERLINK:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_hyperlink, parent, false);
                return new HyperLinkViewHolder(binding);
            case TYPE_SUGGESTION:
                binding = DataBindingUtil.inflate(inflater, R.layout.ccr_list_item_addr_suggestion, parent, false);
                return new SuggestionViewHolder(binding);
        }
        // Any code without a case above ends here, including a code that getItemViewType returns
        // but that has no layout here.
        throw new UnsupportedOperationException("Form field not supported: " + viewType);
    }


    /**
     * Merges a new list into the existing map instead of replacing it, so only rows that appear or
     * disappear are notified. Each field falls into one of four cases: visible and already keyed,
     * updated in place; visible and new, inserted; hidden but keyed, removed; hidden and absent,
     * ignored.
     */
    public void updateModel(ObservableArrayList<FormField> fields) {
        // Recounted from zero, and positionOfLastTextField restarts at -1.
        visibleFieldCount = 0;
        positionOfLastTextField = -1;
        for (int i = 0; i < fields.size(); i ++ ){
            FormField field = fields.get(i);
            if (field.isVisible() && uniqueOrderedFields.containsKey(field.getPosition())){
                FormField currentField = uniqueOrderedFields.get(field.getPosition());
                // The stored object stays in the map and is given the incoming field's data
                // through its own updateModel; no change notice is sent for this row.
                currentField.updateModel(field);
            } else if (field.isVisible() && !uniqueOrderedFields.containsKey(field.getPosition())){
                uniqueOrderedFields.put(field.getPosition(), field);
                // The index is computed after the put by counting the keys below the new one;
                // inserting key 5 into {1, 4, 7} notifies index 2.
                notifyItemInserted(getPositionInMap(field.getPosition()));
            } else if(!field.isVisible() && uniqueOrderedFields.containsKey(field.getPosition())) {
                // Removing key 4 from {1, 4, 7} notifies index 1.
                int oldPosition = getPositionInMap(field.getPosition());
                uniqueOrderedFields.remove(field.getPosition());
                notifyItemRemoved(oldPosition);
            }
            // Runs for every visible field, whichever case applied above, so both values are
            // recomputed from the whole new list.
            if (field.isVisible()) {
                findLastTextField(i, field);
                visibleFieldCount++;
            }
        }
    }

    //----------------------------------------
    //        Custom ViewHolders
    //----------------------------------------

    public static class TextInputViewHolder extends  RecyclerView.ViewHolder {
        /**
         * Holds the binding inflated in onCreateViewHolder, whose root view becomes this holder's
         * itemView; every nested holder below follows the same pattern.
         */
        private final ViewDataBinding viewDataBinding;

        public TextInputViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class ClickableTextViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public ClickableTextViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class TextAreaViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public TextAreaViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class HyperLinkViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public HyperLinkViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class SuggestionViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SuggestionViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Label rows are bound with the field only, without a presenter.
     */
    public static class LabelViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public LabelViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class NumberInputViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public NumberInputViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class CurrencyInputViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public CurrencyInputViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class DatePickerViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public DatePickerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class SpinnerViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SpinnerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * Created when getItemViewType picks TYPE_YES_NO and bound the same way as
     * SegmentedOptionViewHolder.
     */
    public static class YesNoViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public YesNoViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class SegmentedOptionViewHolder extends  RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public SegmentedOptionViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public HeaderViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public FooterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            viewDataBinding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

}
