package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_view_content: the summary's header, summary and history card layouts take the
 * model's change sets.
 */
public class ViewContentBinding extends AdvBinding<INMPresentationModel> {

    public ViewContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        cards(1, live(model.getLiveSummaryHeaderChangeSet()));
        cards(2, live(model.getLiveSummaryChangeSet()));
        cards(3, live(model.getLiveHistoryChangeSet()));
    }
}
