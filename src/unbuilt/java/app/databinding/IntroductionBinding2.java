/*
 * Binds an introduction screen: three message boxes take their visibility from LiveData sources of
 * an IntroductionViewObservable, two also take their text, and an included next/cancel button
 * binding receives the same observable. The observable holds observation slot 0 and its five
 * LiveData sources hold slots 1 to 5. Each change sets one bit in dirtyFlags; a new or wholly
 * changed observable sets 0x1, and invalidateAll sets 0x40. executeBindings re-reads and
 * re-registers only the affected sources, writes the matching views and then runs the included
 * binding. Refresh, pending checks and the lifecycle owner are all passed on to the included
 * binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.introduction.IntroductionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class IntroductionBinding2 extends IntroductionBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Seven view slots. Slot 1, the root LinearLayout, holds the
        // include_nltr_next_cancel_buttons layout, and its binding is stored at slot 5.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(1,
                new String[]{"include_nltr_next_cancel_buttons"},
                new int[]{5},
                new int[]{R.layout.include_nltr_next_cancel_buttons});
        viewIdMap = new SparseIntArray();
        // tv_introduction is found by id into slot 6 and reaches the parent as its
        // DhsMarkdownTextView.
        viewIdMap.put(R.id.tv_introduction, 6);
    }

    public final LinearLayout rootLayout;
    public final NltrNextCancelBinding includedBinding;
    public final DhsMessageBox firstMessageBox;
    public final DhsMessageBox secondMessageBox;

    /**
     * Pending-work bits: 0x1 observable, 0x2 infoVisibility, 0x4 ftbWarningVisibility, 0x8
     * ftbWarningMessage, 0x10 ccsWarningMessage, 0x20 ccsWarningVisibility, 0x40 full refresh.
     */
    public long dirtyFlags = -1L;

    public IntroductionBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public IntroductionBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Slot 0 becomes scrollView and slot 4 becomes messageBox, as the tag resets below show.
        super(bindingComponent, root, 6, (ScrollView) bindings[0], (DhsMessageBox) bindings[4],
                (DhsMarkdownTextView) bindings[6]);
        scrollView.setTag(null);
        messageBox.setTag(null);
        rootLayout = (LinearLayout) bindings[1];
        rootLayout.setTag(null);
        includedBinding = (NltrNextCancelBinding) bindings[5];
        setContainedBinding(includedBinding);
        firstMessageBox = (DhsMessageBox) bindings[2];
        firstMessageBox.setTag(null);
        secondMessageBox = (DhsMessageBox) bindings[3];
        secondMessageBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask in executeBindings (0x7f, 0x43, 0x45, 0x49, 0x51, 0x61 and
            // 0x41), so this one bit rebinds all views.
            dirtyFlags = 0x40L;
        }
        // The included binding is refreshed as well, because executeBindings here only hands it
        // the observable and then runs it.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        final boolean variableSet;
        if (307 == variableId) {
            setObservable((IntroductionViewObservable) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(IntroductionViewObservable observable) {
        // Slot 0 watches the observable itself; its notifications reach markObservableDirty.
        updateRegistration(0, observable);
        this.mObservable = observable;
        synchronized (this) {
            // 0x1 is in every per-source mask. A new observable therefore makes executeBindings
            // fetch and re-register all five LiveData sources and pass the observable to the
            // included binding.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData with the same owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match executeBindings: 1 infoVisibility, 2 ftbWarningVisibility, 3
        // ftbWarningMessage, 4 ccsWarningMessage, 5 ccsWarningVisibility. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return markObservableDirty((IntroductionViewObservable) object, fieldId);
            case 1:
                return onPrimaryVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onSecondaryVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onPrimaryTextChanged((LiveData<CharSequence>) object, fieldId);
            case 4:
                return onSecondaryTextChanged((LiveData<CharSequence>) object, fieldId);
            case 5:
                return onTertiaryVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean markObservableDirty(final IntroductionViewObservable input, final int fieldId) {
        // Only field id 0 marks the observable dirty. Other ids return false, so a notification
        // about a single property of the observable does not by itself cause a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryVisibilityChanged(LiveData<Integer> input, int fieldId) {
        // As with every LiveData callback here, only field id 0 marks a bit and returns true; 0x2
        // reruns just the messageBox visibility block.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onSecondaryVisibilityChanged(LiveData<Integer> input, int fieldId) {
        // 0x4 reruns only firstMessageBox's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onPrimaryTextChanged(LiveData<CharSequence> input, int fieldId) {
        // 0x8 reruns only firstMessageBox's text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    public final boolean onSecondaryTextChanged(LiveData<CharSequence> input, int fieldId) {
        // 0x10 reruns only secondMessageBox's text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    public final boolean onTertiaryVisibilityChanged(LiveData<Integer> input, int fieldId) {
        // 0x20 reruns only secondMessageBox's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during the writes below stays
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntroductionViewObservable observable = this.mObservable;
        CharSequence observableCcsWarningMessageValueLivedata = null;
        int infoVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableInfoVisibilityValue = 0;
        CharSequence observableFtbWarningMessageValueLivedata = null;
        Integer observableSecondaryVisibilityValueInt = null;
        Integer observableCcsWarningVisibilityValueInt = null;
        int ccsWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableCcsWarningVisibilityValue = 0;
        LiveData<CharSequence> observableFtbWarningMessageLivedata = null;
        int ftbWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableFtbWarningVisibilityValue = 0;
        LiveData<Integer> observableCcsWarningVisibilityLivedata = null;
        LiveData<CharSequence> observableCcsWarningMessageLivedata = null;
        LiveData<Integer> observableSecondaryVisibilityLivedata = null;
        LiveData<Integer> observablePrimaryVisibilityLivedata = null;
        Integer observablePrimaryVisibilityValueInt = null;

        // 0x7f covers every bit. Each inner mask is one source bit plus 0x1 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {

                if (observable != null) {
                    // read observable.infoVisibility
                    observablePrimaryVisibilityLivedata = observable.getInfoVisibility();
                }
                // Re-registering on each pass moves slot 1's observer to the LiveData of the
                // current observable.
                updateLiveDataRegistration(1, observablePrimaryVisibilityLivedata);


                // A null observable or a null value makes safeUnbox return 0, which is
                // View.VISIBLE.
                if (observablePrimaryVisibilityLivedata != null) {
                    // read observable.infoVisibility.getValue()
                    observablePrimaryVisibilityValueInt = observablePrimaryVisibilityLivedata.getValue();
                }


                    // read ViewDataBinding.safeUnbox(observable.infoVisibility.getValue())
                    infoVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableInfoVisibilityValue = ViewDataBinding.safeUnbox(observablePrimaryVisibilityValueInt);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (observable != null) {
                    // read observable.ftbWarningVisibility
                    observableSecondaryVisibilityLivedata = observable.getFtbWarningVisibility();
                }
                updateLiveDataRegistration(2, observableSecondaryVisibilityLivedata);


                if (observableSecondaryVisibilityLivedata != null) {
                    // read observable.ftbWarningVisibility.getValue()
                    observableSecondaryVisibilityValueInt = observableSecondaryVisibilityLivedata.getValue();
                }


                    // read ViewDataBinding.safeUnbox(observable.ftbWarningVisibility.getValue())
                    ftbWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableFtbWarningVisibilityValue = ViewDataBinding.safeUnbox(observableSecondaryVisibilityValueInt);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (observable != null) {
                    // read observable.ftbWarningMessage
                    observableFtbWarningMessageLivedata = observable.getFtbWarningMessage();
                }
                updateLiveDataRegistration(3, observableFtbWarningMessageLivedata);


                if (observableFtbWarningMessageLivedata != null) {
                    // read observable.ftbWarningMessage.getValue()
                    observableFtbWarningMessageValueLivedata = observableFtbWarningMessageLivedata.getValue();
                }
            }
            // Worked case: ccsWarningMessage emits and onSecondaryTextChanged sets 0x10. Of the
            // masks only 0x51 matches, so only that source is re-registered and only
            // secondMessageBox's text is written.
            if ((dirtyFlags & 0x51L) != 0) {

                observableCcsWarningMessageLivedata = observable != null ? observable.getCcsWarningMessage() : null;
                updateLiveDataRegistration(4, observableCcsWarningMessageLivedata);


                if (observableCcsWarningMessageLivedata != null) {
                    // read observable.ccsWarningMessage.getValue()
                    observableCcsWarningMessageValueLivedata = observableCcsWarningMessageLivedata.getValue();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (observable != null) {
                    // read observable.ccsWarningVisibility
                    observableCcsWarningVisibilityLivedata = observable.getCcsWarningVisibility();
                }
                // Slot 5 follows ccsWarningVisibility; a missing value again ends up as 0,
                // View.VISIBLE.
                updateLiveDataRegistration(5, observableCcsWarningVisibilityLivedata);


                if (observableCcsWarningVisibilityLivedata != null) {
                    // read observable.ccsWarningVisibility.getValue()
                    observableCcsWarningVisibilityValueInt = observableCcsWarningVisibilityLivedata.getValue();
                }


                    // read ViewDataBinding.safeUnbox(observable.ccsWarningVisibility.getValue())
                    ccsWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableCcsWarningVisibilityValue = ViewDataBinding.safeUnbox(observableCcsWarningVisibilityValueInt);
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {



            this.messageBox.setVisibility(infoVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableInfoVisibilityValue);
        }
        // Runs only on 0x1 or 0x40. The included binding gets the current observable, which may be
        // null, as its next-button source.
        if ((dirtyFlags & 0x41L) != 0) {

            this.includedBinding.setNextButtonViewObservable(observable);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.firstMessageBox.setVisibility(ftbWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableFtbWarningVisibilityValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The box receives the LiveData object itself rather than the value read earlier.
            this.firstMessageBox.setMessageBoxText(observableFtbWarningMessageLivedata);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.secondMessageBox.setVisibility(ccsWarningVisibilityAndroidxDatabindingViewDataBindingSafeUnboxObservableCcsWarningVisibilityValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.secondMessageBox.setMessageBoxText(observableCcsWarningMessageLivedata);
        }
        // Runs the included binding's pending work last, after it has been given the current
        // observable, so both update in the same pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
