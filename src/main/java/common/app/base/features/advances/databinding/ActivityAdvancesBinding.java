package common.app.base.features.advances.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;

/**
 * Binding of adv_activity_advances: the root and overlay card layouts take the model's change
 * sets, the navigation bar its navigation XML, visibility and clicks, the progress bar the loading
 * state.
 */
public class ActivityAdvancesBinding extends AdvBinding<AdvancesPresentationModel> {

    public ActivityAdvancesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
    }

    @Override
    protected void bind(AdvancesPresentationModel model) {
        cards(1, live(model.liveChangeSet));
        cards(2, live(model.liveOverlayChangeSet));
        final NavigationPager pager = (NavigationPager) views[3];
        final Integer xml = live(model.liveNavigationXml);
        if (xml != null && xml != 0 && !xml.equals(pager.getTag())) {
            pager.setTag(xml);
            pager.setNavigationXml(xml);
        }
        pager.setOnNavigationItemClickListener(model.navClickListener);
        visibility(3, live(model.liveNavigationVisibility));
        visibility(4, live(model.liveLoadingFullScreen));
    }
}
