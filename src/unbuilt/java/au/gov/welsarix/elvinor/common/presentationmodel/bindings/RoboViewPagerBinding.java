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

/**
 * Binds the pager-with-indicator view. The annotation is written out in full because this package
 * has its own class named ViewBinding, which would otherwise shadow the RoboBinding annotation.
 */
@org.robobinding.annotation.ViewBinding
public class RoboViewPagerBinding extends CustomViewBinding<RoboViewPagerWithIndicator> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<RoboViewPagerWithIndicator> mappings) {
        // view attributes
        BindingUtils.mapCommonBindingAttributes(mappings);
        // view pager attributes
        mappings.e(SourcesAttribute.class, "source");
        // onPageChange is mapped with b, as are the other on-prefixed names in this package.
        mappings.b(OnPageChangeAttribute.class, "onPageChange");
        // page indicator attributes
        mappings.e(RadiusAttribute.class, "radius");
        mappings.e(StrokeWidthAttribute.class, "strokeWidth");
        mappings.e(FillColorAttribute.class, "fillColor");
        mappings.e(PageColorAttribute.class, "pageColor");
        mappings.e(StrokeColorAttribute.class, "strokeColor");
        // currentPage goes through c, the same call used for checked and formattedValue, not e
        // like the other indicator attributes.
        mappings.c(CurrentPageAttribute.class, "currentPage");
        // custom attributes
        mappings.e(SwipeableAttribute.class, "swipeable");
        mappings.e(IndicatorVisibleAttribute.class, "indicatorVisible");
    }
}
