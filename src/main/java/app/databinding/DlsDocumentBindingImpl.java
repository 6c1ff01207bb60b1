/*
 * Binds a DLSDocumentModel to a clickable card. The document's title and description fill two text
 * views, and the label of its button fills a third. Setting the document or the presenter marks
 * dirty bits and requests a rebind. executeBindings reads the document only when its bit (0x1) or
 * the full-invalidation bit (0x4) is set. The presenter is bound to no view; it is read only in
 * handleClick, which passes the document button's action id to selectDocument. The document is
 * observed in slot 0, but only whole-object notifications mark it dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.aci.model.Button;
import au.gov.welsarix.elvinor.aci.model.DLSDocumentModel;
import au.gov.welsarix.elvinor.aci.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.aci.views.dls.DLSContract;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DlsDocumentBindingImpl extends DLSDocumentBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without binding expressions are found by id and placed at indices 5 and 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.document_status, 5);
        sViewsWithIds.put(R.id.tv_exclamation, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView titleView;
    public final android.view.View.OnClickListener clickListener;

    public DlsDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, at indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DlsDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the document.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[6]
            );
        // Clears the tag mapBindings used to locate each bound view.
        this.card.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        // handleClick ignores the source id 1.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both tests in executeBindings (0x5 and 0x4), so the first pass fills
                // all texts and attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Ids 307 and 379 are the only ones accepted; any other returns false.
        if (307 == variableId) {
            setDocument((DLSDocumentModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((DLSContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DLSContract.Presenter Presenter) {
        // No updateRegistration: the presenter is stored, not observed.
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, so a new presenter rebinds no view;
            // the next click still uses it because handleClick reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }
    @Override
    public void setDocument(@Nullable au.gov.welsarix.elvinor.aci.model.DLSDocumentModel Document) {
        // Moves the slot-0 listener to the new document.
        updateRegistration(0, Document);
        this.document = Document;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDocument((au.gov.welsarix.elvinor.aci.model.DLSDocumentModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDocument(au.gov.welsarix.elvinor.aci.model.DLSDocumentModel Document, int fieldId) {
        // Field id 0 means all properties changed; a notification for any single property returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.aci.model.DLSDocumentModel document = this.document;
        java.lang.String buttonLabel = null;
        java.lang.String documentTitle = null;
        java.lang.String documentDescription = null;
        au.gov.welsarix.elvinor.aci.model.Button document_Button = null;

        // Example: with flags 0x2 (presenter only), 0x2 & 0x5 is 0, so no getters run and the
        // texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null document leaves all three strings null, so the three views receive null
                // text.
                if (document != null) {
                    // read Document.Button
                    document_Button = document.getButton();
                    // read Document.title
                    documentTitle = document.getTitle();
                    // read Document.description
                    documentDescription = document.getDescription();
                }


                // The label is read only when the document has a button; otherwise the third view
                // gets null.
                if (document_Button != null) {
                    // read Document.Button.label
                    buttonLabel = document_Button.getLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, documentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, documentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, buttonLabel);
        }
        // Attached once, on full invalidation; the listener looks up document and presenter at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Document
        DLSDocumentModel document = this.document;
        // presenter
        DLSContract.Presenter presenter = this.presenter;
        // Document.Button
        Button documentButton = null;
        // Document.Button.Action
        ViewAction documentButtonAction = null;

        // Presenter and document must both be set; if either is missing, or there is no button or
        // action, the click does nothing.
        if ((presenter != null) && (document != null)) {

            documentButton = document.getButton();
            if (documentButton != null) {

                documentButtonAction = documentButton.getAction();
                if (documentButtonAction != null) {

                    presenter.selectDocument(documentButtonAction.getId());
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
