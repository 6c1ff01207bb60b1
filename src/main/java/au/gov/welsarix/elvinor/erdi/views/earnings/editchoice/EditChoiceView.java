/*
 * Subscribes to edit-choice updates through an EditChoiceCallback created in createObservables and
 * applies each update to the data binding. The listener reads viewBinding, so layout must have run
 * before any update arrives. Text labels are rebound on every update, whichever branch follows.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.EditChoiceCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEarningsEditChoiceBinding;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

/**
 * Shows the edit choices. It keeps the model it binds and then only copies selection
 * state into it, rebinding when the number of reasons changes.
 */
public class EditChoiceView extends AbstractErdiView implements EditChoiceContract.View {

    ErdiEarningsEditChoiceBinding viewBinding;

    /**
     * The model currently bound to the layout. It stays null until the first update, and each
     * later update is compared with it by reason count.
     */
    EditChoiceModel model;

    private AbstractErdiCallback.Listener<EditChoiceModel> editChoiceModelListener = new AbstractErdiCallback.Listener<EditChoiceModel>() {
        @Override
        public void viewModelChanged(EditChoiceModel choices) {

            viewBinding.setVariable(BR.labels, choices.getTextLabels());

            // The first update, or one whose reason count differs, binds the whole model.
            if (model == null || choices.getUpdateReasons().size() != model.getUpdateReasons().size()) {
                model = choices;
                viewBinding.setModel(model);
            } else {
                if (choices != null && choices.getUpdateReasons().size() > 0) {
                    // iterate through items and set properties only
                    for (int index = 0; index < choices.getUpdateReasons().size(); index++) {
                        // Matched by index: with equal counts, e.g. 3 and 3, the new reason 2's
                        // flag goes to kept reason 2 even if they describe different reasons.
                        // Other fields of the new reasons are ignored.
                        model.getUpdateReasons().get(index).setSelected(choices.getUpdateReasons().get(index).isSelected());
                    }
                }
            }

        }
    };

    public EditChoiceView(Context context) {
        super(context);
    }

    @Override
    public void layout(EditChoiceContract.Presenter presenter) {
        matchParentSize();
        // The listener depends on this binding, so updates must not arrive before this runs.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.erdi_earnings_edit_choice, this, true);
    }

    @Override
    public void createObservables() {
        EditChoiceCallback editChoiceCallback = new EditChoiceCallback(editChoiceModelListener);
        editChoiceCallback.startObserving();

        // Replaces any earlier observers list with one that holds only this callback.
        observers = new ArrayList<>(1);
        observers.add(editChoiceCallback);
    }

}
