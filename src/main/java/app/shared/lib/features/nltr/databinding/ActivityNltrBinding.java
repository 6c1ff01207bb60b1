package app.shared.lib.features.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.mobile.core.common.ui.navigation.model.NavigationItem;
import app.shared.lib.features.nltr.BR;
import app.shared.lib.features.nltr.R;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of activity_nltr (model: variable 50): the root and overlay card layouts take the model's
 * change sets, the heading its heading, the navigation bar its navigation XML (the flow's back, help
 * and home while the model names none), visibility and clicks, the proceed button its enabled state
 * (a tap is the navigation's next), the progress bar the loading state.
 */
public class ActivityNltrBinding extends AdvBinding<NLTRPresentationModel> {

    public ActivityNltrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return variableId == BR.model && super.setVariable(shared.core.lib.common.ui.BR.model, variable);
    }

    @Override
    protected void bind(NLTRPresentationModel model) {
        cards(1, live(model.getLiveChangeSet()));
        cards(2, live(model.getLiveChangeSetOverlay()));
        text(4, live(model.getLiveHeading()));
        final NavigationPager pager = (NavigationPager) views[3];
        final Integer xml = live(model.getLiveNavigationXml());
        final int navigation = xml != null && xml != 0 ? xml : R.xml.nltr_navigation;
        if (!Integer.valueOf(navigation).equals(pager.getTag())) {
            pager.setTag(navigation);
            pager.setNavigationXml(navigation);
        }
        pager.setOnNavigationItemClickListener(model.getNavClickListener());
        visibility(3, live(model.getLiveNavigationVisibility()));
        final Integer back = live(model.getLiveShowBackButton());
        pager.setItemVisible(pager.getContext().getString(R.string.nltr_nav_back), back == null || back == View.VISIBLE);
        visibility(5, live(model.getLiveLoadingFullScreen()));
        final Boolean proceed = live(model.getLiveProceedEnabled());
        views[6].setEnabled(proceed == null || proceed);
        click(6, v -> {
            final NavigationItem next = new NavigationItem();
            next.label = v.getContext().getString(R.string.nltr_nav_next);
            model.getNavClickListener().onClick(v, next);
        });
    }
}
