/*
 * Abstract data-binding base for a pay-entry screen: a scroll view, a text input with its
 * TextInputLayout, an overlay, a message box, several labels and a nested AmountInputBinding, all
 * bound to one PayDetailsViewObservable. The constructor's parameter order differs from the field
 * order, so a subclass must pass views in the constructor's order: toolbar binding, overlay,
 * message box, scroll view, input, input layout, date label, description, pay label, status label.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.DhsMessageBox;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.paydetails.PayDetailsViewObservable;

import com.google.android.material.textfield.TextInputLayout;

public abstract class PayDetailsBinding3 extends ViewDataBinding {

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final DhsTextInputEditText payInput;
    @NonNull
    public final TextInputLayout payInputLayout;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final android.widget.TextView dateLabel;
    @NonNull
    public final au.gov.welsarix.widget.ui.DhsMessageBox messageBox;
    @NonNull
    public final TextView payLabel;
    @NonNull
    public final TextView statusLabel;
    /**
     * Nested binding for an included layout; its views are reached through this object, not
     * directly from this class.
     */
    @NonNull
    public final AmountInputBinding toolbarBinding;
    @NonNull
    public final DhsTextView payDescription;

    @Bindable
    public PayDetailsViewObservable mViewObservable;

    public PayDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        AmountInputBinding toolbarBinding, FrameLayout overlayLayout, DhsMessageBox messageBox,
        ScrollView scrollView, DhsTextInputEditText payInput, TextInputLayout payInputLayout,
        TextView dateLabel, DhsTextView payDescription, TextView payLabel, TextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.overlayLayout = overlayLayout;
        this.messageBox = messageBox;
        this.scrollView = scrollView;
        this.payInput = payInput;
        this.payInputLayout = payInputLayout;
        this.dateLabel = dateLabel;
        this.payDescription = payDescription;
        this.payLabel = payLabel;
        this.statusLabel = statusLabel;
    }

    /**
     * Abstract, so each concrete subclass decides how the nullable observable, including null,
     * reaches the views.
     */
    public abstract void setViewObservable(@Nullable PayDetailsViewObservable viewObservable);
}
