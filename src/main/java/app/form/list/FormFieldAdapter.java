/*
 * Presents a form's fields as RecyclerView rows, one row per visible field, ordered by each
 * field's position key instead of its index in the model list. The constructor and updateModel
 * fill the sorted map fieldsByPosition, and each adapter position is the rank of a key in that
 * map, so getItemViewType and onBindViewHolder both index a copy of its values. getItemViewType
 * picks a view type from the field type, onCreateViewHolder inflates the matching layout into a
 * holder, and onBindViewHolder pushes the field and listener into that holder's binding. Both
 * filling passes also find the last text-entry field, where the keyboard action switches from Next
 * to Done.
 */
package app.form.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.SortedMap;
import java.util.TreeMap;

public class FormFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the keyboard choice messages written in onBindViewHolder.
     */
    public static final String TAG = "a8.g";
    /**
     * Visible fields keyed by their position value; the sorted key order defines adapter
     * positions, so the row at adapter position n is the field with the n-th smallest key.
     */
    public SortedMap<Integer, FormField> fieldsByPosition;
    /**
     * Index among visible fields of the last text-entry field found in the latest filling pass, or
     * -1 when there is none; rows before it get a Next keyboard action, the rest Done.
     */
    public int nextKeyboardBound = -1;
    /**
     * Number of visible fields counted so far in the current filling pass; updateKeyboardBound
     * reads it before it is incremented, so it acts as the current field's index among visible
     * fields.
     */
    public int visibleCount = 0;

    /**
     * Listener set on the binding of every bound row type except labels.
     */
    public FormFieldListener actions;

    /**
     * Only fields whose visibility flag is set enter the map, so hidden fields get no row. Two
     * visible fields with the same position key leave only the later one in the map, while both
     * still count toward visibleCount.
     */
    public FormFieldAdapter(ObservableArrayList<FormField> model, FormFieldListener actions) {
        this.actions = actions;
        fieldsByPosition = new TreeMap<Integer, FormField>();
        for (int i = 0; i < model.size(); i++) {
            FormField field = model.get(i);
            if (field.isVisible()) {
                fieldsByPosition.put(field.getPosition(), field);
                updateKeyboardBound(i, field);
                visibleCount++;
            }
        }
    }

    /**
     * Records the current visibleCount for fields that take typed input, matched by enum name
     * after trimming and upper-casing; other types leave the bound unchanged. Called once per
     * visible field in order, it ends at the last such field: for visible fields TEXT, DATE,
     * NUMBER, LABEL it is set to 0, then 2, and stays 2.
     */
    public final void updateKeyboardBound(int i, FormField field) {
        switch (field.getType().name().trim().toUpperCase()) {
            case "TEXT":
            case "TEXTACTION":
            case "NUMBER":
            case "CURRENCY":
                nextKeyboardBound = visibleCount;
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {

        // Counts only the fields in the map, so hidden fields add no rows.
        return fieldsByPosition.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Copies the map's values in key order so the adapter position can index them directly;
        // this makes a full copy on each call.
        FormField[] fields = fieldsByPosition.values().toArray(new FormField[fieldsByPosition.size()]);

        FormField field = fields[position];

        // A segmented field becomes a yes/no row (8) only when it has exactly two options and the
        // first is yes or no, ignoring case; null options, any other count or another first option
        // give the general segmented row (7). Options [No, Maybe] give 8, since only the first
        // option is checked.
        if (field.getType().equals(FormField.FormFieldType.SEGMENTED)) {
            if (field.getOptions() == null || field.getOptions().size() != 2 ||
                    !(field.getOptions().get(0).equalsIgnoreCase("yes") ||
                            field.getOptions().get(0).equalsIgnoreCase("no"))) {
                return 7;
            } else {
                return 8;
            }

        } else {
            // Each remaining field type maps to one view type that onCreateViewHolder turns into a
            // holder; this method returns neither 1 nor 2, and any type without a case here
            // throws.
            switch (field.getType()) {
                case TEXT:
                    return 3;

                case TEXTACTION:
                    return 11;

                case TEXTAREA:
                    return 12;

                case NUMBER:
                    return 4;

                case CURRENCY:
                    return 9;

                case DATE:
                    return 5;

                case SELECT:
                    return 6;

                case LABEL:
                    return 10;

                case HYPERLINK:
                    return 13;

                case SUGGESTION:
                    return 14;

                default:
                    throw new UnsupportedOperationException("Form Field Type " + field.getType() + " not supported");
            }
        }
    }

    /**
     * Turns a position key into an adapter position by counting the keys strictly below it: with
     * keys {0, 2, 5}, key 5 gives 2, and key 3, though absent, would also give 2.
     */
    public final int getPositionInMap(int position) {
        return fieldsByPosition.headMap(position).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Same key-ordered copy as in getItemViewType, so both methods see the same field at a
        // given position while the map is unchanged between the calls.
        FormField[] fields = fieldsByPosition.values().toArray(new FormField[fieldsByPosition.size()]);
        FormField field = fields[position];

        // A field still in the map but flagged hidden collapses its row to GONE and is neither
        // bound nor given a keyboard action. The next line restores VISIBLE because a recycled
        // view may still be GONE from a previous field.
        if (!field.isVisible()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        ViewDataBinding binding = null;

        // With a bound of 2, rows 0 and 1 show Next and rows from 2 on show Done; a bound of -1
        // makes every row Done. The flag is set on the field before binding so the layout reads
        // the new value.
        if (position < nextKeyboardBound) {
            Logger.tag(TAG).log("setting NEXT keyboard for:" + field.getLabel());
            field.setShowDoneKeyboard(false);
        } else {
            Logger.tag(TAG).log("setting DONE keyboard for:" + field.getLabel());
            field.setShowDoneKeyboard(true);
        }

        // Binding variable ids: 307 holds the field, 379 the listener
        if (holder instanceof TextHolder) {
            binding = ((TextHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof ClickableTextHolder) {
            binding = ((ClickableTextHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof TextAreaHolder) {
            binding = ((TextAreaHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof HyperlinkHolder) {
            binding = ((HyperlinkHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof SuggestionHolder) {
            binding = ((SuggestionHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof NumberHolder) {
            binding = ((NumberHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof CurrencyHolder) {
            binding = ((CurrencyHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof YesNoHolder) {
            binding = ((YesNoHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof DateHolder) {
            binding = ((DateHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof SpinnerHolder) {
            binding = ((SpinnerHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof SegmentedHolder) {
            binding = ((SegmentedHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
            binding.setVariable(379, actions);
        } else if (holder instanceof LabelHolder) {
            // Label rows get the field but no listener.
            binding = ((LabelHolder) holder).getViewDataBinding();
            binding.setVariable(307, field);
        }

        // Header and footer holders match no branch, so binding stays null and nothing runs.
        // Otherwise executePendingBindings applies the new variables now instead of waiting for
        // the scheduled pass, so a recycled row does not show the previous field's values.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every layout below is inflated with attachToParent false because RecyclerView attaches
        // the row view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // View types 1 and 2 are the form header and footer
        switch (viewType) {
            case 4:
                return new NumberHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_number_question, parent, false));
            case 9:
                return new CurrencyHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_currency_question, parent, false));
            case 5:
                return new DateHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_date_question, parent, false));
            case 7:
                return new SegmentedHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_segmented_question, parent, false));
            case 8:
                return new YesNoHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_yes_no_question, parent, false));
            case 6:
                return new SpinnerHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_spinner_question, parent, false));
            case 3:
                return new TextHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_text_question, parent, false));
            case 11:
                return new ClickableTextHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_clickable_text_question, parent, false));
            case 12:
                return new TextAreaHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_textarea_question, parent, false));
            case 10:
                return new LabelHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_label, parent, false));
            case 13:
                return new HyperlinkHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_hyperlink, parent, false));
            case 14:
                return new SuggestionHolder(DataBindingUtil.inflate(inflater, R.layout.prao_list_item_addr_suggestion, parent, false));
            case 1:
                return new HeaderHolder(DataBindingUtil.inflate(inflater, R.layout.prao_view_form_header, parent, false));
            case 2:
                return new FooterHolder(DataBindingUtil.inflate(inflater, R.layout.prao_view_form_footer, parent, false));
            default:
                // Any view type not listed throws instead of returning a null holder.
                throw new UnsupportedOperationException("Form field not supported: " + viewType);
        }

    }

    /**
     * Matches new fields to shown rows by position key. A visible field already shown is copied
     * into the existing object. A newly visible one is inserted and a newly hidden one removed,
     * each with its own notification so only those rows change. visibleCount restarts at zero and
     * nextKeyboardBound restarts at -1.
     */
    public void updateModel(ObservableArrayList<FormField> model) {
        // Both counters restart so the loop below recomputes the keyboard bound from the new
        // visibility flags, as the constructor does.
        visibleCount = 0;
        nextKeyboardBound = -1;
        for (int i = 0; i < model.size(); i++) {
            FormField field = model.get(i);
            // Each field falls into one of four cases by its visibility flag and whether its
            // position key is already shown. Updated rows send no notification from here.
            if (field.isVisible() && fieldsByPosition.containsKey(field.getPosition())) {
                //Update field
                fieldsByPosition.get(field.getPosition()).updateModel(field);
            } else if (field.isVisible() && !fieldsByPosition.containsKey(field.getPosition())) {
                //Insert field
                fieldsByPosition.put(field.getPosition(), field);
                // The field is put first so its key is in the map when its adapter position is
                // counted. Inserts and removes run in model order, so each notification is
                // relative to rows already changed earlier in the loop.
                notifyItemInserted(getPositionInMap(field.getPosition()));
            } else if (!field.isVisible() && fieldsByPosition.containsKey(field.getPosition())) {
                //Delete field
                int pos = getPositionInMap(field.getPosition());
                fieldsByPosition.remove(field.getPosition());
                // The position was counted from the keys below the removed one, which is the row
                // index RecyclerView held for it.
                notifyItemRemoved(pos);
            } else {
                //Hidden and not shown: nothing to change
                Logger.tag("FORMFIELD").log("Updating field: " + field.getLabel());
            }
            // The bound is an index among visible fields in model list order, while
            // onBindViewHolder compares it with adapter positions in key order; the two agree when
            // the model list is sorted by position.
            if (field.isVisible()) {
                updateKeyboardBound(i, field);
                visibleCount++;
            }

        }
    }

    /**
     * Holder for number rows (view type 4). The binding's root view becomes the item view, and the
     * binding is kept so onBindViewHolder can set variables on it.
     */
    public static class NumberHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public NumberHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


    /**
     * Holder for currency rows (view type 9), built the same way as NumberHolder.
     */
    public static class CurrencyHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public CurrencyHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


    /**
     * Footer rows keep their binding but expose no getter. onBindViewHolder has no branch for
     * them, so this adapter never sets their variables.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public FooterHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    /**
     * Header holder; like the footer, it is never bound by onBindViewHolder.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public HeaderHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    /**
     * Holder for date rows (view type 5).
     */
    public static class DateHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public DateHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


    /**
     * Holder for segmented fields that pass the yes/no test in getItemViewType (view type 8).
     */
    public static class YesNoHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public YesNoHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }

    /**
     * Holder for any other segmented field (view type 7).
     */
    public static class SegmentedHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public SegmentedHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


    /**
     * Holder for select fields (view type 6), shown with the spinner layout.
     */
    public static class SpinnerHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public SpinnerHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


    /**
     * Holder for single-line text rows (view type 3).
     */
    public static class TextHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public TextHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }

    /**
     * Holder for multi-line text rows (view type 12).
     */
    public static class TextAreaHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public TextAreaHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }

    /**
     * Holder for TEXTACTION fields (view type 11), inflated from the clickable text layout.
     */
    public static class ClickableTextHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ClickableTextHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }

    /**
     * Holder for label rows (view type 10), bound with the field only.
     */
    public static class LabelHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public LabelHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


    /**
     * Holder for hyperlink rows (view type 13).
     */
    public static class HyperlinkHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public HyperlinkHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }

    /**
     * Holder for suggestion fields (view type 14), inflated from the suggestion layout.
     */
    public static class SuggestionHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public SuggestionHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }


}
