/*
 * Abstract data-binding base for an other-circumstances screen. It stores an icon, a recycler
 * list, a scroll view and title, message and footer texts, and exposes one
 * OtherCircumstancesViewModel variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.activitytest.viewmodels.OtherCircumstancesViewModel;

public abstract class OtherCircumstancesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView footerText;

    @Bindable
    public OtherCircumstancesViewModel viewModel;

    public OtherCircumstancesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RecyclerView list, NestedScrollView scrollView, TextView titleText, TextView messageText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

}
