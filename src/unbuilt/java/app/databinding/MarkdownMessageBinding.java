/*
 * Binds a payments message layout from two sources. A view model supplies eight LiveData values
 * (five texts and three visibilities) for the title, body, footer, subtitle and markdown views. A
 * separate observable is passed on to the included message-box binding. Each LiveData has its own
 * observer slot (1 to 8) and dirty bit (0x2 to 0x100); the observable uses slot 0 and bit 1, a new
 * view model sets 0x200 and a full invalidate sets 0x400. executeBindings takes and clears the
 * bits, refreshes only the views whose mask overlaps them, then runs the child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;
import au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.PaymentsFragment;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MarkdownMessageBinding extends JspFragmentObservableBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final SearchBindingBase messageBoxBinding;
    @NonNull
    public final DhsMarkdownTextView markdownView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    public long dirtyFlags;

    static {
        // Eight views are mapped; the included message-box layout sits inside view 1, the content
        // layout, and fills bindings slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"dhs_markdown_text_message_box"},
                new int[]{7},
                new int[]{R.layout.dhs_markdown_text_message_box});
        sViewsWithIds = null;
    }

    public MarkdownMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public MarkdownMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observer slots: 0 for the observable and 1 through 8 for the view model's LiveData
        // values, matching the cases in onFieldChange.
        super(bindingComponent, root, 9);
        this.dirtyFlags = -1;
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        messageBoxBinding = (SearchBindingBase) bindings[7];
        // Making the message box a child lets it share this binding's rebinding, pending check and
        // lifecycle owner.
        setContainedBinding(messageBoxBinding);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        bodyView = (TextView) bindings[3];
        bodyView.setTag(null);
        footerView = (TextView) bindings[4];
        footerView.setTag(null);
        subtitleView = (TextView) bindings[5];
        subtitleView.setTag(null);
        markdownView = (DhsMarkdownTextView) bindings[6];
        markdownView.setTag(null);
        setRootTag(root);
        // Replaces the initial flags with bit 0x400, which every mask in executeBindings includes,
        // so the first pass fills all views.
        invalidateAll();
    }

    /**
     * Slot 0 handler: bit 1 is checked only by the 0x401 mask, so it re-pushes the observable to
     * the message box and touches no local view.
     */
    public final boolean onChangeObservable(DhsMarkdownMessageViewModel observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 handler: bit 0x40 feeds the 0x640 mask, which re-reads the amount text into bodyView.
     */
    public final boolean onChangeBodyText(LiveData<CharSequence> BodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 handler: bit 0x100 feeds the 0x700 mask, which re-reads the grant date text into
     * titleView.
     */
    public final boolean onChangeFooterText(LiveData<CharSequence> FooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler: bit 0x10 feeds the 0x610 mask, which sets the titleView visibility.
     */
    public final boolean onChangeTitleVisibility(LiveData<Integer> TitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler: bit 4 feeds the 0x604 mask, which sets the bodyView visibility.
     */
    public final boolean onChangeBodyVisibility(LiveData<Integer> BodyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler: bit 0x20 feeds the 0x620 mask, which re-reads the payment list text into
     * markdownView.
     */
    public final boolean onChangeTitleText(LiveData<CharSequence> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 handler: bit 0x80 feeds the 0x680 mask, which re-reads the regular payment label into
     * footerView.
     */
    public final boolean onChangeSubtitleText(LiveData<CharSequence> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler: bit 8 feeds the 0x608 mask, which re-reads the regular payment message into
     * subtitleView.
     */
    public final boolean onChangeMarkdownText(LiveData<CharSequence> MarkdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler: bit 2 feeds the 0x602 mask, whose single visibility value is applied to
     * three views.
     */
    public final boolean onChangeFooterVisibility(LiveData<Integer> FooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setObservable(@Nullable DhsMarkdownMessageViewModel Observable) {
        // Registers the observable in slot 0 before storing it, so its later property changes set
        // bit 1 and push it again to the message box.
        updateRegistration(0, Observable);
        this.observable = Observable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PaymentsFragment ViewModel) {
        // The view model itself is not observed, only the LiveData values read from it; replacing
        // it sets 0x200, which every read mask contains, so all eight values are read again.
        this.fragmentModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets updates that arrive mid-pass set new bits for a
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int footerVisibilityInt = 0;
        LiveData<CharSequence> regularPaymentMessage = null;
        LiveData<Integer> bodyVisibility = null;
        Integer registeredPaymentVisibilityGetValue = null;
        Integer bodyVisibilityGetValue = null;
        LiveData<CharSequence> paymentListText = null;
        PaymentsFragment fragmentModel = this.fragmentModel;
        CharSequence bodyTextGetValue = null;
        LiveData<Integer> titleVisibility = null;
        LiveData<Integer> registeredPaymentVisibility = null;
        CharSequence footerTextGetValue = null;
        CharSequence subtitleTextGetValue = null;
        CharSequence titleTextGetValue = null;
        LiveData<CharSequence> regularPaymentLabel = null;
        Integer titleVisibilityGetValue = null;
        int titleVisibilityInt = 0;
        LiveData<CharSequence> bodyText = null;
        CharSequence markDownText = null;
        int bodyVisibilityInt = 0;
        LiveData<CharSequence> titleText = null;
        DhsMarkdownMessageViewModel observable = this.observable;

        // 0x7fe covers every bit except 1, so a change to the observable alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x7feL) != 0) {


            // Each inner mask is one LiveData bit plus 0x200 and 0x400; for example, flags of 0x40
            // alone run only the 0x640 block below.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getRegularPaymentVisibility()
                        registeredPaymentVisibility = fragmentModel.getRegularPaymentVisibility();
                    }
                    // Registering even a null value moves slot 1 off any LiveData taken from an
                    // earlier view model.
                    updateLiveDataRegistration(1, registeredPaymentVisibility);


                // A null value unboxes to 0, which is View.VISIBLE, so a missing model or value
                // leaves the footer, subtitle and markdown views shown.
                if (registeredPaymentVisibility != null) {
                    // read viewModel.getRegularPaymentVisibility().getValue()
                    registeredPaymentVisibilityGetValue = registeredPaymentVisibility.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getRegularPaymentVisibility().getValue())
                footerVisibilityInt = ViewDataBinding.safeUnbox(registeredPaymentVisibilityGetValue);
            }
            // Amount visibility, applied to bodyView; a null value again unboxes to 0, so the body
            // stays visible.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getAmountVisibility()
                        bodyVisibility = fragmentModel.getAmountVisibility();
                    }
                    updateLiveDataRegistration(2, bodyVisibility);


                if (bodyVisibility != null) {
                    // read viewModel.getAmountVisibility().getValue()
                    bodyVisibilityGetValue = bodyVisibility.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getAmountVisibility().getValue())
                bodyVisibilityInt = ViewDataBinding.safeUnbox(bodyVisibilityGetValue);
            }
            // Regular payment message in slot 3, shown as the subtitle text.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getRegularPaymentMessage()
                        regularPaymentMessage = fragmentModel.getRegularPaymentMessage();
                    }
                    updateLiveDataRegistration(3, regularPaymentMessage);


                if (regularPaymentMessage != null) {
                    // read viewModel.getRegularPaymentMessage().getValue()
                    subtitleTextGetValue = regularPaymentMessage.getValue();
                }
            }
            // Grant date visibility in slot 4, applied to titleView.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getGrantDateVisibility()
                        titleVisibility = fragmentModel.getGrantDateVisibility();
                    }
                    updateLiveDataRegistration(4, titleVisibility);


                if (titleVisibility != null) {
                    // read viewModel.getGrantDateVisibility().getValue()
                    titleVisibilityGetValue = titleVisibility.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.getGrantDateVisibility().getValue())
                titleVisibilityInt = ViewDataBinding.safeUnbox(titleVisibilityGetValue);
            }
            // Payment list text in slot 5, shown in markdownView.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getPaymentListText()
                        paymentListText = fragmentModel.getPaymentListText();
                    }
                    updateLiveDataRegistration(5, paymentListText);


                if (paymentListText != null) {
                    // read viewModel.getPaymentListText().getValue()
                    markDownText = paymentListText.getValue();
                }
            }
            // Amount text in slot 6, shown in bodyView.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getAmountText()
                        bodyText = fragmentModel.getAmountText();
                    }
                    updateLiveDataRegistration(6, bodyText);


                if (bodyText != null) {
                    // read viewModel.getAmountText().getValue()
                    bodyTextGetValue = bodyText.getValue();
                }
            }
            // Regular payment label in slot 7, shown in footerView.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getRegularPaymentLabel()
                        regularPaymentLabel = fragmentModel.getRegularPaymentLabel();
                    }
                    updateLiveDataRegistration(7, regularPaymentLabel);


                if (regularPaymentLabel != null) {
                    // read viewModel.getRegularPaymentLabel().getValue()
                    footerTextGetValue = regularPaymentLabel.getValue();
                }
            }
            // Grant date text in slot 8, shown in titleView.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (fragmentModel != null) {
                        // read viewModel.getGrantDateText()
                        titleText = fragmentModel.getGrantDateText();
                    }
                    updateLiveDataRegistration(8, titleText);


                if (titleText != null) {
                    // read viewModel.getGrantDateText().getValue()
                    titleTextGetValue = titleText.getValue();
                }
            }
        }
        // The message box is updated only for bit 1 or a full invalidate; changes from the view
        // model never reach it.
        if ((dirtyFlags & 0x401L) != 0) {

            this.messageBoxBinding.setObservable(observable);
        }
        // Apply steps reuse the read masks, so a view is touched only when its value was just
        // re-read, and a local left null by a missing model clears that text.
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.titleView.setVisibility(titleVisibilityInt);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.bodyView, bodyTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.bodyView.setVisibility(bodyVisibilityInt);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, footerTextGetValue);
        }
        // One value drives three views: a value of 8, View.GONE, hides footer, subtitle and
        // markdown views together, while title and body follow their own values.
        if ((dirtyFlags & 0x602L) != 0) {

            this.footerView.setVisibility(footerVisibilityInt);
            this.subtitleView.setVisibility(footerVisibilityInt);
            this.markdownView.setVisibility(footerVisibilityInt);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitleTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.markdownView, markDownText);
        }
        // Runs the message box's pending bindings in this same pass.
        ViewDataBinding.executeBindingsOn(messageBoxBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also makes this binding report pending.
        if (messageBoxBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400;
        }
        // Invalidating the child too makes the next pass refresh it completely.
        messageBoxBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration and updateLiveDataRegistration;
        // unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeObservable((DhsMarkdownMessageViewModel) object, fieldId);
            }
            case 1: {
                return onChangeFooterVisibility((LiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeBodyVisibility((LiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeMarkdownText((LiveData<CharSequence>) object, fieldId);
            }
            case 4: {
                return onChangeTitleVisibility((LiveData<Integer>) object, fieldId);
            }
            case 5: {
                return onChangeTitleText((LiveData<CharSequence>) object, fieldId);
            }
            case 6: {
                return onChangeBodyText((LiveData<CharSequence>) object, fieldId);
            }
            case 7: {
                return onChangeSubtitleText((LiveData<CharSequence>) object, fieldId);
            }
            case 8: {
                return onChangeFooterText((LiveData<CharSequence>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the child's LiveData observers on the same lifecycle.
        messageBoxBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted: 307 sets the view model and 266 the observable; any other
        // id returns false.
        if (307 == variableId) {
            setViewModel((PaymentsFragment) variable);
        } else if (266 == variableId) {
            setObservable((DhsMarkdownMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
