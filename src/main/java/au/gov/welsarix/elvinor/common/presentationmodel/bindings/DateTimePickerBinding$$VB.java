/*
 * Exposes a DateTimePickerBinding as a ViewBinding for DateTimePicker by forwarding attribute
 * mapping to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class DateTimePickerBinding$$VB
        implements org.robobinding.viewbinding.ViewBinding<DateTimePicker>
{
    /**
     * Referenced by its simple name, which resolves because both classes share a package.
     */
    public final DateTimePickerBinding customViewBinding;

    public DateTimePickerBinding$$VB(DateTimePickerBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    public void mapBindingAttributes(BindingAttributeMappings<DateTimePicker> mapping)
    {
        // Forwards the mapping unchanged.
        this.customViewBinding.mapBindingAttributes(mapping);
    }
}
