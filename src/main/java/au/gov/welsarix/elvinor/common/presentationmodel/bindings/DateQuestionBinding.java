/*
 * Declares the binding attributes a DateQuestion accepts: the shared set from BindingUtils, a
 * two-way "text" property, and one-way properties for the default, minimum and maximum dates, the
 * error, the format, picker enablement, the background and the scroll parent. It also maps two
 * events.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DateFormatAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DatePickerEnabledAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DefaultDateAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.MaxDateAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.MinDateAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDateChangedEventAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.OnDatePickerClickedEventAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.QuestionBackgroundAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.ScrollParentAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.TextAttribute;
import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class DateQuestionBinding extends CustomViewBinding<DateQuestion> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<DateQuestion> mapping) {
        BindingUtils.mapCommonBindingAttributes(mapping);
        // This is the only two-way property here, so text changed in the view flows back to the
        // bound model property. Its TextAttribute comes from the datequestion package.
        mapping.mapTwoWayProperty(TextAttribute.class, "text");
        mapping.mapOneWayProperty(DefaultDateAttribute.class, "defaultDate");
        mapping.mapOneWayProperty(MaxDateAttribute.class, "maxDate");
        mapping.mapOneWayProperty(MinDateAttribute.class, "minDate");
        // This ErrorAttribute is the datequestion one imported above, not the textview
        // ErrorAttribute with the same simple name.
        mapping.mapOneWayProperty(ErrorAttribute.class, "error");
        mapping.mapOneWayProperty(ScrollParentAttribute.class, "scrollParent");
        // onDateChanged and onDatePickerClicked are the two events, and each names a
        // presentation-model method in the layout.
        mapping.mapEvent(OnDateChangedEventAttribute.class, "onDateChanged");
        mapping.mapOneWayProperty(DateFormatAttribute.class, "dateFormat");
        mapping.mapOneWayProperty(DatePickerEnabledAttribute.class, "datePickerEnabled");
        mapping.mapEvent(OnDatePickerClickedEventAttribute.class, "onDatePickerClicked");
        // Named "questionBackground", because BindingUtils maps no background attribute.
        mapping.mapOneWayProperty(QuestionBackgroundAttribute.class, "questionBackground");
    }
}
