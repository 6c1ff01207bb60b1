/*
 * Binds the amount-entry layout to a payment amount view model and a tax what-to-pay fragment,
 * switching between an amount field and a note field. Setters and observed property changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose masks match. The view model is registered as local field 0, so its
 * property changes arrive through onFieldChange. The two buttons get click listeners that route
 * through handleClick to the fragment, which selects dollar or percent mode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;
import app.ddn.fragments.TaxWhatToPayFragment;
import app.ddn.viewmodel.PaymentAmountViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AmountEntryBinding extends FormInputBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the navigation pager's view ID to slot 7 of the bindings array, so mapBindings finds it
     * by ID rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationPager, 7);
    }
    // bit 0: view model, bit 1: fragment, bits 2-4: view model properties, bit 5: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final Button leftButton;
    public final Button rightButton;
    public final TextInputLayout amountLayout;
    public final TextInputLayout noteLayout;
    public final View.OnClickListener mCallback95;
    public final View.OnClickListener mCallback94;

    public AmountEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, match the indices the next constructor casts out of
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AmountEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setViewModel uses it as index 0.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[4]
            , (KeyboardAwareNavigationPager) bindings[7]
            , (TextInputEditText) bindings[6]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.firstInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftButton = (Button) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[2];
        this.rightButton.setTag(null);
        this.amountLayout = (TextInputLayout) bindings[3];
        this.amountLayout.setTag(null);
        this.noteLayout = (TextInputLayout) bindings[5];
        this.noteLayout.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        // Each ClickListener carries the source ID that handleClick switches on: 1 for the left
        // button, 2 for the right.
        mCallback95 = new ClickListener(this, 2);
        mCallback94 = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass binds everything, including the click
        // listeners, which are attached only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 is part of every mask
                // executeBindings tests, so every view is rebound.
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
        // Any variable ID other than 307 or 198 returns false, so callers can tell the value was
        // not taken.
        if (307 == variableId) {
            setViewModel((PaymentAmountViewModel) variable);
        }
        else if (198 == variableId) {
            setFragmentModel((TaxWhatToPayFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PaymentAmountViewModel ViewModel) {
        // Moves the observable registration in slot 0 to the new view model, so its property
        // changes reach onFieldChange and the old one's no longer do.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setFragmentModel(TaxWhatToPayFragment FragmentModel) {
        // The fragment is only stored, not registered, because handleClick reads it at click time.
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PaymentAmountViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PaymentAmountViewModel ViewModel, int fieldId) {
        // Field ID 0 is reported when the whole object changes, so it is treated like replacing
        // the view model. Each other recognised ID marks the bit for the one property
        // executeBindings rereads for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 368) {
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
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAmount = null;
        String viewModelAlternateAmount = null;
        boolean viewModelAmountVisible = false;
        int rightButtonTextColor = 0;
        int leftButtonTextColor = 0;
        int amountLayoutVisibility = 0;
        int noteLayoutVisibility = 0;
        PaymentAmountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3dL) != 0) {


                // Mask 0x29 is full rebind, view model replaced or field 29 changed. For example,
                // a change to field 29 alone gives 0x8, which matches here but not the 0x31 or
                // 0x25 checks, so only firstInput is updated.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.getAmount();
                        }
                }
                // Mask 0x31 is full rebind, view model replaced, or field 368 (bit 0x10) changed;
                // it feeds secondInput.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alternateAmount
                            viewModelAlternateAmount = viewModel.getAlternateAmount();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        // With a null view model amountVisible stays false, so the note layout is
                        // shown and the amount layout is hidden.
                        if (viewModel != null) {
                            // read viewModel.amountVisible
                            viewModelAmountVisible = viewModel.isAmountVisible();
                        }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(viewModelAmountVisible) {
                                dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                    }


                        // When amountVisible is true, the right button text is white and the left
                        // is green, the amount layout is VISIBLE (0) and the note layout GONE (8).
                        // When it is false, all four values swap.
                        rightButtonTextColor = ((viewModelAmountVisible) ? (ViewDataBinding.getColorFromResource(rightButton, android.R.color.white)) : (ViewDataBinding.getColorFromResource(rightButton, android.R.color.holo_green_light)));
                        noteLayoutVisibility = ((viewModelAmountVisible) ? (8) : (0));
                        amountLayoutVisibility = ((viewModelAmountVisible) ? (0) : (8));
                        leftButtonTextColor = ((viewModelAmountVisible) ? (ViewDataBinding.getColorFromResource(leftButton, android.R.color.holo_green_light)) : (ViewDataBinding.getColorFromResource(leftButton, android.R.color.white)));
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelAmount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners never change after construction, so they are attached only on the
            // full-rebind bit.
            this.leftButton.setOnClickListener(mCallback94);
            this.rightButton.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.leftButton.setTextColor(leftButtonTextColor);
            this.rightButton.setTextColor(rightButtonTextColor);
            this.amountLayout.setVisibility(amountLayoutVisibility);
            this.noteLayout.setVisibility(noteLayoutVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelAlternateAmount);
        }
    }

	@Override
	public final void handleClick(int sourceId , View callbackArg_0) {
		boolean fragmentModelJavaLangObjectNull = false;
		TaxWhatToPayFragment fragmentModel = mFragmentModel;



		// A click with no fragment set is ignored. Source 1, from the left button, selects dollar
		// mode, and source 2, from the right button, selects percent mode.
		switch(sourceId) {
			case 1: {
				fragmentModelJavaLangObjectNull = (fragmentModel) != (null);
				if (fragmentModelJavaLangObjectNull) {


					fragmentModel.selectDollarMode();
				}
				break;
			}
			case 2: {
				fragmentModelJavaLangObjectNull = (fragmentModel) != (null);
				if (fragmentModelJavaLangObjectNull) {


					fragmentModel.selectPercentMode();
				}
				break;
			}
		}
	}

}
