/*
 * Declares the binding attributes a DateTimePicker accepts: the shared set, one-way "dates" and
 * "times", two-way "date" and "time", an empty-timeslots text and a loading flag.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker.DateAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker.DatesAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker.EmptyTimeslotsTextAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker.LoadingAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker.TimeAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker.TimesAttribute;
import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class DateTimePickerBinding  extends CustomViewBinding<DateTimePicker> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<DateTimePicker> mapping) {
        // The shared attributes come first, as in the other bindings.
        BindingUtils.mapCommonBindingAttributes(mapping);
        // The plural names are one-way, so the view only reads them.
        mapping.mapOneWayProperty(DatesAttribute.class, "dates");
        mapping.mapOneWayProperty(TimesAttribute.class, "times");
        // Date and time are two-way, so a selection made in the picker is written back to the
        // bound model properties.
        mapping.mapTwoWayProperty(DateAttribute.class, "date");
        mapping.mapTwoWayProperty(TimeAttribute.class, "time");
        mapping.mapOneWayProperty(EmptyTimeslotsTextAttribute.class, "emptyTimeslotsText");
        // Layouts use "isLoading", while the class is LoadingAttribute.
        mapping.mapOneWayProperty(LoadingAttribute.class, "isLoading");
    }
}
