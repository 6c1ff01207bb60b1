/*
 * Binds a list row that shows a SelectableItemModel's label and shows a count view only while the
 * item is selected. setItem registers the item for property callbacks. Label changes and selection
 * changes set separate bits, so executeBindings updates only the view that is affected. The
 * position and click-subject setters only store their values, and executeBindings reads neither.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.messages.SelectableItemModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class ItemLabelBinding extends SubjectBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.item_divider, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of both the label mask 0x29 and the visibility mask 0x31, so the
                // first pass sets both the text and the visibility.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setItem((SelectableItemModel) variable);
        }
        else if (252 == variableId) {
            // The cast fails with ClassCastException for a non-Integer value; an int argument
            // arrives already boxed.
            setPosition((Integer) variable);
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
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    public void setClickSubject(PublishSubject ClickSubject) {
        this.mClickSubject = ClickSubject;
    }

    public void setPosition(Integer Position) {
        this.mCount = Position;
    }

    public void setItem(SelectableItemModel Item) {
        updateRegistration(0, Item);
        this.mSubjectState = Item;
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
                return onChangeItem((SelectableItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1, which is in both masks, so both views refresh. Id 270 sets 0x8, which only
     * the label mask 0x29 contains, and id 440 sets 0x10, which only the visibility mask 0x31
     * contains. Any other id returns false and no rebind follows.
     */
    public final boolean onChangeItem(SelectableItemModel Item, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 440) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        String androidDatabindingsBidirectionalBindingsStringSubjectStateLabel = null;
        boolean subjectStateSelected = false;
        int countViewVisibility = 0;
        SelectableItemModel subjectState = mSubjectState;

        // 0x39 combines the item, label, selected and invalidate-all bits tested by the two inner
        // masks.
        if (((0x39L & dirtyFlags) != 0)) {

            if (((dirtyFlags & 0x29L) != 0)) {

                    if (subjectState != null) {
                        // read SubjectState.label
                        androidDatabindingsBidirectionalBindingsStringSubjectStateLabel = subjectState.getLabel();
                    }
            }

            if (((dirtyFlags & 0x31L) != 0)) {

                    // With a null item, selected stays false, so the count view becomes INVISIBLE
                    // and the label text is set to null.
                    if (subjectState != null) {
                        // read SubjectState.selected
                        subjectStateSelected = subjectState.isSelected();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(subjectStateSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // read SubjectState.selected ? View.VISIBLE : View.INVISIBLE
                        countViewVisibility = ((subjectStateSelected) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.countView.setVisibility(countViewVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, androidDatabindingsBidirectionalBindingsStringSubjectStateLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): unused
        flag 2 (0x4L): unused
        flag 3 (0x8L): item.label
        flag 4 (0x10L): item.selected
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): countView.visibility.INVISIBLE
        flag 7 (0x80L): countView.visibility.VISIBLE
    flag mapping end*/
}
