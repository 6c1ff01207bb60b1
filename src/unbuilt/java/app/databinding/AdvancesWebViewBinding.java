/*
 * Binds a layout with a button and a StaticHtmlWebView to AdvancesPresentationModel. The model's
 * HTML content is loaded through HtmlBindingAdapters, and button clicks call the model's
 * onButtonClicked. No LiveData is observed, so views update only when setModel sets bit 0x1 or
 * invalidateAll sets bit 0x2. The click listener is a ClickListener created with source id 1 that
 * calls back into handleClick on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel;

public class AdvancesWebViewBinding extends AdvancesBinding implements ClickListener.ClickHandler {
    public static final IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS = null;

    public final LinearLayout mboundView0;

    public final StaticHtmlWebView mboundView2;

    public final Button mboundView1;

    /**
     * Created once in the constructor and reused. It is attached only on a full invalidation,
     * because the click handler looks up the model when it runs rather than capturing it.
     */
    public final View.OnClickListener mCallback17;

    public long mDirtyFlags = -1L;

    public AdvancesWebViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, AdvancesWebViewBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public AdvancesWebViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((Button) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((StaticHtmlWebView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; it sets the click listener and, through the 0x3
            // mask, the HTML.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setModel((AdvancesPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setModel(@Nullable AdvancesPresentationModel Model) {
        this.advancesModel = Model;
        synchronized (this) {
            // Setting a new model refreshes only the HTML, under mask 0x3. The click listener is
            // left alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String advancesModelHtmlContent = null;
        AdvancesPresentationModel advancesModel = this.advancesModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives null content, which is still passed to setHtml below.
            advancesModelHtmlContent = advancesModel != null ? advancesModel.getHtmlContent() : null;
        }
        // Runs only on a full invalidation; a model change alone does not re-attach the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            HtmlBindingAdapters.setHtml(this.mboundView2, advancesModelHtmlContent);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the field when the click happens, so the latest model set gets the call; a click
        // with no model does nothing.
        AdvancesPresentationModel advancesModel = this.advancesModel;
        // advancesModel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxAdvancesModelJavaLangObjectNull = false;
        androidxDatabindingViewDataBindingSafeUnboxAdvancesModelJavaLangObjectNull = (advancesModel) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxAdvancesModelJavaLangObjectNull) {

            advancesModel.onButtonClicked();
        }
    }
}
