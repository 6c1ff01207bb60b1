/*
 * Binds a selectable row to its view observable. The observable's text LiveData fills valueText,
 * and its selected LiveData drives the title's visibility and the row's background colour.
 * setObservable only stores the observable. The two LiveData it returns are observed as local
 * fields 0 and 1, so a new value in either sets a dirty bit and schedules a rebind. A click on the
 * row goes through handleClick to the observable's onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.SelectableModelViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;

public class SelectableModelBinding extends BaseSelectableModelBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID mapping and no includes, mapBindings finds all three views by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: text, bit 1: selected state, bit 2: selectable model, bit 3: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback71;

    public SelectableModelBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectableModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for each observed LiveData.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Source ID 1; handleClick does not check the ID because only the row has a listener.
        mCallback71 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 is part of every mask, so everything is rebound,
                // including the click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((SelectableModelViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(SelectableModelViewObservable SelectableModel) {
        // Only bit 0x4 is set here. The LiveData registrations change when executeBindings next
        // reads the new observable's getters.
        this.mSelectableModel = SelectableModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the text LiveData and slot 1 the selected LiveData, matching the
                // updateLiveDataRegistration calls in executeBindings.
                return onChangeSelectableModelText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeSelectableModelSelected((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelectableModelText(LiveData<String> SelectableModelText, int fieldId) {
        // A LiveData value change is reported as field 0, so any new text marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectableModelSelected(LiveData<Boolean> SelectableModelSelected, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> selectableModelText = null;
        String selectableModelTextGetValue = null;
        SelectableModelViewObservable selectableModel = mSelectableModel;
        int selectableModelSelectedVisibility = 0;
        LiveData<Boolean> selectableModelSelected = null;
        int selectableModelSelectedBackgroundColor = 0;
        Boolean selectableModelSelectedGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is full rebind, new observable or new text. A change to selected alone
                // (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (selectableModel != null) {
                            // read selectableModel.text
                            selectableModelText = selectableModel.getText();
                        }
                        // Observes the current text LiveData, or nothing when it is null, in place
                        // of any earlier one in slot 0.
                        updateLiveDataRegistration(0, selectableModelText);


                        if (selectableModelText != null) {
                            // read selectableModel.text.getValue()
                            selectableModelTextGetValue = selectableModelText.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (selectableModel != null) {
                            // read selectableModel.selected
                            selectableModelSelected = selectableModel.getSelected();
                        }
                        updateLiveDataRegistration(1, selectableModelSelected);


                        if (selectableModelSelected != null) {
                            // read selectableModel.selected.getValue()
                            selectableModelSelectedGetValue = selectableModelSelected.getValue();
                        }


                        boolean selectableModelSelectedGetValueUnboxed = false;
                        // safeUnbox turns a null value into false, whether it comes from no
                        // observable, no LiveData or no value yet, so the row shows as unselected.
                        selectableModelSelectedGetValueUnboxed = ViewDataBinding.safeUnbox(selectableModelSelectedGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(selectableModelSelectedGetValueUnboxed) {
                                dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                        }
                    }

                        // selected ? View.VISIBLE : View.INVISIBLE
                        selectableModelSelectedVisibility = ((selectableModelSelectedGetValueUnboxed) ? (0) : (4));
                    // A selected row gets the bt_light_blue background and an unselected one
                    // bt_white. INVISIBLE keeps the title's space in the layout, so the row does
                    // not shift when selection changes.
                    selectableModelSelectedBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, ((selectableModelSelectedGetValueUnboxed) ? (R.color.bt_light_blue) : (R.color.bt_white)));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setVisibility(selectableModelSelectedVisibility);
            // The colour int is wrapped as a drawable, since setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(selectableModelSelectedBackgroundColor));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes after construction, so it is attached only on the
            // full-rebind bit.
            this.mboundView0.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null text value leaves valueText empty.
            TextViewBindingAdapter.setText(this.valueText, selectableModelTextGetValue);
        }
    }

	@Override
	public final void handleClick(int sourceId , View callbackArg_0) {
		SelectableModelViewObservable selectableModel = mSelectableModel;
		boolean selectableModelJavaLangObjectNull = false;



		// Clicks that arrive before an observable is set are ignored.
		selectableModelJavaLangObjectNull = (selectableModel) != (null);
		if (selectableModelJavaLangObjectNull) {


			selectableModel.onClick();
		}
	}

}
