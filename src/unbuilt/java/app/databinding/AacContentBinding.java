/*
 * Binds a scroll view layout to one view observable; the layout's inner linear layout includes two
 * child bindings, a header and a button bar. The parent keeps its own dirty bits and also forwards
 * invalidation, pending checks and the lifecycle owner to both children. On each bind it reads the
 * observable's label style and registers it as local field 1, so its changes come back through
 * onSubObservableChanged. It then hands the label style to the header and the observable itself to
 * the buttons, and runs the children's bindings last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Scrollable address/accommodation/contact content with an included question list and next/cancel buttons.
 */
public class AacContentBinding extends AacScrollBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 1, the inner LinearLayout, contains the two includes, which land at binding slots
        // 2 and 3 with the given layouts; the size 4 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(1,
            new String[] {"dhs_index_option_list_question_multi_text", "aac_next_cancel_btn"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_index_option_list_question_multi_text,
                R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means local field 0 changed, 0x2 the label style changed, 0x4 a new view
     * observable, 0x8 a full invalidate. The value -1 keeps everything pending until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final NextCancelButtonBinding buttons;

    public AacContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AacContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved; slot 0 is the scroll view root and slot 2 is
        // the header include.
        super(bindingComponent, root, 2
        ,(ScrollView) bindings[0]
        ,(AacHeaderBinding) bindings[2]
        );
        this.scrollView.setTag(null);
        // Setting the included bindings as contained makes their rebind requests go through this
        // binding.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.buttons = (NextCancelButtonBinding) bindings[3];
        setContainedBinding(this.buttons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full invalidate rebinds the whole tree and not
        // just this level.
        header.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in either child counts as pending for the parent, even when its own flags
        // are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
            return false;
    }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
       super.setLifecycleOwner(lifecycleOwner);
       header.setLifecycleOwner(lifecycleOwner);
       buttons.setLifecycleOwner(lifecycleOwner);
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((AbstractAacViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuestionsChanged((AacHeaderBinding) object, fieldId);
            case 1 :
                return onSubObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onQuestionsChanged(AacHeaderBinding questions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onSubObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel subObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewObservable(AbstractAacViewObservable viewObservable) {
        this.viewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbstractAacViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel viewObservableLabelStyle = null;
        // Mask 0xe is 0x2, 0x4 and 0x8 together. For example, a label style change (0x2) re-reads
        // and re-registers the label style and updates the header. Mask 0xc leaves out 0x2, so in
        // that case the buttons are left alone.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewObservable != null) {
                    viewObservableLabelStyle = viewObservable.getLabelStyle();
                }
                updateRegistration(1, viewObservableLabelStyle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.header.setQuestions(viewObservableLabelStyle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttons.setObservable(viewObservable);
        }
        // The children bind last so they see the values just set on them in this pass.
        executeBindingsOn(header);
        executeBindingsOn(buttons);
    }
}
