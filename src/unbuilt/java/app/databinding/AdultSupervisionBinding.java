/*
 * An abstract data binding for a form screen with cancel and save buttons, a content FrameLayout,
 * an overlay FrameLayout and a ProgressBar. It carries a bindable AdultSupversionViewObservable
 * that a concrete subclass applies through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.adultsupervision.AdultSupversionViewObservable;

public abstract class AdultSupervisionBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * The overlay frame and the progress bar are separate references, so a subclass can drive each
     * of them on its own.
     */
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    public AdultSupversionViewObservable mAdultSupervisionViewObservable;

    public AdultSupervisionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button saveButton, FrameLayout contentFrame, FrameLayout overlayFrame, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
    }

    /**
     * Abstract: a subclass decides how a new or null observable is stored and how it reaches the
     * buttons, frames and progress bar.
     */
    public abstract void setAdultSupervisionViewObservable(@Nullable AdultSupversionViewObservable AdultSupervisionViewObservable);

}
