/*
 * Drives a screen's text views, containers and buttons from nineteen LiveData properties of a
 * VoiceRecordViewObservable, and forwards clicks on one view to the model's onClick. The
 * constructor maps twenty views by tag or id, clears binding tags, builds the click listener and
 * calls invalidateAll. Setting the model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-registers
 * observers and reads values for the affected properties only, then writes the views whose masks
 * match. mDirtyFlags is shared by every setter and guarded by synchronizing on the binding.
 */
package app.databinding;

import android.opengl.GLSurfaceView;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.ClickListener;

public class VoiceRecordBindingImpl extends VoiceRecordBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id instead of by binding tag. Each value is the slot the view fills,
     * so bindings[18] and bindings[19] come from these two ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.voice_print_label, 18);
        sViewsWithIds.put(R.id.voice_print_close, 19);
    }

    // views
    public final LinearLayout rootLayout;
    public final LinearLayout detailsLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;
    // listeners
    public final View.OnClickListener clickCallback;

    public VoiceRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps 20 slots, indices 0 to 19, which the next constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public VoiceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of LiveData slots, matching ids 0 to 18 in
        // updateLiveDataRegistration and onFieldChange. The casts must follow the base
        // constructor's parameter order and each slot's real view type; otherwise the cast throws
        // ClassCastException.
        super(bindingComponent, root, 19
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (GLSurfaceView) bindings[10]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
        );
        // Each local view is read from its slot, and its binding tag is cleared once it has been
        // found.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[11];
        this.detailsLayout.setTag(null);
        this.titleView = (TextView) bindings[14];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[15];
        this.subtitleView.setTag(null);
        this.footerView = (TextView) bindings[16];
        this.footerView.setTag(null);
        // Clears the binding tags of the base-class views now that mapping is done.
        this.retryButton.setTag(null);
        this.retryIcon.setTag(null);
        this.retryText.setTag(null);
        this.audioView.setTag(null);
        this.dividerView.setTag(null);
        this.clickableView.setTag(null);
        this.buttonLabelView.setTag(null);
        this.headingView.setTag(null);
        this.msgView.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryIcon.setTag(null);
        this.errorView.setTag(null);
        this.smallHeadingView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x100000 is set, and every read and write mask in executeBindings includes
            // it, so the next pass rebinds all nineteen properties.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any property change, a new model or a full invalidate is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is handled. Other ids return false and leave the binding unchanged.
        if (307 == variableId) {
            setViewModel((VoiceRecordViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VoiceRecordViewObservable ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80000 is in every property mask, so a new model re-reads and re-observes all
            // nineteen LiveData properties. This drops the observers on the previous model's
            // LiveData, or on nothing if the new model is null.
            mDirtyFlags |= 0x80000L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those given to updateLiveDataRegistration in executeBindings. Slot n sets
        // bit 1 << n, so slot 10 (footer text) sets 0x400 and slot 18 (close visibility) sets
        // 0x40000.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeStatusText((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeHeaderVisibility((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeLabelVisibility((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 5:
                return onChangeClickEnabled((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeDescription((LiveData<String>) object, fieldId);
            case 7:
                return onChangeDetailVisibility((LiveData<Integer>) object, fieldId);
            case 8:
                return onChangeContainerVisibility((LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeFooterVisibility((LiveData<Integer>) object, fieldId);
            case 10:
                return onChangeFooterText((LiveData<String>) object, fieldId);
            case 11:
                return onChangeLinkVisibility((LiveData<Integer>) object, fieldId);
            case 12:
                return onChangeLinkText((LiveData<String>) object, fieldId);
            case 13:
                return onChangeMessage((LiveData<Spannable>) object, fieldId);
            case 14:
                return onChangeError((LiveData<String>) object, fieldId);
            case 15:
                return onChangeCountText((LiveData<Integer>) object, fieldId);
            case 16:
                return onChangeTextColor((LiveData<Integer>) object, fieldId);
            case 17:
                return onChangeStatusVisibility((LiveData<Integer>) object, fieldId);
            case 18:
                return onChangeCloseVisibility((LiveData<Integer>) object, fieldId);
        }
        // An unknown slot reports no change and sets nothing.
        return false;
    }

    public final boolean onChangeTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the property dirty; any other id returns false and leaves the
        // flags alone. Every onChange method below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later drives the visibility of three retry views at once.
     */
    public final boolean onChangeStatusText(LiveData<Integer> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderVisibility(LiveData<Integer> ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelVisibility(LiveData<Integer> ViewModelLabelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rebinds only the clickable state of clickableView; the listener instance stays the
     * same.
     */
    public final boolean onChangeClickEnabled(LiveData<Boolean> ViewModelClickEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescription(LiveData<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailVisibility(LiveData<Integer> ViewModelDetailVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContainerVisibility(LiveData<Integer> ViewModelContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterVisibility(LiveData<Integer> ViewModelFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterText(LiveData<String> ViewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLinkVisibility(LiveData<Integer> ViewModelLinkVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLinkText(LiveData<String> ViewModelLinkText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The message is held as a Spannable and passed to msgView as CharSequence text, so its spans
     * go along with it.
     */
    public final boolean onChangeMessage(LiveData<Spannable> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeError(LiveData<String> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The value is an Integer, and executeBindings passes it to titleView.setText(int).
     */
    public final boolean onChangeCountText(LiveData<Integer> ViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holds a color int, which is applied to titleView with setTextColor.
     */
    public final boolean onChangeTextColor(LiveData<Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusVisibility(LiveData<Integer> ViewModelStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the highest property bit; with the model and invalidate bits its mask becomes
     * 0x1c0000.
     */
    public final boolean onChangeCloseVisibility(LiveData<Integer> ViewModelCloseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits that another
            // thread sets during this pass stay pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, 0 or false) when its block is skipped. The view
        // writes below use the same masks, so a default is never written where the property did
        // not change.
        String ViewModelTitle = null;
        int ViewModelStatusText = 0;
        int ViewModelHeaderVisibility = 0;
        int ViewModelLabelVisibility = 0;
        String ViewModelSubtitle = null;
        boolean ViewModelClickEnabled = false;
        String ViewModelDescription = null;
        int ViewModelDetailVisibility = 0;
        int ViewModelContainerVisibility = 0;
        int ViewModelFooterVisibility = 0;
        String ViewModelFooterText = null;
        int ViewModelLinkVisibility = 0;
        String ViewModelLinkText = null;
        Spannable ViewModelMessage = null;
        String ViewModelError = null;
        int ViewModelCountText = 0;
        int ViewModelTextColor = 0;
        int ViewModelStatusVisibility = 0;
        int ViewModelCloseVisibility = 0;
        // Read once so every property in this pass comes from the same model object.
        VoiceRecordViewObservable viewModel = this.viewModel;

        // 0x1fffff covers all 21 flags, bits 0 to 20.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // 0x180001 is title (0x1), model (0x80000) or invalidateAll (0x100000), and every
            // block below uses 0x180000 plus its own bit. Example: a title change alone gives
            // flags 0x1, so only this read and the subtitleView text write run.
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    // read ViewModel.title
                    titleData = viewModel.getTitle();
                }
                // Re-observes slot 0 with the model's current LiveData, replacing any earlier one;
                // with no model it passes null and stops observing. The same step repeats for each
                // slot.
                updateLiveDataRegistration(0, titleData);

                if (titleData != null) {
                    // read ViewModel.title.getValue()
                    ViewModelTitle = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<Integer> statusTextData = null;
                if (viewModel != null) {
                    // read ViewModel.statusText
                    statusTextData = viewModel.getStatusText();
                }
                // Integer values go through safeUnbox, so a null LiveData or a null value becomes
                // 0. As a visibility, 0 is View.VISIBLE.
                updateLiveDataRegistration(1, statusTextData);

                // read safeUnbox(ViewModel.statusText.getValue())
                ViewModelStatusText = ViewDataBinding.safeUnbox(statusTextData != null ? statusTextData.getValue() : null);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<Integer> headerVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.headerVisibility
                    headerVisibilityData = viewModel.getHeaderVisibility();
                }
                updateLiveDataRegistration(2, headerVisibilityData);

                // read safeUnbox(ViewModel.headerVisibility.getValue())
                ViewModelHeaderVisibility = ViewDataBinding.safeUnbox(headerVisibilityData != null ? headerVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<Integer> labelVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.labelVisibility
                    labelVisibilityData = viewModel.getLabelVisibility();
                }
                updateLiveDataRegistration(3, labelVisibilityData);

                // read safeUnbox(ViewModel.labelVisibility.getValue())
                ViewModelLabelVisibility = ViewDataBinding.safeUnbox(labelVisibilityData != null ? labelVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<String> subtitleData = null;
                if (viewModel != null) {
                    // read ViewModel.subtitle
                    subtitleData = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, subtitleData);

                if (subtitleData != null) {
                    // read ViewModel.subtitle.getValue()
                    ViewModelSubtitle = subtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<Boolean> clickEnabledData = null;
                if (viewModel != null) {
                    // read ViewModel.clickEnabled
                    clickEnabledData = viewModel.getClickEnabled();
                }
                // A missing Boolean unboxes to false, which leaves clickableView not clickable.
                updateLiveDataRegistration(5, clickEnabledData);

                // read safeUnbox(ViewModel.clickEnabled.getValue())
                ViewModelClickEnabled = ViewDataBinding.safeUnbox(clickEnabledData != null ? clickEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<String> descriptionData = null;
                if (viewModel != null) {
                    // read ViewModel.description
                    descriptionData = viewModel.getDescription();
                }
                updateLiveDataRegistration(6, descriptionData);

                if (descriptionData != null) {
                    // read ViewModel.description.getValue()
                    ViewModelDescription = descriptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<Integer> detailVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.detailVisibility
                    detailVisibilityData = viewModel.getDetailVisibility();
                }
                updateLiveDataRegistration(7, detailVisibilityData);

                // read safeUnbox(ViewModel.detailVisibility.getValue())
                ViewModelDetailVisibility = ViewDataBinding.safeUnbox(detailVisibilityData != null ? detailVisibilityData.getValue() : null);
            }
            // Container visibility feeds detailsLayout, one of the views held only by this
            // subclass.
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<Integer> containerVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.containerVisibility
                    containerVisibilityData = viewModel.getContainerVisibility();
                }
                updateLiveDataRegistration(8, containerVisibilityData);

                // read safeUnbox(ViewModel.containerVisibility.getValue())
                ViewModelContainerVisibility = ViewDataBinding.safeUnbox(containerVisibilityData != null ? containerVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<Integer> footerVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.footerVisibility
                    footerVisibilityData = viewModel.getFooterVisibility();
                }
                updateLiveDataRegistration(9, footerVisibilityData);

                // read safeUnbox(ViewModel.footerVisibility.getValue())
                ViewModelFooterVisibility = ViewDataBinding.safeUnbox(footerVisibilityData != null ? footerVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                LiveData<String> footerTextData = null;
                if (viewModel != null) {
                    // read ViewModel.footerText
                    footerTextData = viewModel.getFooterText();
                }
                updateLiveDataRegistration(10, footerTextData);

                if (footerTextData != null) {
                    // read ViewModel.footerText.getValue()
                    ViewModelFooterText = footerTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<Integer> linkVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.linkVisibility
                    linkVisibilityData = viewModel.getLinkVisibility();
                }
                updateLiveDataRegistration(11, linkVisibilityData);

                // read safeUnbox(ViewModel.linkVisibility.getValue())
                ViewModelLinkVisibility = ViewDataBinding.safeUnbox(linkVisibilityData != null ? linkVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData<String> linkTextData = null;
                if (viewModel != null) {
                    // read ViewModel.linkText
                    linkTextData = viewModel.getLinkText();
                }
                updateLiveDataRegistration(12, linkTextData);

                if (linkTextData != null) {
                    // read ViewModel.linkText.getValue()
                    ViewModelLinkText = linkTextData.getValue();
                }
            }
            // A null message LiveData or value leaves the message null.
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData<Spannable> messageData = null;
                if (viewModel != null) {
                    // read ViewModel.message
                    messageData = viewModel.getMessage();
                }
                updateLiveDataRegistration(13, messageData);

                if (messageData != null) {
                    // read ViewModel.message.getValue()
                    ViewModelMessage = messageData.getValue();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<String> errorData = null;
                if (viewModel != null) {
                    // read ViewModel.error
                    errorData = viewModel.getError();
                }
                updateLiveDataRegistration(14, errorData);

                if (errorData != null) {
                    // read ViewModel.error.getValue()
                    ViewModelError = errorData.getValue();
                }
            }
            // 0x188000 is countText (0x8000) plus the model and invalidate bits.
            if ((dirtyFlags & 0x188000L) != 0) {
                LiveData<Integer> countTextData = null;
                if (viewModel != null) {
                    // read ViewModel.countText
                    countTextData = viewModel.getCountText();
                }
                updateLiveDataRegistration(15, countTextData);

                // read safeUnbox(ViewModel.countText.getValue())
                ViewModelCountText = ViewDataBinding.safeUnbox(countTextData != null ? countTextData.getValue() : null);
            }
            // 0x190000 is textColor (0x10000) plus the model and invalidate bits. A missing color
            // unboxes to 0.
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<Integer> textColorData = null;
                if (viewModel != null) {
                    // read ViewModel.textColor
                    textColorData = viewModel.getTextColor();
                }
                updateLiveDataRegistration(16, textColorData);

                // read safeUnbox(ViewModel.textColor.getValue())
                ViewModelTextColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            }
            // 0x1a0000 is statusVisibility (0x20000) plus the model and invalidate bits.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<Integer> statusVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.statusVisibility
                    statusVisibilityData = viewModel.getStatusVisibility();
                }
                updateLiveDataRegistration(17, statusVisibilityData);

                // read safeUnbox(ViewModel.statusVisibility.getValue())
                ViewModelStatusVisibility = ViewDataBinding.safeUnbox(statusVisibilityData != null ? statusVisibilityData.getValue() : null);
            }
            // 0x1c0000 is closeVisibility (0x40000) plus the model and invalidate bits.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<Integer> closeVisibilityData = null;
                if (viewModel != null) {
                    // read ViewModel.closeVisibility
                    closeVisibilityData = viewModel.getCloseVisibility();
                }
                updateLiveDataRegistration(18, closeVisibilityData);

                // read safeUnbox(ViewModel.closeVisibility.getValue())
                ViewModelCloseVisibility = ViewDataBinding.safeUnbox(closeVisibilityData != null ? closeVisibilityData.getValue() : null);
            }
        }
        // All reads finish before any view is written, and each write below reuses the read mask
        // of the property it shows.
        if ((dirtyFlags & 0x180100L) != 0) {
            this.detailsLayout.setVisibility(ViewModelContainerVisibility);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            // TextView.setText(int) treats the value as a string resource id.
            this.titleView.setText(ViewModelCountText);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // The text color is rebound separately from the text, on bit 0x10000, so either can
            // change alone.
            this.titleView.setTextColor(ViewModelTextColor);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so an unchanged value causes no view update.
            TextViewBindingAdapter.setText(this.subtitleView, ViewModelTitle);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, ViewModelFooterText);
        }
        // One status value sets the visibility of all three retry views together.
        if ((dirtyFlags & 0x180002L) != 0) {
            this.retryButton.setVisibility(ViewModelStatusText);
            this.retryIcon.setVisibility(ViewModelStatusText);
            this.retryText.setVisibility(ViewModelStatusText);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            this.audioView.setVisibility(ViewModelLabelVisibility);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            this.dividerView.setVisibility(ViewModelFooterVisibility);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // ViewBindingAdapter.setOnClick sets the shared clickCallback and then applies
            // setClickable with clickEnabled. A false or missing value therefore leaves the
            // listener in place but the view not clickable.
            ViewBindingAdapter.setOnClick(this.clickableView, this.clickCallback, ViewModelClickEnabled);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            TextViewBindingAdapter.setText(this.buttonLabelView, ViewModelError);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            TextViewBindingAdapter.setText(this.headingView, ViewModelLinkText);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.headingView.setVisibility(ViewModelLinkVisibility);
        }
        // A null message leaves msgView with empty text.
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.msgView, ViewModelMessage);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.msgView.setVisibility(ViewModelHeaderVisibility);
        }
        // Close visibility drives both secondary views together.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.secondaryButton.setVisibility(ViewModelCloseVisibility);
            this.secondaryIcon.setVisibility(ViewModelCloseVisibility);
        }
        // errorView takes its text from description and its visibility from detailVisibility, each
        // on its own bit, so either can change without touching the other.
        if ((dirtyFlags & 0x180040L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, ViewModelDescription);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.errorView.setVisibility(ViewModelDetailVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            TextViewBindingAdapter.setText(this.smallHeadingView, ViewModelSubtitle);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.smallHeadingView.setVisibility(ViewModelStatusVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClickCallback(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        VoiceRecordViewObservable viewModel = this.viewModel;

        // With no model set the click is dropped. sourceId is not consulted because this binding
        // creates only one ClickListener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.headerVisibility
        flag 3 (0x8L): viewModel.labelVisibility
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.clickEnabled
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.detailVisibility
        flag 8 (0x100L): viewModel.containerVisibility
        flag 9 (0x200L): viewModel.footerVisibility
        flag 10 (0x400L): viewModel.footerText
        flag 11 (0x800L): viewModel.linkVisibility
        flag 12 (0x1000L): viewModel.linkText
        flag 13 (0x2000L): viewModel.message
        flag 14 (0x4000L): viewModel.error
        flag 15 (0x8000L): viewModel.countText
        flag 16 (0x10000L): viewModel.textColor
        flag 17 (0x20000L): viewModel.statusVisibility
        flag 18 (0x40000L): viewModel.closeVisibility
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): invalidateAll
    flag mapping end*/
}
