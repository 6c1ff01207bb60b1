/*
 * Abstract data-binding holder for a study exemption period screen. Its bound variable is a
 * StudyExemptionPeriodViewObservable. It exposes two buttons, two frame containers, a progress bar
 * and a message view, which a subclass resolves and passes to the constructor to be kept in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionperiod.StudyExemptionPeriodViewObservable;

public abstract class StudyExemptionPeriodBinding extends ViewDataBinding {

    @Bindable
    public StudyExemptionPeriodViewObservable exemptionPeriod;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public final ProgressBar progressBar;
    public final TextView messageView;

    /**
     * Same-typed views, the two Buttons and the two FrameLayouts, are told apart only by argument
     * position. Callers must therefore pass primary before secondary and first before second.
     */
    public StudyExemptionPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, FrameLayout firstContainer, FrameLayout secondContainer, ProgressBar progressBar, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    /**
     * The subclass implements how a new observable is stored and bound to the views.
     */
    public abstract void setExemptionPeriod(StudyExemptionPeriodViewObservable exemptionPeriod);
}
