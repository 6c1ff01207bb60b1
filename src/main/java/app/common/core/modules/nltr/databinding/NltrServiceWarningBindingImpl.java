package app.common.core.modules.nltr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.ServiceWarningPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_service_warning and nltr_prepop_warning: the warning the screen's model holds and
 * its primary action.
 */
public class NltrServiceWarningBindingImpl extends AdvBinding<ServiceWarningPresentationModel> {

    public NltrServiceWarningBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 2);
    }

    @Override
    protected void bind(ServiceWarningPresentationModel model) {
        text(1, live(model.getLiveWarningBodyContent()));
        ((TextView) views[2]).setText(model.getButtonLabel());
        click(2, v -> model.performPrimaryAction());
    }
}
