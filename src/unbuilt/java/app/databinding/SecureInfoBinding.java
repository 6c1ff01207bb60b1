package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel;

/**
 * Holds four text views and the view model they display. The binding logic lives in a concrete
 * subclass.
 */
public abstract class SecureInfoBinding extends ViewDataBinding {

    @Bindable
    public LicenceItemViewModel viewModel;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * The views arrive already mapped and are stored as final fields, so they stay fixed for the
     * binding's life.
     */
    public SecureInfoBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull TextView firstTextView
            , @NonNull TextView secondTextView
            , @NonNull TextView thirdTextView
            , @NonNull TextView fourthTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
