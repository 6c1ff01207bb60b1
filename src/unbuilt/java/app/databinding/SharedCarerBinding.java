package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarer.SharedCarerViewObservable;

/**
 * Base for the shared-carer layout: the bindable observable, one hours-per-week include and four
 * text-input includes. The constructor stores them as passed, so argument order decides which
 * include becomes first through fourth.
 */
public abstract class SharedCarerBinding extends ViewDataBinding {
    @Bindable
    public SharedCarerViewObservable viewObservable;
    public final HoursPerWeekBinding3 includedBinding;
    public final TextInputBinding8 firstItemBinding;
    public final TextInputBinding8 secondItemBinding;
    public final TextInputBinding8 thirdItemBinding;
    public final TextInputBinding8 fourthItemBinding;

    public SharedCarerBinding(Object bindingComponent, View root, int localFieldCount
        , HoursPerWeekBinding3 includedBinding
        , TextInputBinding8 firstItemBinding
        , TextInputBinding8 secondItemBinding
        , TextInputBinding8 thirdItemBinding
        , TextInputBinding8 fourthItemBinding) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.firstItemBinding = firstItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.thirdItemBinding = thirdItemBinding;
        this.fourthItemBinding = fourthItemBinding;
    }
}
