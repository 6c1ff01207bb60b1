/*
 * Declares which binding attributes a RoboViewPagerWithIndicator accepts in layouts, pairing each
 * XML attribute name with the attribute class that applies it to the view. The shared view
 * attributes from BindingUtils are mapped first. Then come the pager's content and page-change
 * event, then the indicator's look, and last the swipe and indicator-visibility switches. Only
 * currentPage is two-way, so the page shown can flow back into the presentation model; every other
 * property moves from model to view only.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.CurrentPageAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.FillColorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.IndicatorVisibleAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.OnPageChangeAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageColorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.RadiusAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.SourcesAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.StrokeColorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.StrokeWidthAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.SwipeableAttribute;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class RoboViewPagerBinding extends CustomViewBinding<RoboViewPagerWithIndicator> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<RoboViewPagerWithIndicator> mappings) {
        // view attributes
        BindingUtils.mapCommonBindingAttributes(mappings);
        // view pager attributes
        mappings.mapOneWayProperty(SourcesAttribute.class, "source");
        // onPageChange is mapped as an event, so it names a presentation model method to call
        // rather than a property to read.
        mappings.mapEvent(OnPageChangeAttribute.class, "onPageChange");
        // page indicator attributes
        mappings.mapOneWayProperty(RadiusAttribute.class, "radius");
        mappings.mapOneWayProperty(StrokeWidthAttribute.class, "strokeWidth");
        mappings.mapOneWayProperty(FillColorAttribute.class, "fillColor");
        mappings.mapOneWayProperty(PageColorAttribute.class, "pageColor");
        mappings.mapOneWayProperty(StrokeColorAttribute.class, "strokeColor");
        // Mapped two-way, so changes can flow from the view back into the model as well as from
        // the model into the view.
        mappings.mapTwoWayProperty(CurrentPageAttribute.class, "currentPage");
        // custom attributes
        mappings.mapOneWayProperty(SwipeableAttribute.class, "swipeable");
        mappings.mapOneWayProperty(IndicatorVisibleAttribute.class, "indicatorVisible");
    }
}
