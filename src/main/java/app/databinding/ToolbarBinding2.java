/*
 * Abstract data-binding base for a toolbar layout holding a title label, a BmToolbar, a content
 * layout, a progress bar and an overlay, all bound to one StatusViewModel. The constructor stores
 * the five views in its parameter order after ViewDataBinding is set up, and the final fields
 * can't be replaced afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.status.StatusViewModel;

import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final BmToolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout overlayLayout;

    @Bindable
    public StatusViewModel mViewModel;

    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleLabel, BmToolbar toolbar, android.widget.LinearLayout contentLayout, ProgressBar progressBar, FrameLayout overlayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Abstract, so each concrete subclass decides how the nullable model, including null, reaches
     * the views.
     */
    public abstract void setViewModel(@Nullable StatusViewModel viewModel);
}
