/*
 * Shows a DeclarationModel's title and button label in two text views. It also routes two buttons
 * to the presenter: the submit button calls accept and the action button calls close, each with
 * the model's id. The model is observed in slot 0, and its change ids set dirty bits; the
 * presenter is only stored. executeBindings takes and clears the bits and updates only the texts
 * whose bits are set. The click listeners are attached only under the invalidate-all bit 0x10.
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
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.HalfScreenWebView;
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.declaration.DeclarationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DeclarationBinding3 extends DeclarationBinding2 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the declaration text view at slot 4 of the five-slot bindings array; the
        // constructor passes that slot to the parent as the HalfScreenWebView.
        sViewsWithIds.put(R.id.declarationTextView, 4);
    }
    // views
    @NonNull
    public final IconTextView actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener clickCallbackAccept;
    public final android.view.View.OnClickListener clickCallbackClose;

    public DeclarationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DeclarationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 declaration text, 2 action button, 3 submit button, 4 web view.
        // The 1 is the count of observable slots.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (HalfScreenWebView) bindings[4]
            , (TextView) bindings[1]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (IconTextView) bindings[2];
        this.actionButton.setTag(null);
        this.declarationText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallbackAccept = new ClickListener(this, 2);
        clickCallbackClose = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setModel(@Nullable DeclarationModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable DeclarationContract.Presenter Presenter) {
        // The presenter is stored without a change registration. handleClick reads this field
        // directly, and none of executeBindings' masks include 0x2.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DeclarationModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(DeclarationModel Model, int fieldId) {
        // Id 0 marks the whole model (0x1). Id 522 sets 0x4 for the title and id 56 sets 0x8 for
        // the button label. Other ids return false.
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
            this.dirtyFlags = 0;
        }
        DeclarationModel model = this.model;
        java.lang.String modelTitle = null;
        java.lang.String modelBtnLbl = null;

        // 0x1d is 0x1|0x4|0x8|0x10: every bit except the presenter's, because setting the
        // presenter alone changes no text.
        if ((dirtyFlags & 0x1dL) != 0) {



                // Example: only fieldId 522 fired, so dirtyFlags is 0x4. 0x4 & 0x15 is nonzero, so
                // the title is read; 0x4 & 0x19 is zero, so the label is left as it is.
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read model.btnLbl
                    modelBtnLbl = model.getBtnLbl();
                }
        }
        // Both listeners read the current model and presenter when clicked, so they are attached
        // once under invalidate-all rather than on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(clickCallbackAccept);
            this.actionButton.setOnClickListener(clickCallbackClose);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null model, null text is passed.
            TextViewBindingAdapter.setText(this.submitButton, modelBtnLbl);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.declarationText, modelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int viewId, android.view.View callbackArg_0) {

        // viewId is the id each ClickListener was built with: 1 for the action button and 2 for
        // the submit button.
        switch(viewId)
        {
            case 1:
            {
                // model != null

                boolean modelJavaLangObjectNull = false;
                // model
                DeclarationModel model = this.model;
                // presenter

                boolean presenterJavaLangObjectNull = false;

                DeclarationContract.Presenter presenter = this.presenter;


                // Both the presenter and the model must be non-null; otherwise the click is
                // dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {



                        presenter.close(model.getId());
                    }
                }
                break;
            }
            case 2:
            {
                // model != null

                boolean modelJavaLangObjectNull = false;
                // model
                DeclarationModel model = this.model;
                // presenter
                // presenter != null

                boolean presenterJavaLangObjectNull = false;

                DeclarationContract.Presenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {



                        presenter.accept(model.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: presenter
        0x4L: model.title
        0x8L: model.btnLbl
        0x10L: invalidate all
    flag mapping end*/
}
