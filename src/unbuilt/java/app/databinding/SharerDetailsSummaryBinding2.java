/*
 * Binds a summary screen in which a LiveData flag switches between a content container and a
 * status text, while two button models supply each button's label, visibility and click action.
 * Three local fields are observed: the flag at id 0 and the primary and secondary button models at
 * ids 1 and 2. The screen observable itself changes only through setObservable. Property changes
 * on a button model set separate bits for label and visibility, so executeBindings rewrites only
 * that part of that button. Clicks are routed by source id to the button model that is current at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary.SharerDetailsSummaryViewObservable;
import app.listeners.ClickListener;

public class SharerDetailsSummaryBinding2 extends SharerDetailsSummaryBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    // views
    public final NestedScrollView scrollView;

    public final TextView statusText;

    public final Button primaryButton;

    public final Button secondaryButton;

    // listeners
    public final View.OnClickListener primaryClickListener;

    public final View.OnClickListener secondaryClickListener;

    /**
     * Bits are 0x1 flag LiveData, 0x2 and 0x4 the primary and secondary model, 0x8 observable,
     * 0x10 and 0x20 primary label and visibility, 0x40 and 0x80 secondary label and visibility,
     * and 0x100 full rebind.
     */
    public long dirtyFlags = -1;

    public SharerDetailsSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public SharerDetailsSummaryBinding2(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // 3 matches local ids 0 to 2 in onFieldChange. The scroll view is at slot 0, the container
        // at 1, then the status text and the two buttons at 2 to 4.
        super(bindingComponent, root, 3, (LinearLayout) bindings[1]);
        this.container.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.primaryButton = (Button) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[4];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick.
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so the first pass reads everything
            // and attaches the click listeners.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((SharerDetailsSummaryViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(SharerDetailsSummaryViewObservable observable) {
        this.observable = observable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings; returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onVisibilityDataChange((LiveData<Boolean>) object, fieldId);
            case 1:
                return onPrimaryModelChange((ButtonModel) object, fieldId);
            case 2:
                return onSecondaryModelChange((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onVisibilityDataChange(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 marks the whole model changed. Field 270 sets 0x10, which among the write masks
     * only the label mask 0x11a contains. Field 545 sets 0x20, which among them only the
     * visibility mask 0x12a contains. Any other field id is ignored.
     */
    public final boolean onPrimaryModelChange(ButtonModel observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same scheme as the primary model, on bits 0x4, 0x40 (label mask 0x14c) and 0x80
     * (visibility mask 0x18c).
     */
    public final boolean onSecondaryModelChange(ButtonModel observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharerDetailsSummaryViewObservable observable = this.observable;
        // Initialised here because, unlike the other results, no else branch below assigns it.
        String secondaryModelLabel = null;
        int statusTextVisibility;
        int secondaryModelVisible;
        int primaryModelVisible;
        int containerVisibility;
        String primaryModelLabel;
        if ((0x1ffL & dirtyFlags) != 0) {
            // 0x109 is the flag bit, the observable bit and the full-rebind bit.
            long visibilityFlags = dirtyFlags & 0x109L;
            if (visibilityFlags != 0) {
                LiveData<Boolean> contentShownData;
                if (observable != null) {
                    contentShownData = observable.getShowContent();
                } else {
                    contentShownData = null;
                }
                updateLiveDataRegistration(0, contentShownData);
                // A null LiveData or a null value unboxes to false, so the status text shows and
                // the container stays hidden until the flag is true.
                boolean contentShown = ViewDataBinding.safeUnbox(contentShownData != null ? contentShownData.getValue() : null);
                if (visibilityFlags != 0) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (contentShown) {
                        flagsWithBranch = dirtyFlags | 0x400L;
                        branchFlag = 0x1000L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x200L;
                        branchFlag = 0x800L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                // The content is shown and the status text hidden while the value is true
                containerVisibility = View.GONE;
                statusTextVisibility = contentShown ? View.GONE : View.VISIBLE;
                if (contentShown) {
                    containerVisibility = View.VISIBLE;
                }
            } else {
                containerVisibility = 0;
                statusTextVisibility = 0;
            }
            // 0x13a joins both primary masks, so the model is fetched and registered again
            // whenever its label or visibility may need rewriting. For example, a field 545 change
            // gives 0x20, which passes 0x13a and 0x12a but not 0x11a, so only the visibility is
            // read and set.
            if ((dirtyFlags & 0x13aL) != 0) {
                ButtonModel primaryModel;
                if (observable != null) {
                    primaryModel = observable.getPrimaryButton();
                } else {
                    primaryModel = null;
                }
                updateRegistration(1, primaryModel);
                if ((dirtyFlags & 0x12aL) != 0 && primaryModel != null) {
                    primaryModelVisible = primaryModel.getVisibility();
                } else {
                    // 0 is View.VISIBLE. It reaches the button only when the visibility mask is
                    // set, in which case a null model leaves the button visible.
                    primaryModelVisible = 0;
                }
                if ((dirtyFlags & 0x11aL) != 0 && primaryModel != null) {
                    primaryModelLabel = primaryModel.getLabel();
                } else {
                    primaryModelLabel = null;
                }
            } else {
                primaryModelLabel = null;
                primaryModelVisible = 0;
            }
            // 0x1cc joins the secondary label mask 0x14c and the secondary visibility mask 0x18c.
            if ((dirtyFlags & 0x1ccL) != 0) {
                ButtonModel secondaryModel;
                if (observable != null) {
                    secondaryModel = observable.getSecondaryButton();
                } else {
                    secondaryModel = null;
                }
                updateRegistration(2, secondaryModel);
                if ((dirtyFlags & 0x14cL) != 0 && secondaryModel != null) {
                    secondaryModelLabel = secondaryModel.getLabel();
                }
                if ((dirtyFlags & 0x18cL) != 0 && secondaryModel != null) {
                    secondaryModelVisible = secondaryModel.getVisibility();
                } else {
                    secondaryModelVisible = 0;
                }
            } else {
                secondaryModelVisible = 0;
            }
        } else {
            // With no dirty bits, nothing below writes a view, so these defaults are never
            // applied.
            primaryModelLabel = null;
            secondaryModelLabel = null;
            primaryModelVisible = 0;
            secondaryModelVisible = 0;
            containerVisibility = 0;
            statusTextVisibility = 0;
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on a full rebind; the listener objects never change, so later passes
            // skip this.
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x11aL) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryModelLabel);
        }
        if ((dirtyFlags & 0x12aL) != 0) {
            this.primaryButton.setVisibility(primaryModelVisible);
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryModelLabel);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            this.secondaryButton.setVisibility(secondaryModelVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The button model is looked up at click time rather than cached, so a replaced
                // observable or button model receives the click. A null at either level makes the
                // click do nothing.
                SharerDetailsSummaryViewObservable observable = this.observable;
                if (observable != null) {
                    ButtonModel primaryModel = observable.getPrimaryButton();
                    if (primaryModel != null) {
                        primaryModel.onClick();
                    }
                }
                break;
            }
            case 2: {
                SharerDetailsSummaryViewObservable observable = this.observable;
                if (observable != null) {
                    ButtonModel secondaryModel = observable.getSecondaryButton();
                    if (secondaryModel != null) {
                        secondaryModel.onClick();
                    }
                }
                break;
            }
        }
    }
}
