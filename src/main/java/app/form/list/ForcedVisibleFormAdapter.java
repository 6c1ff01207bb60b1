/*
 * Shows every field of a form, whatever its visibility flag, by forcing each field visible and
 * renumbering its position to its list index before refilling the map. The counters keep the base
 * constructor's values.
 */
package app.form.list;

import androidx.databinding.ObservableArrayList;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public class ForcedVisibleFormAdapter extends FormFieldAdapter {

    public ForcedVisibleFormAdapter(ObservableArrayList<FormField> model, FormFieldListener actions) {
        super(model, actions);
        updateModel(model);
    }

    @Override
    public void updateModel(ObservableArrayList<FormField> model) {
        fieldsByPosition.clear();
        for (int i = 0; i < model.size(); i++) {
            FormField field = model.get(i);
            field.setVisible(true);
            field.setPosition(i);
            fieldsByPosition.put(i, field);

        }
        notifyDataSetChanged();
    }
}
