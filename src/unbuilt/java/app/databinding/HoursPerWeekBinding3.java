/*
 * Abstract binding base for an hours-per-week layout that keeps five view references from its
 * subclass: a frame, a spinner and three text views. It also holds a bindable HoursPerWeekDropdown
 * model. Subclasses must implement setHoursPerWeekModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown;

public abstract class HoursPerWeekBinding3 extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatSpinner spinner;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    @Bindable
    public HoursPerWeekDropdown hoursPerWeekModel;

    /**
     * localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given
     * and, being final, are never replaced.
     */
    public HoursPerWeekBinding3(Object o, View root, int localFieldCount, FrameLayout frameLayout, AppCompatSpinner spinner, TextView firstText, TextView secondText, TextView thirdText) {
        super(o, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.spinner = spinner;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setHoursPerWeekModel(HoursPerWeekDropdown hoursPerWeekModel);
}
