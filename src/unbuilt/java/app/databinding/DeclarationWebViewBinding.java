/*
 * Binds a declaration screen: the header text comes from the view model's Declaration, and three
 * click targets call the presenter. setViewModel, setPresenter and view-model change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots the bits, re-reads the
 * header when 0x1, 0x4 or 0x8 is set, and attaches listeners on a full refresh. The WebView is
 * located by id and passed to the parent; nothing here writes to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.fie.declaration.DeclarationContract$Presenter;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration;
import au.gov.welsarix.centrelinkexpressplus.R;
import declaration.DeclarationModel2;

public class DeclarationWebViewBinding extends DeclarationBinding10 implements GeneratedListeners.BindingClickListener.ClickCallbackOwner {

    // views
    public final View headerContainer;
    public final TextView headerText;
    public final IconTextView closeIcon;
    public final Button actionButton;
    public final LinearLayout rootLayout;

    // listeners
    public final View.OnClickListener actionListener;
    /**
     * closeListener carries click id 1 and sits on headerContainer, closeIconListener carries id 2
     * on closeIcon, and actionListener carries id 3 on actionButton; each routes to handleClick.
     */
    public final View.OnClickListener closeListener;
    public final View.OnClickListener closeIconListener;

    /**
     * Bit 0x1 is the view model, 0x2 the presenter, 0x4 a view-model property change reported with
     * id 136, and 0x8 a full refresh from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public static final IncludedLayouts includes = null;
    /**
     * The WebView is found by its id rather than by a binding tag, and it lands in slot 5 of the
     * mapped array.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.declarationWebView, 5);
    }

    public DeclarationWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public DeclarationWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, the view model, is observed. Slot 5 is cast to WebView for the
        // parent, and slots 0 to 4 are kept here.
        super(bindingComponent, root, 1, (WebView) bindings[5]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        headerContainer = (View) bindings[1];
        headerContainer.setTag(null);
        headerText = (TextView) bindings[2];
        headerText.setTag(null);
        closeIcon = (IconTextView) bindings[3];
        closeIcon.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);

        setRootTag(root);
        actionListener = new GeneratedListeners.BindingClickListener(this, 3);
        closeListener = new GeneratedListeners.BindingClickListener(this, 1);
        closeIconListener = new GeneratedListeners.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DeclarationModel2 viewModel) {
        // Registering slot 0 makes later changes on the new model arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable DeclarationContract$Presenter presenter) {
        // The presenter is stored without registration, so changes inside it are not observed. Bit
        // 0x2 is in no mask in executeBindings, and handleClick reads the field at click time.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeclarationModel2 viewModel = this.viewModel;
        String headerViewModelGetDeclarationHeader = null;

        // 0xd is 0x8 | 0x4 | 0x1. A null view model or null declaration leaves the header null,
        // and that null is passed to setText.
        if ((dirtyFlags & 0xdL) != 0) {
            Declaration viewModelGetDeclaration = null;
            if (viewModel != null) {
                viewModelGetDeclaration = viewModel.getDeclaration();
            }
            if (viewModelGetDeclaration != null) {
                headerViewModelGetDeclarationHeader = viewModelGetDeclaration.getHeader();
            }
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // supplies for the first pass.
        if ((dirtyFlags & 8L) != 0) {
            this.headerContainer.setOnClickListener(closeListener);
            this.closeIcon.setOnClickListener(closeIconListener);
            this.actionButton.setOnClickListener(actionListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerViewModelGetDeclarationHeader);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, so the next pass both sets the header and
            // attaches the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DeclarationModel2) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(DeclarationModel2 ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed (0x1) and id 136 sets 0x4; both fall inside the
        // header mask 0xd, while other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case 136:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 sets the view model and 379 the presenter; any other id returns false.
        if (307 == variableId) {
            setViewModel((DeclarationModel2) variable);
        } else if (379 == variableId) {
            setPresenter((DeclarationContract$Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int clickId, View view) {
        // A null presenter turns any click into a no-op. Ids 1 and 2 both call close, so the
        // header and the close icon act alike.
        switch (clickId) {
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.acceptDeclaration();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.close();
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.close();
                }
                break;
            }
        }
    }
}
