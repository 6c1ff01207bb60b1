/*
 * Fills a document list item from a DLSCardModel. Employer name and ABN, date and action
 * descriptions and document name go into five TextViews, and the ABN line is hidden when there is
 * no ABN text. A tap on the inner ConstraintLayout asks the presenter to handle the upload for the
 * card's task, passing its guid and completion flag. The model and presenter setters raise dirty
 * bits and request a rebind. executeBindings consumes those bits, and the click handler reads both
 * variables fresh at tap time.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;

public class ErdiListItemDlsBindingImpl extends ErdiListItemDlsBinding implements au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The status view and the exclamation icon carry no expressions, so they are located by id
        // into slots 7 and 8, after the expression-bound slots 0 through 6.
        sViewsWithIds.put(R.id.document_update_status, 7);
        sViewsWithIds.put(R.id.tv_exclamation, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public ErdiListItemDlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array for slots 0 through 8; slot 0 is the CardView root and
        // slot 1 the clickable ConstraintLayout inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ErdiListItemDlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in base-class order, not slot order: tvDocumentName is slot 2,
        // tvEmployerName 3, tvEmployerAbn 4, tvDateCeased 5 and removeUpload 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[8]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.removeUpload.setTag(null);
        this.tvDateCeased.setTag(null);
        this.tvDocumentName.setTag(null);
        this.tvEmployerAbn.setTag(null);
        this.tvEmployerName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. The model mask 0x9 includes it, so a full pass
                // both attaches the click listener and redraws all texts from the current model.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel) variable);
        }
        else if (BR.textLabels == variableId) {
            setTextLabels((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.dls.DLSContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setTextLabels(@Nullable java.util.Map<java.lang.String, java.lang.String> TextLabels) {
        this.mTextLabels = TextLabels;
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.dls.DLSContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in neither executeBindings mask, so a presenter-only change with flags
            // 0x4 updates no view; the new presenter is used on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmployerName = null;
        int tvEmployerAbnVisibility = 0;
        java.lang.String modelEmployerAbn = null;
        au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel model = mModel;
        java.lang.String modelActionDescription = null;
        java.lang.String modelDocumentName = null;
        java.lang.String modelDateDescription = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model every text is set to null. Because a null ABN counts as length
                // 0, tvEmployerAbn is then GONE; an ABN of "" is hidden the same way, and any
                // non-empty string makes it VISIBLE.
                if (model != null) {
                    // read model.employerName
                    modelEmployerName = model.getEmployerName();
                    // read model.employerAbn
                    modelEmployerAbn = model.getEmployerAbn();
                    // read model.dateDescription
                    modelDateDescription = model.getDateDescription();
                    // read model.actionDescription
                    modelActionDescription = model.getActionDescription();
                    // read model.documentName
                    modelDocumentName = model.getDocumentName();
                }


                // the ABN is shown only when it is not empty
                tvEmployerAbnVisibility = ((modelEmployerAbn) != (null) ? modelEmployerAbn.length() : 0) > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener goes on the inner layout rather than the card root, and it is set only
            // on a full pass.
            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeUpload, modelActionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateCeased, modelDateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDocumentName, modelDocumentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployerAbn, modelEmployerAbn);
            // GONE rather than INVISIBLE, so a hidden ABN line takes no space in the layout.
            this.tvEmployerAbn.setVisibility(tvEmployerAbnVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployerName, modelEmployerName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel model = mModel;
        // presenter
        au.gov.welsarix.elvinor.erdi.views.dls.DLSContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Both variables must be non-null for the tap to do anything; a card tapped before its
        // model or presenter is set ignores the tap.
        if (presenterJavaLangObjectNull) {


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The guid and completion flag are read from the model object at tap time, not
                // from values cached by the last binding pass.
                presenter.onSelectUploadDocument(model.getTaskGuid(), model.isCompleted());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): textLabels
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
