package app.shared.ui.modules.inm.binding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_help: the help text (HTML).
 */
public class HelpBinding extends AdvBinding<INMPresentationModel> {

    public HelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        final String help = live(model.getLiveHelpBodyContent());
        text(1, help == null ? null : Html.fromHtml(help, Html.FROM_HTML_MODE_LEGACY));
    }
}
