/*
 * Binds a DeclarationModel and a DeclarationContract.Presenter to a declaration screen with a
 * title, an accept button, a clickable icon text view and a web view. Model changes set bits that
 * executeBindings uses to refresh the title and the button label. The two click listeners are
 * attached on a full invalidate. Clicks reach handleClick, which passes the model's id to the
 * presenter's close or accept. The presenter is read only at click time, so changing it redraws
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.HalfScreenWebView;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.declaration.DeclarationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationBinding16 extends BaseDeclarationBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
                    // The web view at slot 4 is found by its id rather than by a binding tag. It
                    // is passed to the base class but receives no bound values here.
                    viewIdMap = new SparseIntArray();
                    viewIdMap.put(R.id.declarationTextView, 4);
    }
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final IconTextView declarationView;
    @NonNull
    public final View.OnClickListener acceptListener;
    @NonNull
    public final View.OnClickListener closeListener;

    public long dirtyFlags = -1L;

    public DeclarationBinding16(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five view slots: container 0, title 1, declaration view 2, accept button 3 and web view
        // 4.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public DeclarationBinding16(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The accept button, web view and title view become fields of the base class, so this
        // class clears the tags through those fields.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (HalfScreenWebView) bindings[4]
            , (TextView) bindings[1]
        );
        this.acceptButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.declarationView = (IconTextView) bindings[2];
        this.declarationView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new ClickListener(this, 1);
        acceptListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidate bit, and every mask used in executeBindings
                // includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted: id 307 for the model and id 379 for the presenter. Any other
        // id returns false.
        if (307 == variableId) {
            setModel((DeclarationModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((DeclarationContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable final DeclarationModel Model) {
        // Only the model is observed. The presenter setter below registers nothing.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable final DeclarationContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this pass updates no view. The new
            // presenter is picked up on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((DeclarationModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 522 sets 0x4, which affects the title. Field 56 sets 0x8, which affects the button
     * label. Other ids return false.
     */
    public final boolean onModelChanged(DeclarationModel Model, int fieldId) {
        // field ids come from the generated BR class
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear while holding the lock, so concurrent changes schedule another
            // pass.
            this.dirtyFlags = 0;
        }
        DeclarationModel model = this.model;
        java.lang.String modelBtnLbl = null;
        java.lang.String modelTitle = null;

        // 0x1d is 0x10|0x8|0x4|0x1. It is every bit except the presenter bit, which needs no view
        // work.
        if ((dirtyFlags & 0x1dL) != 0) {
                // 0x15 is 0x10|0x4|0x1. For example, a change to field 522 alone gives 0x4, so
                // only the title is re-read.
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // 0x19 is 0x10|0x8|0x1, which covers field 56 and the button label.
                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read model.btnLbl
                    modelBtnLbl = model.getBtnLbl();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.acceptButton.setOnClickListener(acceptListener);
            // Tapping the declaration view closes, and tapping the accept button accepts.
            this.declarationView.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.acceptButton, modelBtnLbl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
                switch(sourceId) {
                case 1: {
        // localize variables for thread safety
        DeclarationContract.Presenter presenter = this.presenter;
        DeclarationModel model = this.model;

        // Both the model and the presenter must be set; otherwise the click is dropped.
        if (model != null && presenter != null) {
            presenter.close(model.getId());
        }
                    break;
                }
                case 2: {
        // localize variables for thread safety
        DeclarationContract.Presenter presenter1 = this.presenter;
        DeclarationModel model1 = this.model;

        if (model1 != null && presenter1 != null) {
            // The accept branch mirrors the close branch and passes the same model id.
            presenter1.accept(model1.getId());
        }
                    break;
                }
        }
    }
}
