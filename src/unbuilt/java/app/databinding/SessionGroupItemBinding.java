/*
 * Binds a SessionGroupViewModel to a CardView holding a label TextView and an IconTextView found
 * by id itv_chevron. setModel stores the model and registers it in slot 0. executeBindings copies
 * the model's label into the label view, and a click on the card calls the model's onClick when a
 * model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.OnClickListener;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SessionGroupItemBinding extends SessionGroupBaseBinding implements OnClickListener.ClickCallbackOwner {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = null;
    }
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // This view is found by its id rather than a tag, so it maps to slot 2 and has no tag to
        // clear.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.itv_chevron, 2);
    }
    // views
    @NonNull
    public final CardView cardView;
    // listeners
    public final View.OnClickListener mCallback3;

    public SessionGroupItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public SessionGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed slot 0 for the model; slot 2 is the IconTextView and slot 1 the
        // label view, both passed to the base class.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces both the listener wiring and the label bind on the next pass.
                mDirtyFlags = 0x2L;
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
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionGroupViewModel Model) {
        // Registration in slot 0 lets the model's notifications reach onModelChanged, and passing
        // null releases the old registration.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onModelChanged((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionGroupViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionGroupViewModel Model, int fieldId) {
        // Only field id 0, the all-properties notification, marks the model dirty; a
        // single-property change returns false and is not rebound here.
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
            // Copying and clearing under the lock keeps notifications that arrive during the pass
            // for the next one.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionGroupViewModel model = this.model;
        java.lang.String modelLabel = null;

        // 0x3 covers a model change (0x1) and a full refresh (0x2); a null model leaves the label
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read Model.label
                    modelLabel = model.getLabel();
                }
        }
        // The card listener is attached only on a full refresh, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, modelLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SessionGroupViewModel model = this.model;



        modelJavaLangObjectNull = (model) != (null);
        // The model is read at click time, so the most recently set model receives the click; when
        // there is none, the click is ignored.
        if (modelJavaLangObjectNull) {




            model.onClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
