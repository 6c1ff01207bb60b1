/*
 * Binds a DdnPaymentViewModel and a WhatToPayFragment to a payment form with a left/right option
 * pair, three selectable rows, amount and reason inputs, and hint, note and help texts.
 * setViewModel registers the view model so that its property changes reach onChangePaymentItem,
 * which maps each property id to one bit in mDirtyFlags. setFragment sets a bit of its own.
 * executeBindings takes and clears the flags, reads only the values whose masks match, derives
 * backgrounds, text colours and visibilities from five booleans, and applies them. Five
 * ClickListener instances, attached on full invalidation, route taps through handleClick to
 * methods of the fragment.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import app.ddn.viewmodel.DdnPaymentViewModel;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhatToPayFragment;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;

public class WhatToPayFragmentBinding extends WhatToPayBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout includes no other layouts, which is why hasPendingBindings checks
     * only the local flags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The views in slots 14 to 18 are found by resource ID rather than by tag; mapBindings places
     * them in the 19-slot array alongside the tagged views in slots 0 to 13.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 is the view model, bit 2 the fragment, bits 4 to 2048 one view-model property each,
     * and bit 4096 a full invalidation. Most masks in executeBindings combine 4096, 1 and one
     * property bit, for example 4105 = 4096 + 8 + 1.
     */
    public long mDirtyFlags;

    public final LinearLayout rootLayout;

    public final IconTextView toggleIcon;

    public final TextView leftOption;

    public final TextView rightOption;

    public final RelativeLayout rightOptionContainer;

    public final IconTextView iconLabel;

    public final TextView hintLabel;

    public final View.OnClickListener leftOptionClickListener;

    public final View.OnClickListener secondRowClickListener;

    public final View.OnClickListener clickHandler;

    public final View.OnClickListener mClickHandler;

    public final View.OnClickListener mClickHandler1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toggleLayout, 14);
        sViewsWithIds.put(R.id.frequencyLabel, 15);
        sViewsWithIds.put(R.id.pleaseSelectLabel, 16);
        sViewsWithIds.put(R.id.ongoingLabel, 17);
        sViewsWithIds.put(R.id.navigationPager, 18);
    }

    public WhatToPayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public WhatToPayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable registration slots; only the view model is registered, in
        // slot 0.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1], (TextView) bindings[15], (KeyboardAwareNavigationPager) bindings[18], (TextView) bindings[17], (RelativeLayout) bindings[13], (TextView) bindings[16], (RelativeLayout) bindings[10], (RelativeLayout) bindings[5], (TextInputEditText) bindings[12], (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[14]);
        this.mDirtyFlags = -1;

        this.amountInput.setTag(null);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);

        IconTextView iconTextView = (IconTextView) bindings[11];
        this.toggleIcon = iconTextView;
        iconTextView.setTag(null);

        TextView leftOptionView = (TextView) bindings[2];
        this.leftOption = leftOptionView;
        leftOptionView.setTag(null);

        TextView rightOptionView = (TextView) bindings[3];
        this.rightOption = rightOptionView;
        rightOptionView.setTag(null);

        // The RelativeLayout whose visibility follows isRightOptionSelected.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
        this.rightOptionContainer = relativeLayout;
        relativeLayout.setTag(null);

        IconTextView iconLabelView = (IconTextView) bindings[6];
        this.iconLabel = iconLabelView;
        iconLabelView.setTag(null);

        TextView hintLabelView = (TextView) bindings[9];
        this.hintLabel = hintLabelView;
        hintLabelView.setTag(null);

        // These views come from the parent, which assigned them in super; only their tags are
        // cleared here.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.reasonInput.setTag(null);
        this.noteText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);

        // Each ClickListener carries an id that handleClick switches on: 4 for the second row, 5
        // for the first row, 1 for the left option, 2 for the right option and 3 for the third
        // row, as attached in executeBindings.
        this.secondRowClickListener = new ClickListener(this, 4);

        this.clickHandler = new ClickListener(this, 5);

        this.leftOptionClickListener = new ClickListener(this, 1);

        this.mClickHandler = new ClickListener(this, 2);

        this.mClickHandler1 = new ClickListener(this, 3);

        // Replaces the -1 above with bit 4096. Every mask in executeBindings contains this bit, so
        // the first pass computes and applies everything, including the click listeners.
        invalidateAll();
    }

    @Override // app.databinding.WhatToPayBinding
    public void setFragment(WhatToPayFragment whatToPayFragment) {
        // The fragment is not observable and is not registered; bit 2 only triggers mask 4098,
        // which reads the left and right option texts.
        this.fragment = whatToPayFragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override // app.databinding.WhatToPayBinding
    public void setViewModel(DdnPaymentViewModel ddnPaymentViewModel) {
        // Slot 0 now tracks this view model and the previous one is unregistered; property changes
        // come back through onFieldChange.
        updateRegistration(0, ddnPaymentViewModel);
        this.viewModel = ddnPaymentViewModel;
        synchronized (this) {
            // Bit 1 is in every view-model mask, so a new view model refreshes every derived
            // value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration this class makes, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePaymentItem((DdnPaymentViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (307 == variableId) {
            setViewModel((DdnPaymentViewModel) variable);
        } else {
            if (198 != variableId) {
                return false;
            }
            setFragment((WhatToPayFragment) variable);
        }
        return true;
    }

    /**
     * The second parameter is the property id. Id 0 means the whole view model changed and sets
     * bit 1. Each other listed id sets one bit; for example, 461 sets 8, which mask 4105 uses to
     * recompute the left option's look from isEditing. Unknown ids return false.
     */
    public final boolean onChangePaymentItem(DdnPaymentViewModel ddnPaymentViewModel, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId == 461) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (localFieldId == 197) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId == 508) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (localFieldId == 510) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (localFieldId == 509) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (localFieldId == 505) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (localFieldId == 501) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (localFieldId == 506) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (localFieldId != 333) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during this pass accumulate
            // for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DdnPaymentViewModel ddnPaymentViewModel = this.viewModel;
        WhatToPayFragment whatToPayFragment = this.fragment;
        boolean firstRowSelected = false;
        Drawable leftOptionBackground;
        Drawable secondRowBackground;
        Drawable rightOptionBackground;
        String amount;
        String noteTextValue;
        int rightOptionColor;
        int reasonInputVisibility;
        String helpTextValue;
        int leftOptionColor;
        int toggleIconVisibility;
        Drawable firstRowBackground;
        int iconLabelVisibility;
        String hintTextValue;
        String reasonTextValue;
        int rightOptionContainerVisibility;
        Drawable thirdRowBackground;
        int thirdRowTextVisibility;
        // 8189 is every bit from 1 to 4096 except 2, so this block is skipped only when the
        // fragment alone changed. Its else defaults are then never written, because every setter
        // guard below except 4098 needs a bit other than 2.
        if ((j & 8189) != 0) {
            if ((j & 4105) != 0) {
                boolean editing;
                // A null view model leaves each boolean false and each text null, so the form
                // shows its unselected, bordered styles with empty texts.
                if (ddnPaymentViewModel != null) {
                    editing = ddnPaymentViewModel.isEditing();
                } else {
                    editing = false;
                }
                if ((j & 4105) != 0) {
                    long extraFlags;
                    if (editing) {
                        j |= 67108864L;
                        extraFlags = 65536L;
                    } else {
                        j |= 33554432L;
                        extraFlags = 32768L;
                    }
                    j |= extraFlags;
                }
                // When editing, the left option gets the solid left-rounded background and dark
                // grey text; otherwise it gets the bordered background and white text.
                leftOptionBackground = AppCompatResources.getDrawable(this.leftOption.getContext(), editing ? R.drawable.ddn_left_rounded_solid_rectangle : R.drawable.ddn_left_rounded_rectangle_border);
                if (editing) {
                    leftOptionColor = ViewDataBinding.getColorFromResource(this.leftOption, R.color.ddnDarkGrey);
                } else {
                    leftOptionColor = ViewDataBinding.getColorFromResource(this.leftOption, R.color.white);
                }
            } else {
                leftOptionColor = 0;
                leftOptionBackground = null;
            }
            // Reason text is read only when mask 5121 (4096 + 1024 + 1) matches and a view model
            // exists.
            if ((j & 5121) == 0 || ddnPaymentViewModel == null) {
                reasonTextValue = null;
            } else {
                reasonTextValue = ddnPaymentViewModel.getReasonText();
            }
            if ((j & 4129) != 0) {
                boolean thirdRowSelected;
                if (ddnPaymentViewModel != null) {
                    thirdRowSelected = ddnPaymentViewModel.isThirdRowSelected();
                } else {
                    thirdRowSelected = false;
                }
                if ((j & 4129) != 0) {
                    long extraFlags;
                    if (thirdRowSelected) {
                        j |= 1073741824L;
                        extraFlags = 16384L | 4194304L;
                    } else {
                        j |= 536870912L;
                        extraFlags = 8192L | 2097152L;
                    }
                    j |= extraFlags;
                }
                // A selected third row gets the solid background and hides iconLabel (8, GONE). It
                // also shows the hint label, note and help texts (0, VISIBLE), which all share
                // thirdRowTextVisibility. An unselected third row reverses each of these.
                Context context = this.thirdRow.getContext();
                int thirdRowDrawableId;
                if (thirdRowSelected) {
                    thirdRowDrawableId = R.drawable.ddn_solid_rectangle;
                } else {
                    thirdRowDrawableId = R.drawable.ddn_rectangle_border;
                }
                thirdRowBackground = AppCompatResources.getDrawable(context, thirdRowDrawableId);
                if (thirdRowSelected) {
                    iconLabelVisibility = 8;
                } else {
                    iconLabelVisibility = 0;
                }
                if (thirdRowSelected) {
                    thirdRowTextVisibility = 0;
                } else {
                    thirdRowTextVisibility = 8;
                }
            } else {
                // These defaults are never applied, because the setter guard below uses the same
                // 4129 mask.
                iconLabelVisibility = 0;
                thirdRowBackground = null;
                thirdRowTextVisibility = 0;
            }
            if ((j & 4609) != 0) {
                boolean secondRowSelected;
                if (ddnPaymentViewModel != null) {
                    secondRowSelected = ddnPaymentViewModel.isSecondRowSelected();
                } else {
                    secondRowSelected = false;
                }
                if ((j & 4609) != 0) {
                    long extraFlags;
                    if (secondRowSelected) {
                        j |= 1048576L | 268435456L;
                        extraFlags = 68719476736L;
                    } else {
                        j |= 524288L | 134217728L;
                        extraFlags = 34359738368L;
                    }
                    j |= extraFlags;
                }
                // A selected second row gets the solid background, shows reasonInput and hides
                // toggleIcon; an unselected one reverses all three.
                Context secondRowContext = this.secondRow.getContext();
                int secondRowDrawableId;
                if (secondRowSelected) {
                    secondRowDrawableId = R.drawable.ddn_solid_rectangle;
                } else {
                    secondRowDrawableId = R.drawable.ddn_rectangle_border;
                }
                secondRowBackground = AppCompatResources.getDrawable(secondRowContext, secondRowDrawableId);
                if (secondRowSelected) {
                    reasonInputVisibility = 0;
                } else {
                    reasonInputVisibility = 8;
                }
                if (secondRowSelected) {
                    toggleIconVisibility = 8;
                } else {
                    toggleIconVisibility = 0;
                }
            } else {
                secondRowBackground = null;
                reasonInputVisibility = 0;
                toggleIconVisibility = 0;
            }
            if ((j & 4113) != 0) {
                boolean rightOptionSelected;
                if (ddnPaymentViewModel != null) {
                    rightOptionSelected = ddnPaymentViewModel.isRightOptionSelected();
                } else {
                    rightOptionSelected = false;
                }
                if ((j & 4113) != 0) {
                    long extraFlags;
                    if (rightOptionSelected) {
                        j |= 262144L | 16777216L;
                        extraFlags = 17179869184L;
                    } else {
                        j |= 131072L | 8388608L;
                        extraFlags = 8589934592L;
                    }
                    j |= extraFlags;
                }
                // A selected right option shows rightOptionContainer and gets the solid
                // right-rounded background with dark grey text. Otherwise the container is GONE
                // and the option is bordered with white text.
                if (rightOptionSelected) {
                    rightOptionContainerVisibility = 0;
                } else {
                    rightOptionContainerVisibility = 8;
                }
                rightOptionBackground = AppCompatResources.getDrawable(this.rightOption.getContext(), rightOptionSelected ? R.drawable.ddn_right_rounded_solid_rectangle : R.drawable.ddn_right_rounded_rectangle_border);
                if (rightOptionSelected) {
                    rightOptionColor = ViewDataBinding.getColorFromResource(this.rightOption, R.color.ddnDarkGrey);
                } else {
                    rightOptionColor = ViewDataBinding.getColorFromResource(this.rightOption, R.color.white);
                }
            } else {
                rightOptionBackground = null;
                rightOptionColor = 0;
                rightOptionContainerVisibility = 0;
            }
            // The amount follows mask 4101 (4096 + 4 + 1), so property id 29, which sets bit 4,
            // refreshes it.
            if ((j & 4101) != 0 && ddnPaymentViewModel != null) {
                amount = ddnPaymentViewModel.getAmount();
            } else {
                amount = null;
            }
            // The help text follows mask 4161, refreshed by property id 510 through bit 64.
            if ((j & 4161) != 0 && ddnPaymentViewModel != null) {
                helpTextValue = ddnPaymentViewModel.getHelpText();
            } else {
                helpTextValue = null;
            }
            // firstRowSelected starts false, so a null view model leaves the first row with the
            // bordered background.
            if ((j & 6145) != 0) {
                if (ddnPaymentViewModel != null) {
                    firstRowSelected = ddnPaymentViewModel.isFirstRowSelected();
                }
                if ((j & 6145) != 0) {
                    if (firstRowSelected) {
                        j |= 4294967296L;
                    } else {
                        j |= 2147483648L;
                    }
                }
                // The first row only changes its background; no visibility depends on it.
                firstRowBackground = AppCompatResources.getDrawable(this.firstRow.getContext(), firstRowSelected ? R.drawable.ddn_solid_rectangle : R.drawable.ddn_rectangle_border);
            } else {
                firstRowBackground = null;
            }
            // The hint text follows mask 4353, refreshed by property id 505 through bit 256.
            if ((j & 4353) != 0 && ddnPaymentViewModel != null) {
                hintTextValue = ddnPaymentViewModel.getHintText();
            } else {
                hintTextValue = null;
            }
            // The note text follows mask 4225, refreshed by property id 509 through bit 128.
            if ((j & 4225) != 0 && ddnPaymentViewModel != null) {
                noteTextValue = ddnPaymentViewModel.getNoteText();
            } else {
                noteTextValue = null;
            }
        } else {
            leftOptionBackground = null;
            amount = null;
            rightOptionBackground = null;
            thirdRowBackground = null;
            secondRowBackground = null;
            helpTextValue = null;
            noteTextValue = null;
            reasonTextValue = null;
            firstRowBackground = null;
            hintTextValue = null;
            rightOptionColor = 0;
            iconLabelVisibility = 0;
            thirdRowTextVisibility = 0;
            toggleIconVisibility = 0;
            reasonInputVisibility = 0;
            rightOptionContainerVisibility = 0;
            leftOptionColor = 0;
        }
        String leftOptionText;
        String rightOptionText;
        // Both option texts come from the fragment, so they refresh on bit 2 or a full
        // invalidation; with no fragment attached they are set to null.
        if ((j & 4098) != 0 && whatToPayFragment != null) {
            leftOptionText = whatToPayFragment.getFixedAmount();
            rightOptionText = whatToPayFragment.getTargetAmount();
        } else {
            leftOptionText = null;
            rightOptionText = null;
        }
        // Each guard reuses the mask that produced its value, so a value left at its default is
        // never written. For example, a change to property 197 alone sets j = 16. That matches
        // 8189 and 4113, so only the right option's colour, background and container visibility
        // are recomputed and applied.
        if ((j & 4101) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        if ((j & 4609) != 0) {
            this.toggleIcon.setVisibility(toggleIconVisibility);
            ViewBindingAdapter.setBackground(this.secondRow, secondRowBackground);
            this.reasonInput.setVisibility(reasonInputVisibility);
        }
        if ((j & 4098) != 0) {
            TextViewBindingAdapter.setText(this.leftOption, leftOptionText);
            TextViewBindingAdapter.setText(this.rightOption, rightOptionText);
        }
        if ((j & 4105) != 0) {
            this.leftOption.setTextColor(leftOptionColor);
            ViewBindingAdapter.setBackground(this.leftOption, leftOptionBackground);
        }
        // Listeners are attached only on full invalidation, because the listener fields never
        // change after construction.
        if ((j & 4096) != 0) {
            this.leftOption.setOnClickListener(this.leftOptionClickListener);
            this.rightOption.setOnClickListener(this.mClickHandler);
            this.firstRow.setOnClickListener(this.clickHandler);
            this.secondRow.setOnClickListener(this.secondRowClickListener);
            this.thirdRow.setOnClickListener(this.mClickHandler1);
        }
        if ((j & 4113) != 0) {
            this.rightOption.setTextColor(rightOptionColor);
            ViewBindingAdapter.setBackground(this.rightOption, rightOptionBackground);
            this.rightOptionContainer.setVisibility(rightOptionContainerVisibility);
        }
        if ((j & 4129) != 0) {
            this.iconLabel.setVisibility(iconLabelVisibility);
            this.hintLabel.setVisibility(thirdRowTextVisibility);
            ViewBindingAdapter.setBackground(this.thirdRow, thirdRowBackground);
            this.noteText.setVisibility(thirdRowTextVisibility);
            this.helpText.setVisibility(thirdRowTextVisibility);
        }
        // hintLabel's text is set on its own mask, separately from its visibility, so the text can
        // change while the label is hidden.
        if ((j & 4353) != 0) {
            TextViewBindingAdapter.setText(this.hintLabel, hintTextValue);
        }
        if ((j & 6145) != 0) {
            ViewBindingAdapter.setBackground(this.firstRow, firstRowBackground);
        }
        if ((j & 5121) != 0) {
            TextViewBindingAdapter.setText(this.reasonInput, reasonTextValue);
        }
        if ((j & 4225) != 0) {
            TextViewBindingAdapter.setText(this.noteText, noteTextValue);
        }
        if ((j & 4161) != 0) {
            TextViewBindingAdapter.setText(this.helpText, helpTextValue);
        }
    }

    @Override // app.listeners.ClickListener.ClickHandler
    public final void handleClick(int id, View view) {
        WhatToPayFragment whatToPayFragment;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id == 5 && (whatToPayFragment = this.fragment) != null) {
                            whatToPayFragment.selectOngoing();
                            return;
                        }
                        return;
                    }
                    WhatToPayFragment whatToPayFragment2 = this.fragment;
                    if (whatToPayFragment2 != null) {
                        whatToPayFragment2.focusTargetDollars();
                        return;
                    }
                    return;
                }
                WhatToPayFragment whatToPayFragment3 = this.fragment;
                if (whatToPayFragment3 != null) {
                    whatToPayFragment3.selectEndDate();
                    return;
                }
                return;
            }
            WhatToPayFragment whatToPayFragment4 = this.fragment;
            if (whatToPayFragment4 != null) {
                whatToPayFragment4.hideAmountInput();
                return;
            }
            return;
        }
        WhatToPayFragment whatToPayFragment5 = this.fragment;
        if (whatToPayFragment5 != null) {
            whatToPayFragment5.showAmountInput();
        }
    }
}
