/*
 * Pushes the bound Integer into the bar's progress; unboxing for setProgress means a null model
 * value throws NullPointerException instead of clearing it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.progressbar;

import android.widget.ProgressBar;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * @see android.widget.ProgressBar#setProgress(int)
 */
public class ProgressAttribute implements OneWayPropertyViewAttribute<ProgressBar, Integer> {
    @Override
    public void updateView(ProgressBar view, Integer newValue) {
        view.setProgress(newValue);
    }
}
