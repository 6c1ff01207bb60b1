/*
 * Pushes the bound Integer into the bar's secondary progress; the value is auto-unboxed for
 * setSecondaryProgress, so a null model value throws NullPointerException.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.progressbar;

import android.widget.ProgressBar;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * @see android.widget.ProgressBar#setSecondaryProgress(int)
 */
public class SecondaryProgressAttribute implements OneWayPropertyViewAttribute<ProgressBar, Integer> {
    @Override
    public void updateView(ProgressBar view, Integer newValue) {
        view.setSecondaryProgress(newValue);
    }
}
