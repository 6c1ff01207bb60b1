/*
 * Binds a not-eligible screen whose body is three included markdown text views, each fed one
 * markdown observable taken from a single view observable. setNotEligibleViewObservable stores the
 * parent and sets bit 0x8. executeBindings then fetches the contact-us, reason and instructional
 * observables and registers them under local ids 0, 1 and 2, so their own changes set bits 0x1,
 * 0x2 and 0x4. It passes them to the third, second and first child binding respectively. Every
 * pass ends by flushing the three children, and invalidation, pending checks and the lifecycle
 * owner are passed on to them too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.NotEligibleViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NotEligibleBinding3 extends NotEligibleBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The three includes hang under slot 1 (contentLayout) and fill slots 2, 3 and
        // 4 in order, all with the same markdown layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] includeNames = {"dhs_markdown_text_view", "dhs_markdown_text_view", "dhs_markdown_text_view"};
        int[] includeIndexes = {2, 3, 4};
        int[] includeLayouts = {R.layout.dhs_markdown_text_view, R.layout.dhs_markdown_text_view, R.layout.dhs_markdown_text_view};
        sIncludes.setIncludes(1, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by view id rather than by include.
        sViewsWithIds.put(R.ViewIds.ll_future_cards, 5);
    }

    public final LinearLayout contentLayout;
    public final MarkdownTextBinding firstMarkdownBinding;
    public final MarkdownTextBinding secondMarkdownBinding;
    public final MarkdownTextBinding thirdMarkdownBinding;


    public NotEligibleBinding3(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local id 0, the contact-us observable. Only field id 0
     * sets bit 0x1. Any other field id returns false and queues no rebind.
     */
    public final boolean onChangeMarkdownObservable0(
            final DhsMarkDownTextViewObservable MarkdownObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, the instructional observable, maps to bit 0x4.
     */
    public final boolean onChangeMarkdownObservable2(
            final DhsMarkDownTextViewObservable MarkdownObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, the reason observable, maps to bit 0x2. Each bit matches the registration id,
     * whatever order the methods are declared in.
     */
    public final boolean onChangeMarkdownObservable1(
            final DhsMarkDownTextViewObservable MarkdownObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNotEligibleViewObservable(final NotEligibleViewObservable NotEligibleViewObservable) {
        this.viewObservable = NotEligibleViewObservable;
        synchronized (this) {
            // Bit 0x8 is in all three sub-masks, so a new parent re-reads and re-registers all
            // three child observables.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, after the flags are taken. A null parent leaves all three observables null.
        NotEligibleViewObservable viewObservableNotEligibleViewObservable = viewObservable;
        DhsMarkDownTextViewObservable viewObservableJavaLangStringViewObservable = null;
        DhsMarkDownTextViewObservable viewObservableJavaLangStringViewObservable1 = null;
        DhsMarkDownTextViewObservable viewObservableJavaLangStringViewObservable2 = null;

        // Bit layout: 0x1 contact-us, 0x2 reason, 0x4 instructional, 0x8 parent, 0x10
        // invalidateAll. 0x1f matches any of them.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 = 0x10 | 0x8 | 0x1. This part reruns on a full invalidate, a new parent, or
                // a change in the contact-us observable itself.
                if ((dirtyFlags & 0x19L) != 0) {


                    if (viewObservableNotEligibleViewObservable != null) {
                        // read viewObservable.contactUsTextObservable
                        viewObservableJavaLangStringViewObservable1 = viewObservableNotEligibleViewObservable.getContactUsTextObservable();
                    }
                    // Moves the slot-0 listener to the fetched observable. Passing null drops the
                    // old registration, so a replaced observable no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewObservableJavaLangStringViewObservable1);


                }
                // 0x1a adds the reason bit 0x2 to the same base bits.
                if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewObservableNotEligibleViewObservable != null) {
                        // read viewObservable.reasonTextObservable
                        viewObservableJavaLangStringViewObservable2 = viewObservableNotEligibleViewObservable.getReasonTextObservable();
                    }
                    updateRegistration(1, viewObservableJavaLangStringViewObservable2);


                }
                // 0x1c adds the instructional bit 0x4 to the same base bits.
                if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewObservableNotEligibleViewObservable != null) {
                        // read viewObservable.instructionalTextObservable
                        viewObservableJavaLangStringViewObservable = viewObservableNotEligibleViewObservable.getInstructionalTextObservable();
                    }
                    updateRegistration(2, viewObservableJavaLangStringViewObservable);


                }
        }
        // A child gets a new observable only when its own mask matched; otherwise it keeps the one
        // it holds. For example, a reason change (0x2) updates only secondMarkdownBinding.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.firstMarkdownBinding.setViewObservable(viewObservableJavaLangStringViewObservable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.secondMarkdownBinding.setViewObservable(viewObservableJavaLangStringViewObservable2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.thirdMarkdownBinding.setViewObservable(viewObservableJavaLangStringViewObservable1);
        }
        // Runs on every pass, so work pending inside the children is applied now even when this
        // binding had no bits set.
        executeBindingsOn(firstMarkdownBinding);
        executeBindingsOn(secondMarkdownBinding);
        executeBindingsOn(thirdMarkdownBinding);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first. After that, any child with pending work keeps the whole
        // screen pending.
        if (firstMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (secondMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x10 is enough, because every mask in executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        firstMarkdownBinding.invalidateAll();
        secondMarkdownBinding.invalidateAll();
        thirdMarkdownBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, and each cast matches
        // the type registered in that slot.
        switch (localFieldId) {
        case 0 :
            return onChangeMarkdownObservable0((DhsMarkDownTextViewObservable) object, fieldId);
        case 1 :
            return onChangeMarkdownObservable1((DhsMarkDownTextViewObservable) object, fieldId);
        case 2 :
            return onChangeMarkdownObservable2((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Children receive the same owner so any LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        this.secondMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdMarkdownBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setNotEligibleViewObservable((NotEligibleViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public NotEligibleBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 is the number of local observable slots, matching ids 0 to 2 used by
        // updateRegistration.
        super(bindingComponent, root, 3,
            (NestedScrollView) bindings[0], (LinearLayout) bindings[5]
        );
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.firstMarkdownBinding = (MarkdownTextBinding) bindings[2];
        // setContainedBinding ties each child to this binding so a child's rebind request is
        // routed up through it.
        setContainedBinding(this.firstMarkdownBinding);
        this.secondMarkdownBinding = (MarkdownTextBinding) bindings[3];
        setContainedBinding(this.secondMarkdownBinding);
        this.thirdMarkdownBinding = (MarkdownTextBinding) bindings[4];
        setContainedBinding(this.thirdMarkdownBinding);
        setRootTag(root);
        // Must follow the child assignments, because invalidateAll calls into each child.
        invalidateAll();
    }
}
