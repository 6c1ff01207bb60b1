/*
 * Ties a screen of two included layouts (an option list and a text view) and two buttons to one
 * view observable. setObservable stores the observable and sets bit 0x10. executeBindings then
 * reads a selection-list model, a label observable and two button models from it, registers each
 * under local ids 0 to 3, and hands them to the included bindings or the buttons. Later changes in
 * the registered objects arrive through onFieldChange, which sets narrower dirty bits so that only
 * the affected views are refreshed. Clicks on the buttons come back through onViewClick and go to
 * the matching button model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.NoMedicareCardViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NoMedicareCardBinding2 extends NoMedicareCardBinding implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Layout slot 1, the LinearLayout, hosts both included
        // layouts, and their bindings land in slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_text_view_bindable"},
            new int[] {4, 5},
            new int[] {R.layout.dhs_index_option_list_question_bt_text,
                R.layout.dhs_text_view_bindable});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final IndexOptionsBinding3 optionListBinding;
    @NonNull
    public final DhsTextBinding4 textBinding;
    @NonNull
    public final android.widget.Button mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public NoMedicareCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 and 1 are the containers, 2 and 3 are the buttons, and 4
        // and 5 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NoMedicareCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local observable field ids, 0 to 3. They match the updateRegistration
        // calls in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.optionListBinding = (IndexOptionsBinding3) bindings[4];
        // Setting the included binding as contained links it to this binding, which later runs it
        // through executeBindingsOn.
        setContainedBinding(this.optionListBinding);
        this.textBinding = (DhsTextBinding4) bindings[5];
        setContainedBinding(this.textBinding);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.listeners.ClickListener(this, 2);
        mCallback4 = new app.listeners.ClickListener(this, 1);
        // This runs last, so every view field and listener exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the invalidate-all bit. Every mask in executeBindings includes it,
                // so the next pass re-reads and re-applies everything, including the click
                // listeners.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, so they re-apply their own views when
        // executeBindingsOn runs them.
        optionListBinding.invalidateAll();
        textBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because this binding drives their
        // execution.
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        if (textBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 307 is the only variable accepted here. Other ids return false and change nothing.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.NoMedicareCardViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.NoMedicareCardViewObservable Observable) {
        this.mObservable = Observable;
        synchronized(this) {
            // Bit 0x10 appears in every child mask in executeBindings. The next pass therefore
            // re-reads all four models from the new observable and re-registers them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings, so they follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        optionListBinding.setLifecycleOwner(lifecycleOwner);
        textBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // header, 1 the label, 2 the first button and 3 the second button. Returning true tells
        // the base class that a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return onLabelChanged((DhsLabelObservable) object, fieldId);
            case 2 :
                return onFirstButtonModelChanged((ButtonModel) object, fieldId);
            case 3 :
                return onButtonModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onHeaderChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel Header, int fieldId) {
        // Only a whole-object change (field id 0) is tracked for the header. It sets bit 0x1,
        // which falls only in mask 0x211, so the model is re-read and sent to the option list.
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
    public final boolean onLabelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable Label, int fieldId) {
        // Bit 0x2 falls only in mask 0x212. A whole-object label change therefore re-sends the
        // label to the text binding and touches nothing else.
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
    public final boolean onFirstButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel FirstButtonModel, int fieldId) {
        // Field 0 sets bit 0x4, which both the text mask 0x234 and the visibility mask 0x254
        // include. Field 270 sets 0x20, which only the text masks include. Field 545 sets 0x40,
        // which only the visibility masks include. Any other field id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onButtonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonModel, int fieldId) {
        // The second button uses the same split. Bit 0x8 refreshes both its text and its
        // visibility, 0x80 only the text mask 0x298, and 0x100 only the visibility mask 0x318.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A bit set from another thread after
            // this point is kept for the next pass.
            mDirtyFlags = 0;
        }
        // These locals default to 0 and null. If the observable or a model is null, the views
        // receive these defaults.
        int dataFirstButtonModelVisibility = 0;
        java.lang.String dataFirstButtonModelText = null;
        int dataButtonModelVisibility = 0;
        java.lang.String dataButtonModelText = null;
        au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.NoMedicareCardViewObservable observable = mObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel firstButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable label = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel header = null;

        // 0x3ff covers all ten dirty bits. The models are read only inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x211 means invalidate-all, a new observable, or a whole-header change.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (observable != null) {
                        // read observable.getSelectionListModel()
                        header = observable.getSelectionListModel();
                    }
                // This is called even when header is null. Passing null drops any earlier
                // registration in slot 0, so a detached model stops triggering rebinds.
                updateRegistration(0, header);
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (observable != null) {
                        // read observable.getLabelObservable()
                        label = observable.getLabelObservable();
                    }
                updateRegistration(1, label);
            }
            // 0x274 is the union of the text mask 0x234 and the visibility mask 0x254. For
            // example, if only 0x20 is set, the label is read. Visibility stays at its default of
            // 0 but is not applied either, because 0x254 does not match.
            if ((dirtyFlags & 0x274L) != 0) {

                    if (observable != null) {
                        // read observable.getFirstButtonModel()
                        firstButtonModel = observable.getFirstButtonModel();
                    }
                updateRegistration(2, firstButtonModel);
                if ((dirtyFlags & 0x234L) != 0) {

                    if (firstButtonModel != null) {
                        // read observable.getFirstButtonModel().getLabel()
                        dataFirstButtonModelText = firstButtonModel.getLabel();
                    }
                }
                if ((dirtyFlags & 0x254L) != 0) {

                    if (firstButtonModel != null) {
                        // read observable.getFirstButtonModel().getVisibility()
                        dataFirstButtonModelVisibility = firstButtonModel.getVisibility();
                    }
                }
            }
            // 0x398 is the union of 0x298 (text) and 0x318 (visibility) for the second button,
            // mirroring the first.
            if ((dirtyFlags & 0x398L) != 0) {

                    if (observable != null) {
                        // read observable.getSecondButtonModel()
                        buttonModel = observable.getSecondButtonModel();
                    }
                updateRegistration(3, buttonModel);
                if ((dirtyFlags & 0x318L) != 0) {

                    if (buttonModel != null) {
                        // read observable.getSecondButtonModel().getVisibility()
                        dataButtonModelVisibility = buttonModel.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x298L) != 0) {

                    if (buttonModel != null) {
                        // read observable.getSecondButtonModel().getLabel()
                        dataButtonModelText = buttonModel.getLabel();
                    }
                }
            }
        }
        // The view updates run after all reads and use the same masks, so a view is touched only
        // when its inputs changed.
        if ((dirtyFlags & 0x211L) != 0) {

            this.optionListBinding.setModel(header);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.textBinding.setViewObservable(label);
        }
        // The click listeners are attached only on full invalidation. The constructor's
        // invalidateAll ensures this happens on the first pass.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x234L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFirstButtonModelText);
        }
        if ((dirtyFlags & 0x254L) != 0) {

            this.mboundView2.setVisibility(dataFirstButtonModelVisibility);
        }
        if ((dirtyFlags & 0x298L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataButtonModelText);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            this.mboundView3.setVisibility(dataButtonModelVisibility);
        }
        // The included bindings run last, after their variables were set above, so they apply this
        // pass's values at once.
        executeBindingsOn(optionListBinding);
        executeBindingsOn(textBinding);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // observable
        NoMedicareCardViewObservable observable = mObservable;
        // observable != null
        boolean observableJavaLangObjectNull = false;
        // observable.getSecondButtonModel() != null
        boolean secondButtonModelNotNull = false;
        // observable.getFirstButtonModel()
        ButtonModel firstButtonModel = null;
        // observable.getSecondButtonModel()
        ButtonModel secondButtonModel = null;
        // observable.getFirstButtonModel() != null
        boolean firstButtonModelNotNull = false;

        // sourceId is the id given to ClickListener in the constructor: 1 for mboundView2 and 2
        // for mboundView3. In each case, a null observable or a null button model makes the click
        // do nothing. Unknown ids fall through the switch.
        switch(sourceId) {
            case 1: {
                observableJavaLangObjectNull = (observable) != (null);
                if (observableJavaLangObjectNull) {

                    firstButtonModel = observable.getFirstButtonModel();

                    firstButtonModelNotNull = (firstButtonModel) != (null);
                    if (firstButtonModelNotNull) {

                        firstButtonModel.onClick();
                    }
                }
                break;
            }
            case 2: {
                observableJavaLangObjectNull = (observable) != (null);
                if (observableJavaLangObjectNull) {

                    secondButtonModel = observable.getSecondButtonModel();

                    secondButtonModelNotNull = (secondButtonModel) != (null);
                    if (secondButtonModelNotNull) {

                        secondButtonModel.onClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
