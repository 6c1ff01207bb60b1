package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.mapping.HtmlFormatter;
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/** Binding of nltr_help: the flow's help and a close button. */
public class NltrHelpBindingImpl extends AdvBinding<NLTRPresentationModel> {

    public NltrHelpBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 2);
    }

    @Override
    protected void bind(NLTRPresentationModel model) {
        final String body = live(model.getLiveHelpBodyContent());
        text(1, body == null ? null : HtmlFormatter.INSTANCE.fromHtml(body));
        click(2, v -> model.hideHelpOverlay());
    }
}
