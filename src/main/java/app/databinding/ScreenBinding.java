/*
 * Declares the views and the bindable AddressField variable shared by bindings of one screen
 * layout; the constructor only stores the view references it receives and passes the local field
 * count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.bindings.AddressField;

public abstract class ScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View placeholderView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    // variables
    @Nullable
    @Bindable
    public AddressField viewModel;

    /**
     * localFieldCount sizes ViewDataBinding's registration slots, so it must cover every slot
     * index a subclass registers; each view argument is stored exactly as given.
     */
    public ScreenBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final View placeholderView, @NonNull final TextView titleText, @NonNull final FrameLayout contentFrame, @NonNull final TextView subtitleText, @NonNull final TextView valueText, @NonNull final TextView labelText, @NonNull final TextView hintText, @NonNull final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
