package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import common.app.core.feature.entry.page.model.EntryPageViewModel;

/**
 * Binding of layout/activity_entry_page: the entry page's progress overlay and the overlay that
 * blocks the page while the public messages say so, both driven by the EntryPageViewModel.
 */
public abstract class ActivityEntryPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout progressOverlay;

    @NonNull
    public final FrameLayout blockedOverlay;

    @Bindable
    protected EntryPageViewModel mEntryPageViewModel;

    protected ActivityEntryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout progressOverlay, FrameLayout blockedOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressOverlay = progressOverlay;
        this.blockedOverlay = blockedOverlay;
    }

    public abstract void setEntryPageViewModel(@Nullable EntryPageViewModel entryPageViewModel);

    @Nullable
    public EntryPageViewModel getEntryPageViewModel() {
        return mEntryPageViewModel;
    }
}
