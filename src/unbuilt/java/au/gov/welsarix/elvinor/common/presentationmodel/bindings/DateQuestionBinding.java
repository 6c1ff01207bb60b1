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
        // Only text is mapped with c here, unlike the other properties.
        mapping.c(TextAttribute.class, "text");
        mapping.e(DefaultDateAttribute.class, "defaultDate");
        mapping.e(MaxDateAttribute.class, "maxDate");
        mapping.e(MinDateAttribute.class, "minDate");
        // This is the datequestion ErrorAttribute, not the TextView one of the same name.
        mapping.e(ErrorAttribute.class, "error");
        mapping.e(ScrollParentAttribute.class, "scrollParent");
        // The onDateChanged and onDatePickerClicked events both use b, as onClick does in the
        // common set.
        mapping.b(OnDateChangedEventAttribute.class, "onDateChanged");
        mapping.e(DateFormatAttribute.class, "dateFormat");
        mapping.e(DatePickerEnabledAttribute.class, "datePickerEnabled");
        mapping.b(OnDatePickerClickedEventAttribute.class, "onDatePickerClicked");
        mapping.e(QuestionBackgroundAttribute.class, "questionBackground");
    }
}
