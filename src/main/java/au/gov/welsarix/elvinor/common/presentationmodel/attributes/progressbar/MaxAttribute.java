/*
 * Pushes the bound Integer into the progress bar's maximum; the value is unboxed for setMax, so a
 * null model value throws NullPointerException.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.progressbar;

import android.widget.ProgressBar;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * @see android.widget.ProgressBar#setMax(int)
 */
public class MaxAttribute implements OneWayPropertyViewAttribute<ProgressBar, Integer> {
    @Override
    public void updateView(ProgressBar view, Integer newValue) {
        view.setMax(newValue);
    }
}
