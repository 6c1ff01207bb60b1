package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.virtualassistant.VirtualAssistantViewObservable;

/**
 * Binding of layout/bm_fragment_virtual_assistant: the bot's web view holder, the error text and
 * the progress, each shown by the assistant observable's state.
 */
public abstract class BmFragmentVirtualAssistantBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout webViewHolder;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar progress;

    @Bindable
    protected VirtualAssistantViewObservable mObservable;

    protected BmFragmentVirtualAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout webViewHolder, TextView errorText, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewHolder = webViewHolder;
        this.errorText = errorText;
        this.progress = progress;
    }

    public abstract void setObservable(@Nullable VirtualAssistantViewObservable observable);

    @Nullable
    public VirtualAssistantViewObservable getObservable() {
        return mObservable;
    }
}
