/*
 * Binds one single-choice option card: a SingleChoice supplies the title text and a selected flag,
 * which switches the row background and the icon's visibility, and a card click reports the choice
 * to a presenter. Changes are recorded as bits in mDirtyFlags and applied later by
 * executeBindings, which updates only the views whose bits are set. The choice is observed in slot
 * 0, so its own property changes also mark bits. The presenter is read only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.prao.model.SingleChoice;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ItemSingleChoiceBinding extends SingleChoiceBinding3  implements app.listeners.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 choice replaced or all its properties changed, 0x2 presenter replaced, 0x4
     * property 440 changed, 0x8 property 270 changed, 0x10 full pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No views are matched by id; mapBindings finds all four through their layout tags.
        sViewsWithIds = null;
    }

    public ItemSingleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSingleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observer slot count, used only by the SingleChoice in slot 0.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[2], (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[3]);
        this.titleText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.iconText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new app.listeners.ClickListener(this, 1);
        // invalidate for the first time
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setChoice((SingleChoice) variable);
        } else if (379 == variableId) {
            setPresenter((SingleChoiceContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoice(SingleChoice Choice) {
        // Re-points observer slot 0 at the new choice before storing it, so changes on a previous
        // choice stop marking this binding.
        updateRegistration(0, Choice);
        this.choice = Choice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SingleChoiceContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSingleChoice((SingleChoice) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSingleChoice(SingleChoice SingleChoice, int fieldId) {
        // Id 440 sets 0x4, which feeds only the selection mask 0x15. Id 270 sets 0x8, which feeds
        // only the label mask 0x19. Id 0 sets 0x1 and refreshes both.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 440) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleChoiceLabel = null;
        boolean singleChoiceSelected = false;
        SingleChoice SingleChoice = this.choice;
        int constraintLayoutJavaLangObjectRawSingleChoiceSelectedAndroidColorWhiteR6054Branch = 0;
        int singleChoiceSelectedViewVISIBLEViewINVISIBLE = 0;

        // 0x1d covers both reads; 0x19 is 0x1|0x8|0x10 for the label and 0x15 is 0x1|0x4|0x10 for
        // the selection. Example: a property 440 change gives flags 0x4, so isSelected is reread
        // and the title is left untouched.
        if ((dirtyFlags & 0x1dL) != 0) {


            if (((dirtyFlags & 0x19L) != 0)) {

                    if (SingleChoice != null) {
                        // read singleChoice.label
                        singleChoiceLabel = SingleChoice.getLabel();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (SingleChoice != null) {
                        // read singleChoice.selected
                        singleChoiceSelected = SingleChoice.isSelected();
                    }
                // A null choice leaves selected false, so the row renders as unselected.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (singleChoiceSelected) {
                        // These bits only record in the local copy which branch was taken; no
                        // later mask in this pass tests them.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // Selected rows get R.color.white_60 and unselected ones the platform white,
                // resolved against the layout's context.
                constraintLayoutJavaLangObjectRawSingleChoiceSelectedAndroidColorWhiteR6054Branch = androidx.databinding.ViewDataBinding.getColorFromResource(this.constraintLayout, ((singleChoiceSelected) ? R.color.white_60 : android.R.color.white));
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the selection changes.
                singleChoiceSelectedViewVISIBLEViewINVISIBLE = ((singleChoiceSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, singleChoiceLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full pass; the listener object itself never changes.
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The color is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.constraintLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(constraintLayoutJavaLangObjectRawSingleChoiceSelectedAndroidColorWhiteR6054Branch));
            this.iconText.setVisibility(singleChoiceSelectedViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // singleChoice
        SingleChoice singleChoice = this.choice;
        // presenter
        SingleChoiceContract.Presenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Only the presenter is checked; a null choice is passed to selectChoice as is.
        presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
            presenter.selectChoice(singleChoice);
        }
    }
}
