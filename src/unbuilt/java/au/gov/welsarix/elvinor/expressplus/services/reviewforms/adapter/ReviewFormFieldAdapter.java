/*
 * Turns a list of form fields into RecyclerView rows, one layout per kind of field. Only fields
 * visible at build time are kept, in a TreeMap keyed by each field's position, so row i is the
 * field with the i-th smallest position. getItemViewType maps that field's type to a view-type id.
 * onCreateViewHolder inflates the matching layout into a holder class of its own. onBindViewHolder
 * uses that holder class to decide what to bind: the field, usually the presenter, and for
 * editable text, number and currency rows a done-keyboard flag. updateModel rebuilds the map and
 * redraws every row.
 */
package au.gov.welsarix.elvinor.expressplus.services.reviewforms.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.SortedMap;
import java.util.TreeMap;

public class ReviewFormFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Tag for the log lines written by setDefaultDoneKeyboard.
     */
    private static final String TAG = ReviewFormFieldAdapter.class.getName();
    /**
     * These view-type ids are the keys shared by getItemViewType and onCreateViewHolder. Each
     * value must stay distinct and appear in both places, or a row's type has no layout to
     * inflate.
     */
    static final int TYPE_HEADER = 1;
    static final int TYPE_FOOTER = 2;
    static final int TYPE_TEXT = 3;
    static final int TYPE_NUMBER = 4;
    static final int TYPE_DATE = 5;
    static final int TYPE_SPINNER = 6;
    static final int TYPE_SEGMENTED_CHOICE = 7;
    static final int TYPE_YES_NO = 8;
    static final int TYPE_CURRENCY = 9;
    static final int TYPE_LABEL = 10;
    static final int TYPE_TEXT_ACTION = 11;
    static final int TYPE_TEXT_AREA = 12;
    static final int TYPE_HYPERLINK = 13;
    static final int TYPE_SUGGESTION = 14;

    // Generated binding ids of the layout variables
    private static final int BINDING_FORM_FIELD = 307;
    private static final int BINDING_FORM_PRESENTER = 379;

    /**
     * The map holds visible fields only, in ascending position order. Fields that share a position
     * collapse to one entry, so getItemCount can be lower than the number of visible fields.
     */
    SortedMap<Integer, FormField> uniqueOrderedFields;
    /**
     * This presenter is bound into every field row except label rows.
     */
    FormPresenter presenter;


    /**
     * The map reflects the field list at this moment. Fields hidden now get no row until
     * updateModel is called with the list again.
     */
    public ReviewFormFieldAdapter(ObservableArrayList<FormField> fields, FormPresenter presenter) {
        this.presenter = presenter;
        if(uniqueOrderedFields != null)
            uniqueOrderedFields.clear();
        uniqueOrderedFields = getSortedFieldsMap(fields);
    }

  /**
   * Returns the row index of the field at position i by counting the smaller keys. For keys {2, 5,
   * 9} and i = 9, headMap holds {2, 5}, so the result is row 2. For an i that is not a key, it
   * gives the row the field would take.
   */
  private int getPositionInMap(int i) {
      return uniqueOrderedFields.headMap(i).size();
    }

    /**
     * Builds a fresh TreeMap on each call, so the caller can replace the old map outright.
     */
    private SortedMap<Integer, FormField> getSortedFieldsMap(ObservableArrayList<FormField> fields) {
        TreeMap<Integer, FormField> uimap = new TreeMap<>();

        for (int i = 0; i < fields.size(); i++) {
            FormField field = fields.get(i);
            // Hidden fields are skipped here, so they take no row and do not count toward
            // getItemCount.
            if(field.isVisible()){
                // put overwrites an entry with the same key, so the later field in the list wins.
                // For fields A at position 3, B at 1 and C at 3, the map is {1: B, 3: C} and the
                // adapter shows two rows, B then C.
                uimap.put(field.getPosition(), field);
            }
        }
        return uimap;
    }

    /**
     * Turns on the done-keyboard flag only for fields that are both enabled and visible. A
     * disabled field keeps whatever flag it already had, because nothing here sets the flag back
     * to false. onBindViewHolder calls this before executePendingBindings, so the flag is already
     * set on the field when the binding runs.
     */
    private void setDefaultDoneKeyboard(FormField field) {
        if(field.isEnabled() && field.isVisible()) {
            AppLogger.tag(TAG).log("setting DONE keyboard for:"+field.getLabel());
            field.setShowDoneKeyboard(true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts visible fields with distinct positions, not the size of the list passed in.
        return uniqueOrderedFields.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Copies the map values into an array in key order on every call, so the adapter position
        // indexes the sorted fields directly. onBindViewHolder uses the same lookup, which keeps
        // the view type and the bound field in agreement.
        FormField f = uniqueOrderedFields.values().toArray(new FormField[uniqueOrderedFields.size()])[position];

        // SEGMENTED is handled before the switch, which has no case for it.
        if(f.getType().equals(FormField.FormFieldType.SEGMENTED)) {
            // With exactly two options, only the first one is checked against "yes" or "no",
            // ignoring case. ["Yes", "No"] and ["no", "maybe"] both give TYPE_YES_NO. ["Daily",
            // "Weekly"], three options, or null options fall through to TYPE_SEGMENTED_CHOICE.
            if(f.getOptions() != null && f.getOptions().size() == 2)
            if(f.getOptions().get(0).equalsIgnoreCase("yes") || f.getOptions().get(0).equalsIgnoreCase("no"))
                return TYPE_YES_NO;
            return TYPE_SEGMENTED_CHOICE;
        }
        // Each field type maps to exactly one view type. A type without a case here falls out of
        // the switch to the exception below.
        switch (f.getType()) {
            case TEXT:
                return TYPE_TEXT;
            case NUMBER:
                return TYPE_NUMBER;
            case CURRENCY:
                return TYPE_CURRENCY;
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
        }
        // Adding a new field type needs a case here, a matching case in onCreateViewHolder, and a
        // holder branch in onBindViewHolder.
        throw new UnsupportedOperationException("Form Field Type "+f.getType()+" not supported");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This is the same ordered lookup as in getItemViewType, so the holder passed in was
        // created for this field's type.
        FormField field = uniqueOrderedFields.values().toArray(new FormField[uniqueOrderedFields.size()])[i];
        // A field can be hidden after the map was built. Its row is then still counted but
        // collapsed to GONE instead of removed.
        if(!field.isVisible()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Holders are recycled, so a row collapsed earlier for a hidden field must be made visible
        // again here.
        holder.itemView.setVisibility(View.VISIBLE);
        // The binding stays null for header and footer holders, since no branch below handles
        // them. Those holders get nothing bound and no flush.
        ViewDataBinding viewDataBinding = null;
        // The branches are chosen by holder class, not by view type. Each class created in
        // onCreateViewHolder needs its own branch, or its row is left unbound.
        if (holder instanceof TextInputViewHolder) {
            viewDataBinding = ((TextInputViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
            // Text, text-area, number and currency rows also get the done-keyboard flag. The other
            // row kinds do not.
            setDefaultDoneKeyboard(field);
        } else if(holder instanceof ClickableTextViewHolder){
            viewDataBinding = ((ClickableTextViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }else if(holder instanceof TextAreaViewHolder){
            viewDataBinding = ((TextAreaViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
            setDefaultDoneKeyboard(field);
        }
        else if(holder instanceof HyperLinkViewHolder){
            viewDataBinding = ((HyperLinkViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }else  if (holder instanceof SuggestionViewHolder){
            viewDataBinding = ((SuggestionViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }
        else if (holder instanceof NumberInputViewHolder) {
            viewDataBinding = ((NumberInputViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
            setDefaultDoneKeyboard(field);
        }
        else if (holder instanceof CurrencyInputViewHolder) {
            viewDataBinding = ((CurrencyInputViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
            setDefaultDoneKeyboard(field);
        }
        else if (holder instanceof YesNoViewHolder) {
            viewDataBinding = ((YesNoViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }
        else if (holder instanceof DatePickerViewHolder) {
            viewDataBinding = ((DatePickerViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }
        else if (holder instanceof SpinnerViewHolder) {
            viewDataBinding = ((SpinnerViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }
        else if (holder instanceof SegmentedOptionViewHolder) {
            viewDataBinding = ((SegmentedOptionViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
            viewDataBinding.setVariable(BINDING_FORM_PRESENTER, presenter);
        }
        else if (holder instanceof LabelViewHolder) {
            viewDataBinding = ((LabelViewHolder) holder).getViewDataBinding();
            viewDataBinding.setVariable(BINDING_FORM_FIELD, field);
        }

        // Runs the bindings now, so a recycled row never shows the previous field's values for a
        // frame.
        if(viewDataBinding != null)
          viewDataBinding.executePendingBindings();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates the layout for one view type without attaching it to the parent,
        // since RecyclerView attaches rows itself. The case then wraps the binding in that type's
        // holder class.
        ViewDataBinding binding;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Header and footer layouts can be inflated here, but getItemViewType in this adapter
            // does not return their ids.
            case TYPE_HEADER:
                 binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_view_form_header, parent, false);
                return new HeaderViewHolder(binding);
            case TYPE_TEXT:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_text_question, parent, false);
                return new TextInputViewHolder(binding);
            case TYPE_NUMBER:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_number_question, parent, false);
                return new NumberInputViewHolder(binding);
            case TYPE_CURRENCY:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_currency_question, parent, false);
                return new CurrencyInputViewHolder(binding);
            case TYPE_YES_NO:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_yes_no_question, parent, false);
                return new YesNoViewHolder(binding);
            case TYPE_DATE:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_date_question, parent, false);
                return new DatePickerViewHolder(binding);
            case TYPE_SEGMENTED_CHOICE:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_segmented_question, parent, false);
                return new SegmentedOptionViewHolder(binding);
            case TYPE_SPINNER:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_spinner_question, parent, false);
                return new SpinnerViewHolder(binding);
            case TYPE_LABEL:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_label, parent, false);
                return new LabelViewHolder(binding);
            case TYPE_TEXT_ACTION:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_clickable_text_question, parent, false);
                return new ClickableTextViewHolder(binding);
            case TYPE_TEXT_AREA:
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_textarea_question, parent, false);
            return new TextAreaViewHolder(binding);
            case TYPE_HYPERLINK:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_hyperlink, parent, false);
                return new HyperLinkViewHolder(binding);
            case TYPE_SUGGESTION:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_list_item_addr_suggestion, parent, false);
                return new SuggestionViewHolder(binding);
            case TYPE_FOOTER:
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.rf_view_form_footer, parent, false);
                return new FooterViewHolder(binding);
        }

        // Reached for any view-type id with no case above.
        throw new UnsupportedOperationException("Form field not supported: "+ viewType);
    }

    /**
     * Replaces the row map from the given list, applying the same visibility filter and position
     * ordering as the constructor. Rows can be added, removed or reordered, so the whole list is
     * redrawn through notifyDataSetChanged.
     */
    public void updateModel(ObservableArrayList<FormField> fields) {
        if(uniqueOrderedFields != null)
            uniqueOrderedFields.clear();
        uniqueOrderedFields = getSortedFieldsMap(fields);
        notifyDataSetChanged();
    }

    /**
     * Holder for the header layout. onBindViewHolder binds nothing to it.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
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
     * Holder for the footer layout. Like the header, it has no branch in onBindViewHolder.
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
     * Holder for TYPE_TEXT rows. Its class is what makes onBindViewHolder set the done keyboard
     * for the field.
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
     * Holder for TYPE_TEXT_ACTION rows. It is bound with the field and presenter but gets no
     * done-keyboard flag.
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
     * Holder for TYPE_TEXT_AREA rows. It is bound with the field and presenter and sets the
     * done-keyboard flag.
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
     * Holder for TYPE_HYPERLINK rows. It is bound with the field and presenter.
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
     * Holder for TYPE_SUGGESTION rows. It is bound with the field and presenter.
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
     * Holder for TYPE_LABEL rows. It is the only field row bound without the presenter.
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
     * Holder for TYPE_NUMBER rows. It is bound with the field and presenter and sets the
     * done-keyboard flag.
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
     * Holder for TYPE_CURRENCY rows. It is bound with the field and presenter and sets the
     * done-keyboard flag.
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
     * Holder for TYPE_DATE rows. It is bound with the field and presenter.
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
     * Holder for TYPE_SEGMENTED_CHOICE rows, which are segmented fields that do not qualify as
     * yes/no.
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

    /**
     * Holder for TYPE_SPINNER rows, which come from SELECT fields.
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
     * Holder for TYPE_YES_NO rows, which are segmented fields whose two options start with yes or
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
}
