/*
 * Concrete binding for the declaration screen that puts the model's title in the heading and its
 * button label on the accept button. Clicks on the accept button call the presenter's accept with
 * the model's id, and clicks on the IconTextView call close with that id. The model is observed in
 * slot 0, and its whole-object, title and btnLbl notifications set separate dirty bits, so
 * executeBindings refreshes only the affected text. The presenter bit (0x2) matches no mask in
 * executeBindings, because clicks read mPresenter at the time they happen.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrDeclarationBindingImpl extends CcrDeclarationBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The web view has an id but no binding expression, so it is mapped after the four tagged
        // views at index 4.
        sViewsWithIds.put(R.id.declarationTextView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public CcrDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the heading, 2 is the IconTextView, 3 is the accept
        // button and 4 is the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CcrDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (au.gov.welsarix.elvinor.ccr.views.HalfScreenWebView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btnAccept.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.readyToSubmitHeading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        mCallback8 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is contained in 0x15 and in 0x19, so the first
                // pass sets both texts and attaches both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel Model) {
        // Registers the new model in slot 0 so its title and btnLbl notifications reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel Model, int fieldId) {
        // A whole-object change sets 0x1, which lies in both the title mask 0x15 and the label
        // mask 0x19, so both strings are read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.btnLbl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other model properties are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnLblModelGetBtnLbl = null;
        au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel model = mModel;
        java.lang.String modelTitle = null;

        // 0x1d combines the model, title, label and full-refresh bits, which are all the bits that
        // can require reading the model.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // A null model leaves the string null, so the text is cleared rather than
                    // kept.
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.btnLbl
                        btnLblModelGetBtnLbl = model.getBtnLbl();
                    }
            }
        }
        // The callback objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAccept.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAccept, btnLblModelGetBtnLbl);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readyToSubmitHeading, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel model = mModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // presenter
        au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationContract.Presenter presenter = mPresenter;



        // Both actions need a non-null presenter and model; if either is missing, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (presenterJavaLangObjectNull && modelJavaLangObjectNull) {
                    // The model's id is read at click time, so it reflects the model bound when
                    // the user taps.
                    presenter.close(model.getId());
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (presenterJavaLangObjectNull && modelJavaLangObjectNull) {
                    presenter.accept(model.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.btnLbl
        flag 4 (0x10L): null
    flag mapping end*/
}
