/*
 * Reuses the form adapter to show every given field in list order, forcing each field to visible
 * and renumbering positions 0 to n-1 so that map keys equal list indexes.
 */
package au.gov.welsarix.elvinor.ccr.views;

import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public class SearchListAdapter extends FormFieldAdapter {
    public SearchListAdapter(ObservableArrayList<FormField> fields, FormPresenter presenter) {
        super(fields, presenter);
        // The superclass constructor has already stored only the fields that were visible; this
        // call replaces that map with all fields and leaves the counters it computed unchanged.
        updateModel(fields);
    }

    @Override
    public void updateModel(ObservableArrayList<FormField> fields) {
        uniqueOrderedFields.clear();
        for (int i = 0; i < fields.size(); i ++ ){
            FormField field = fields.get(i);
            field.setVisible(true);
            field.setPosition(i);
            uniqueOrderedFields.put(i, field);
        }
        notifyDataSetChanged();
    }
}
