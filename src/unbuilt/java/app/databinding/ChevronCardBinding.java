/*
 * Binds a CardView and three TextViews to a TitledContentModel and to the ButtonModel that its
 * getButton returns. The card's enabled state follows the button's enabled property, and a click
 * on the card goes to the button's onClick. The model's description, label and title fill
 * subtitleView, amountView and dateView. Slot 0 watches the model and slot 1 watches whichever
 * button the model holds now. Their change callbacks set bits in mDirtyFlags, and executeBindings
 * applies only the updates those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;
import app.models.TitledContentModel;

public class ChevronCardBinding extends ChevronCardBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id iv_chevron in slot 4 of the bindings array, which the constructor
        // passes first to the base class.
        sViewsWithIds.put(R.id.iv_chevron, 4);
    }

    /**
     * Bits: 0x1 model replaced, 0x2 button replaced, 0x4 title, 0x8 label, 0x10 description, 0x20
     * button enabled, 0x40 full invalidate; invalidateAll in the constructor overwrites the
     * initial -1 with 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener mCallback0;
    @NonNull
    public final CardView mboundView0;

    public ChevronCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root card, 1 to 3 are the tagged text views, and 4 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ChevronCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // The card is the only clickable view, so handleClick does not check the id 1 given here.
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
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

    @SuppressWarnings({"unchecked", "StatementWithEmptyBody", "deprecation"})
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringModelDescription = null;
        String javaLangStringModelLabelGetLabel = null;
        TitledContentModel viewModel = mViewModel;
        String javaLangStringModelTitle = null;
        ButtonModel viewModelButton = null;
        boolean androidDatabindingInflatedIdDataModelButtonEnabled = false;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x63 is 0x40|0x20|0x2|0x1, so a replaced model, a replaced button or an enabled
            // change all re-read the button; each text mask pairs one property bit with 0x41.
            if ((dirtyFlags & 0x63L) != 0) {

                if (viewModel != null) {
                    // read viewModel.button
                    viewModelButton = viewModel.getButton();
                }
                // Runs even when viewModelButton is null, so slot 1 always follows the button the
                // model holds now, and a button dropped from the model stops reporting here.
                updateRegistration(1, viewModelButton);

                if (viewModelButton != null) {
                    // read viewModel.button.enabled
                    androidDatabindingInflatedIdDataModelButtonEnabled = viewModelButton.isEnabled();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    javaLangStringModelLabelGetLabel = viewModel.getLabel();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    javaLangStringModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    javaLangStringModelDescription = viewModel.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // With no model or no button the value stays false, so for example a model whose
            // getButton returns null yields a disabled card.
            this.mboundView0.setEnabled(androidDatabindingInflatedIdDataModelButtonEnabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is fixed for the life of the binding, so only a full invalidate sets
            // it.
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, javaLangStringModelDescription);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, javaLangStringModelLabelGetLabel);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, javaLangStringModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so one invalidate refreshes the enabled state, the listener
            // and all three texts.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Field ids are the generated binding property ids; 0 means every property.
    public final boolean onViewModelChanged(TitledContentModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like a replacement; unlisted ids
        // return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 58) {
            // button
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 522) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            // label
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 137) {
            // description
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(ButtonModel Status, int fieldId) {
        // A whole-button change reuses 0x2, the bit the model sets when it reports a new button,
        // so the button is read and registered again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 171) {
            // enabled
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot numbers match the updateRegistration calls: 0 in setViewModel and 1 in
                // executeBindings.
                return onViewModelChanged((TitledContentModel) object, fieldId);
            case 1:
                return onStatusChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable TitledContentModel ViewModel) {
        // Registration happens before the field is stored, so slot 0 stops listening to the
        // previous model first.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // viewModel variable id
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((TitledContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int id, View callbackArg_0) {
        // Reads the model and its button at click time rather than using values from the last
        // bind, and does nothing if either is null.
        TitledContentModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ButtonModel viewModelButton = viewModel.getButton();
            if (viewModelButton != null) {
                viewModelButton.onClick();
            }
        }
    }
}
