/*
 * Abstract data-binding base that exposes a status icon, a title text view and a body text view.
 * It holds a FormField and a FormPresenter as bindable variables, which a subclass binds into
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormReviewBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @Bindable
    public FormField mFormField;
    @Bindable
    public FormPresenter mFormPresenter;

    /**
     * The three views arrive already resolved and are stored as final fields, so they cannot be
     * replaced after construction.
     */
    public FormReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconTextView statusIcon, TextView titleText, TextView bodyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
