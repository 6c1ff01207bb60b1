package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_income_help: an income item's help heading and text, and the button that closes
 * it.
 */
public class NltrIncomeHelpBindingImpl extends AdvBinding<IncomesPresentationModel> {

    public NltrIncomeHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(IncomesPresentationModel m) {
        text(1, live(m.getLiveIncomeHelpHeading()));
        text(2, live(m.getLiveIncomeHelpHtml()));
        text(3, m.getButtonLabel());
        click(3, view -> m.performPrimaryAction());
    }
}
