package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_activity: the root, overlay and keyboard card layouts take the model's change
 * sets, the navigation bar its navigation XML, visibility and clicks, the progress bar the loading
 * state.
 */
public class ActivityBinding extends AdvBinding<INMPresentationModel> {

    public ActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        cards(1, live(model.getLiveChangeSet()));
        cards(2, live(model.getLiveOverlayChangeSet()));
        cards(3, live(model.getLiveKeyboardChangeSet()));
        final NavigationPager pager = (NavigationPager) views[4];
        final Integer xml = live(model.getLiveNavigationXml());
        if (xml != null && xml != 0 && !xml.equals(pager.getTag())) {
            pager.setTag(xml);
            pager.setNavigationXml(xml);
        }
        pager.setOnNavigationItemClickListener(model.getNavClickListener());
        visibility(4, live(model.getLiveNavigationVisibility()));
        visibility(5, live(model.getLiveLoadingFullScreen()));
    }
}
