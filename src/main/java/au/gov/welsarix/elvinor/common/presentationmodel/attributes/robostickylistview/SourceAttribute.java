/*
 * Binds a RoboStickyListViewModel property one way to a RoboStickyListView: each time the bound
 * value changes, updateView passes the new model to the view through setModel.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.robostickylistview;

import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListView;
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListViewModel;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class SourceAttribute implements OneWayPropertyViewAttribute<RoboStickyListView, RoboStickyListViewModel> {

    @Override
    public void updateView(RoboStickyListView view, RoboStickyListViewModel source) {
        view.setModel(source);
    }

}
