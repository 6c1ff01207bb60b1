/*
 * Binds a pager-based edit screen: a text input and two text views show values from a
 * DdnNameViewModel, the input writes typed text back to it, and taps on either text view go to a
 * CustomerReferenceFragment. setDataModel registers the data model for property notifications,
 * which set dirty bits. setViewModel only stores the fragment and does not observe it.
 * executeBindings snapshots the bits and refreshes just the views whose values changed. It
 * attaches the text watcher and click listeners only on a full invalidation (bit 0x20).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;

public class NavigationFieldBinding extends PagerEditBinding implements au.gov.welsarix.elvinor.ha.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The pager is found by its id rather than a binding tag, and this table puts it at index
        // 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationPager, 4);
    }

    public NavigationFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public NavigationFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the input field and index 4 the pager. Both are handed to the superclass,
        // which exposes the input as inputField.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager) bindings[4]
        );
        this.inputField.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[2];
        this.secondTextView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 let _internalCallbackOnClick tell taps on the first and second text
        // view apart.
        mCallback20 = new au.gov.welsarix.elvinor.ha.generated.callback.OnClickListener(this, 1);
        mCallback21 = new au.gov.welsarix.elvinor.ha.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * The bits are 0x1 for the whole data model, 0x2 when the fragment is set, 0x4 for field 311
     * (first text), 0x8 for field 77 (second text), 0x10 for field 123 (input text) and 0x20 for a
     * full rebind.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback21;
    // Writes text typed into the input field back to the data model
    public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The input's current text is read on every change. If no data model is set yet, the
            // typed text is dropped rather than stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            app.ddn.viewmodel.DdnNameViewModel dataModel = NavigationFieldBinding.this.mDataModel;
            boolean dataModelJavaLangObjectNull = false;
            dataModelJavaLangObjectNull = ((dataModel) != (null));

            if (dataModelJavaLangObjectNull) {
                dataModel.setNameOverride(callbackArg_0);
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so a full invalidation re-reads all
            // three values and reattaches the watcher and both listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 307 selects the observed data model and 198 the fragment. Any other id returns
        // false.
        if (307 == variableId) {
            setDataModel((app.ddn.viewmodel.DdnNameViewModel) variable);
        } else if (198 == variableId) {
            setViewModel((app.ddn.fragments.CustomerReferenceFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.ddn.fragments.CustomerReferenceFragment ViewModel) {
        // There is no updateRegistration here, so the fragment's own property changes never reach
        // onFieldChange. The fragment is only read when a text view is tapped.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setDataModel(app.ddn.viewmodel.DdnNameViewModel DataModel) {
        // Slot 0 is the only registered slot, which is why onFieldChange handles localFieldId 0
        // alone.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldViewModelChanged((app.ddn.viewmodel.DdnNameViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onFieldViewModelChanged(app.ddn.viewmodel.DdnNameViewModel object, int fieldId) {
        // Field id 0 means the whole data model changed. Bit 0x1 is in every value mask, so all
        // three texts are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 311) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textName = null;
        app.ddn.viewmodel.DdnNameViewModel dataModel = this.mDataModel;
        java.lang.String dataModelNameOverride = null;
        java.lang.String dataModelHeader = null;

        // 0x3d covers every bit except 0x2, so setting only the fragment reads nothing from the
        // data model.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                if (dataModel != null) {
                    textName = dataModel.getName();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (dataModel != null) {
                    dataModelHeader = dataModel.getPaymentName();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (dataModel != null) {
                    dataModelNameOverride = dataModel.getDisplayName();
                }
            }
        }
        // Example: field 123 sets 0x10. 0x10 & 0x31 is non-zero, so getDisplayName is pushed into
        // the input, while 0x10 & 0x25 and 0x10 & 0x29 are zero, leaving both text views
        // untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, dataModelNameOverride);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached once per full invalidation. Its onChange feeds
            // setNameOverride, which forms the write-back half of the input whose displayed text
            // comes from getDisplayName above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.firstTextView.setOnClickListener(mCallback20);
            this.secondTextView.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.firstTextView, textName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, dataModelHeader);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Either source calls selectChangeOrganisation on the fragment as it is at tap time. If no
        // fragment is set, the tap does nothing.
        switch (sourceId) {
            case 1: {
                app.ddn.fragments.CustomerReferenceFragment viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectChangeOrganisation();
                }
                break;
            }
            case 2: {
                app.ddn.fragments.CustomerReferenceFragment viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = ((viewModel) != (null));
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectChangeOrganisation();
                }
                break;
            }
        }
    }
}
