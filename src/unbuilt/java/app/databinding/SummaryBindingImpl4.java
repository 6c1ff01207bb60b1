/*
 * Binds a SummaryViewModel to a heading label, a list and a no-enrolment text. The view model is
 * watched as field 0, and its two TextFieldModel children, the heading label and the no-enrolment
 * text, as fields 1 and 2; each property change arrives in onFieldChange and sets its own dirty
 * bit. executeBindings snapshots and clears the bits, then reads from the view model only what the
 * set bits require. It updates only the view properties whose masks overlap the snapshot, so a
 * change to one child's text touches only that text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryViewModel;

public class SummaryBindingImpl4 extends SummaryBinding30 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x80 record changes on the view model and its two children, and 0x100 requests a
     * full rebind. All bits read as set through the -1 start value until the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public SummaryBindingImpl4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SummaryBindingImpl4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched objects: the view model and its heading-label and
        // no-enrolment-text children, registered in slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone means a full rebind: it is part of every mask in executeBindings, so
                // every view property is recomputed and set.
                mDirtyFlags = 0x100L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SummaryViewModel) object, fieldId);
            case 1 :
                return onChangeHeadingLabel((TextFieldModel) object, fieldId);
            case 2 :
                return onChangeNoEnrolmentText((TextFieldModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (307 == variableId) {
            setViewModel((SummaryViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SummaryViewModel viewModel = mViewModel;
        // Defaults to 0, which is View.VISIBLE, so the no-enrolment text stays visible unless its
        // model reports hidden.
        int noEnrolmentVisibility = 0;
        int recyclerVisibility;
        String headingValue;
        int headingVisibility;
        String noEnrolmentValue;

        // 0x1ff is every change bit plus the full-rebind bit; with none of them set, every view
        // update below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x109 means a full rebind, a replaced view model, or view-model property 209.
            // Example: if only 209 fires, the flags are 0x8, and 0x8 & 0x109 is non-zero, so
            // hasChildren is read. The other masks miss 0x8, so only the list visibility is set.
            long hasChildrenFlags = dirtyFlags & 0x109L;
            if (hasChildrenFlags != 0) {
                boolean hasChildren = false;
                if (viewModel != null) {
                    hasChildren = viewModel.getHasChildren();
                }
                if (hasChildrenFlags != 0) {
                    dirtyFlags |= hasChildren ? 0x4000L : 0x2000L;
                }
                // the list is hidden while there are no children
                recyclerVisibility = ((hasChildren) ? (View.VISIBLE) : (View.GONE));
            } else {
                recyclerVisibility = 0;
            }

            // 0x133 covers the heading label's own bits 0x10 and 0x20, plus 0x1, the full-rebind
            // bit, and 0x2. Bit 0x2 is set by view-model property 218 or by a whole-object change
            // of the heading label.
            if ((dirtyFlags & 0x133L) != 0) {
                TextFieldModel headingLabel = null;
                if (viewModel != null) {
                    headingLabel = viewModel.getHeadingLabel();
                }
                // Re-registers field 1 on every pass through here. After the view model swaps in a
                // new heading label, changes to the old one no longer mark this binding dirty.
                updateRegistration(1, headingLabel);
                // 0x113 leaves out bit 0x20, so a change reported as property 223 updates only the
                // heading visibility, not its text.
                headingValue = (dirtyFlags & 0x113L) != 0 && headingLabel != null ? headingLabel.getValue() : null;
                long headingHiddenFlags = dirtyFlags & 0x123L;
                if (headingHiddenFlags != 0) {
                    boolean headingHidden = false;
                    if (headingLabel != null) {
                        headingHidden = headingLabel.isHidden();
                    }
                    if (headingHiddenFlags != 0) {
                        dirtyFlags |= headingHidden ? 0x400L : 0x200L;
                    }
                    headingVisibility = ((headingHidden) ? (View.GONE) : (View.VISIBLE));
                } else {
                    headingVisibility = 0;
                }
            } else {
                headingValue = null;
                headingVisibility = 0;
            }

            // 0x1c5 mirrors 0x133 for the no-enrolment text: its own bits 0x40 and 0x80, the
            // view-model bits 0x1 and 0x4, and the full-rebind bit.
            if ((dirtyFlags & 0x1c5L) != 0) {
                TextFieldModel noEnrolmentText = null;
                if (viewModel != null) {
                    noEnrolmentText = viewModel.getNoEnrolmentText();
                }
                updateRegistration(2, noEnrolmentText);
                long noEnrolmentHiddenFlags = dirtyFlags & 0x185L;
                if (noEnrolmentHiddenFlags != 0) {
                    boolean noEnrolmentHidden = false;
                    if (noEnrolmentText != null) {
                        noEnrolmentHidden = noEnrolmentText.isHidden();
                    }
                    if (noEnrolmentHiddenFlags != 0) {
                        dirtyFlags |= noEnrolmentHidden ? 0x1000L : 0x800L;
                    }
                    if (noEnrolmentHidden) {
                        noEnrolmentVisibility = View.GONE;
                    }
                }
                // 0x145 omits bit 0x80, so a property-223 change on this model skips the text and
                // only re-applies the visibility.
                noEnrolmentValue = (dirtyFlags & 0x145L) != 0 && noEnrolmentText != null ? noEnrolmentText.getValue() : null;
            } else {
                noEnrolmentValue = null;
                noEnrolmentVisibility = 0;
            }
        } else {
            noEnrolmentValue = null;
            headingValue = null;
            recyclerVisibility = 0;
            noEnrolmentVisibility = 0;
            headingVisibility = 0;
        }
        // Each setter runs only when its own mask overlaps the snapshot, so the placeholder values
        // left by skipped branches are never written to a view.
        if ((dirtyFlags & 0x109L) != 0) {
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x145L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, noEnrolmentValue);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            this.valueText.setVisibility(noEnrolmentVisibility);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, headingValue);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            this.labelText.setVisibility(headingVisibility);
        }
    }

    public final boolean onChangeViewModel(SummaryViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and sets bit 0x1, which is in every mask;
        // the other ids each set a narrower bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 321) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeadingLabel(TextFieldModel HeadingLabel, int fieldId) {
        // A whole-object change of the heading label sets 0x2, which is in both heading masks, so
        // both its text and its visibility are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoEnrolmentText(TextFieldModel NoEnrolmentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(SummaryViewModel ViewModel) {
        // Registers the new view model as field 0 before storing it, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
}
