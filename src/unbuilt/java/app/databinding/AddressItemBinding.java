/*
 * Binds one selectable address row. It shows a SelectableItem's live text, gives the row a light
 * blue background and a visible selection indicator while the item's live enabled flag is true,
 * and pushes the row's index into a PublishSubject on a tap. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and schedule a rebind. executeBindings later takes those bits and
 * updates only the views they select. The constructor ends with invalidateAll so that the first
 * pass sets every view and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem;
import au.gov.welsarix.centrelinkexpressplus.R;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class AddressItemBinding extends AddressItemBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sparseIds;

    public final ConstraintLayout rootLayout;

    public final TextView addressText;

    public final View.OnClickListener mCallback;

    /**
     * Pending work bits: 0x1 live text changed, 0x2 live enabled flag changed, 0x4 view model
     * replaced, 0x8 index replaced, 0x10 click subject replaced, 0x20 full refresh. The methods
     * below change it inside synchronized(this), so the copy-and-clear in executeBindings cannot
     * lose a bit set at the same time.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.item_divider, 3);
        sparseIds.put(R.id.ll_address, 4);
    }
    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
    }
    public AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, the live text and the live enabled flag,
        // which are ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.selectionIndicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[1];
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickListener(this, 1);
        // Runs after mCallback is created, because the pass it schedules attaches mCallback to the
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits with 0x20 rather than adding to them. Every mask tested in
        // executeBindings includes 0x20, so the next pass rebuilds the text, the colour, the
        // visibility and the listener.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 307 goes to the view model, 252 to the index and 92 to the click subject. Any other
        // id returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((SelectableItem) variable);
        }
        else if (252 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (92 == variableId) {
            setClickSubject((PublishSubject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x4. The item's LiveData fields are registered later, in executeBindings, so
     * swapping the view model moves both observations to the new item on the next pass.
     */
    public void setViewModel(SelectableItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * The index and the click subject are read only in onClick, so their bits 0x8 and 0x10 match
     * none of the masks in executeBindings.
     */
    public void setIndex(java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public void setClickSubject(PublishSubject ClickSubject) {
        this.mClickSubject = ClickSubject;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the live text and 1 is the live enabled flag, as registered in
        // executeBindings. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLiveText(LiveData<String> ViewModelLiveText, int fieldId) {
        // LiveData changes arrive with field id 0. Bit 0x1 then limits the next pass to re-reading
        // and setting the text, and bit 0x2 below does the same for the colour and the indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveIsEnabled(LiveData<Boolean> ViewModelLiveIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and zeroing the field under the lock means a change that lands while
        // views are being set raises fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLiveIsEnabled = null;
        boolean viewModelLiveIsEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLiveText = null;
        int viewModelLiveIsEnabledRootLayoutAndroidColorBtTransparentViewModelLiveIsEnabledRootLayoutAndroidColorBtLightBlue = 0;
        int viewModelLiveIsEnabledVISIBLEViewModelLiveIsEnabledINVISIBLE = 0;
        SelectableItem viewModel = mViewModel;

        // 0x27 is the union of the text mask 0x25 and the enabled mask 0x26. Example: a new view
        // model sets 0x4, which matches both inner masks, so both LiveData values are re-read; a
        // change to the index alone (0x8) skips both.
        if ((dirtyFlags & 0x27L) != 0) {



                if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveText
                        viewModelLiveText = viewModel.getLiveText();
                    }
                    // Registers the live text as local field 0 so its updates come back through
                    // onFieldChange. A null value, when there is no view model, drops the previous
                    // item's registration.
                    updateLiveDataRegistration(0, viewModelLiveText);


                    if (viewModelLiveText != null) {
                        // read viewModel.liveText.getValue()
                        viewModelLiveTextGetValue = viewModelLiveText.getValue();
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveIsEnabled
                        viewModelLiveIsEnabled = viewModel.getLiveIsEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelLiveIsEnabled);


                    // safeUnbox turns a null Boolean into false, so a missing value renders as not
                    // enabled.
                    if (viewModelLiveIsEnabled != null) {
                        // read viewModel.liveIsEnabled.getValue()
                        viewModelLiveIsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelLiveIsEnabled.getValue());
                    }
                    if((dirtyFlags & 0x26L) != 0) {
                        if(viewModelLiveIsEnabledGetValue) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.liveIsEnabled.getValue() ? @color/bt_light_blue : @color/bt_transparent
                    viewModelLiveIsEnabledRootLayoutAndroidColorBtTransparentViewModelLiveIsEnabledRootLayoutAndroidColorBtLightBlue = ((viewModelLiveIsEnabledGetValue) ? (getColorFromResource(rootLayout, R.color.bt_light_blue)) : (getColorFromResource(rootLayout, R.color.bt_transparent)));
                    // read viewModel.liveIsEnabled.getValue() ? VISIBLE : INVISIBLE
                    viewModelLiveIsEnabledVISIBLEViewModelLiveIsEnabledINVISIBLE = ((viewModelLiveIsEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            // Example: true gives the indicator VISIBLE and the row bt_light_blue. False or null
            // gives INVISIBLE, which keeps the indicator's layout space, and bt_transparent.
            this.selectionIndicator.setVisibility(viewModelLiveIsEnabledVISIBLEViewModelLiveIsEnabledINVISIBLE);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelLiveIsEnabledRootLayoutAndroidColorBtTransparentViewModelLiveIsEnabledRootLayoutAndroidColorBtLightBlue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh (0x20). Data changes never re-attach it.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, viewModelLiveTextGetValue);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(int callbackId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // clickSubject
        PublishSubject clickSubject = mClickSubject;
        // index
        java.lang.Integer index = mIndex;
        // clickSubject != null
        boolean clickSubjectJavaLangObjectNull = false;
        // clickSubject != null



        clickSubjectJavaLangObjectNull = (clickSubject) != (null);
        if (clickSubjectJavaLangObjectNull) {

            // A click with no subject set is dropped. Otherwise the index last given to setIndex,
            // which may be null, is emitted to the subject's current subscribers.
            clickSubject.onNext(index);
        }
    }

}
