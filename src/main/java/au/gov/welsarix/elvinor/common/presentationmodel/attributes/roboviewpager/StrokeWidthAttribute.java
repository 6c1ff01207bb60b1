/*
 * One-way binding of a Float property to the stroke width of the pager's indicator.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class StrokeWidthAttribute implements OneWayPropertyViewAttribute<RoboViewPagerWithIndicator, Float> {

    @Override
    public void updateView(RoboViewPagerWithIndicator roboViewPager, Float strokeWidth) {
        // A null value is ignored, so the stroke width already set on the pager is kept.
        if (strokeWidth == null) {
            return;
        }
        roboViewPager.setStrokeWidth(strokeWidth);
    }

}
