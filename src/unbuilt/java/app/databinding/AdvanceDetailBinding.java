/*
 * Binds an advance presentation model to a detail card. Eight LiveData values from the model fill
 * the title, subtitle, amount and date texts, the status view's visibility, a note text, and a web
 * view that takes both an HTML description and a web link. Three clickable views forward taps to
 * discontinue, postBackPressedEvent and toggleExpanded on the model. Each LiveData owns one
 * observer slot and one dirty bit, while setPresentationModel sets a model bit. executeBindings
 * refetches, re-registers and applies only the values whose own bit, the model bit or the
 * invalidation bit is set, with dirtyFlags touched only under the binding's lock.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancePresentationModel;

public class AdvanceDetailBinding extends AdvanceBinding6 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final StaticHtmlWebView descriptionWebView;
    // listeners
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @Nullable
    public final View.OnClickListener thirdClickListener;
    // State
    public long dirtyFlags = -1L;

    public AdvanceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of views taken from the layout. Indexes 2 and 10 go to the superclass
        // and the rest to this class's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AdvanceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the observer-slot count, one per LiveData read in executeBindings. The status text
        // and action button are stored by the superclass, so their tags are cleared through
        // inherited fields.
        super(bindingComponent, root, 8
            , (TextView) bindings[2]
            , (Button) bindings[10]
            );
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.amountView = (TextView) bindings[6];
        this.amountView.setTag(null);
        this.dateView = (TextView) bindings[7];
        this.dateView.setTag(null);
        this.statusView = (TextView) bindings[8];
        this.statusView.setTag(null);
        this.descriptionWebView = (StaticHtmlWebView) bindings[9];
        this.descriptionWebView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits 0x1 to 0x80 follow observer slots 0 to 7: title, status visibility, description,
        // date, amount, web link, note and subtitle. 0x100 marks a new model and 0x200 a full
        // invalidation.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(@Nullable AdvancePresentationModel advanceModel) {
        this.advanceModel = advanceModel;
        synchronized (this) {
            // This bit alone refreshes everything: each mask in executeBindings includes 0x100, so
            // a new model refetches all eight LiveData and moves every registration off the old
            // model.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200 instead of ORing it. Every mask includes this bit, so a full pass
            // follows and any dropped bits are covered.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((AdvancePresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A slot outside 0 to 7 returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<CharSequence>) object, fieldId);
            case 1:
                return onStatusVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 3:
                return onDateChanged((LiveData<String>) object, fieldId);
            case 4:
                return onAmountChanged((LiveData<String>) object, fieldId);
            case 5:
                return onWebLinkChanged((LiveData<String>) object, fieldId);
            case 6:
                return onNoteChanged((LiveData<Spanned>) object, fieldId);
            case 7:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(LiveData<CharSequence> ObservableData, int fieldId) {
        // Only fieldId 0 sets the bit. The same rule holds for the seven handlers below, each with
        // its own bit from 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusVisibilityChanged(LiveData<Integer> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDescriptionChanged(LiveData<String> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDateChanged(LiveData<String> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAmountChanged(LiveData<String> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onWebLinkChanged(LiveData<String> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNoteChanged(LiveData<Spanned> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(LiveData<String> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData change arriving during the view updates
        // leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvancePresentationModel advanceModel = this.advanceModel;
        int statusVisibilityDataGetValueInt = 0;
        CharSequence titleDataGetValue = null;
        String descriptionDataGetValue = null;
        String dateDataGetValue = null;
        String amountDataGetValue = null;
        String weblinkDataGetValue = null;
        String subtitleDataGetValue = null;
        Spanned noteDataGetValue = null;

        // 0x3ff is the union of all ten bits, so the fetch block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is 0x200|0x100|0x1. If only the amount changed (0x10) this test fails and the
            // title keeps its text, while the 0x310 test below matches.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<CharSequence> titleData = null;
                if (advanceModel != null) {
                    titleData = advanceModel.getTitle();
                }
                // Passing null when there is no model clears slot 0, so the previous model's title
                // no longer triggers rebinds.
                this.updateLiveDataRegistration(0, titleData);

                if (titleData != null) {
                    titleDataGetValue = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Integer> statusVisibilityData = null;
                if (advanceModel != null) {
                    statusVisibilityData = advanceModel.getStatusVisibility();
                }
                this.updateLiveDataRegistration(1, statusVisibilityData);

                // A missing LiveData or a null value unboxes to 0, which is View.VISIBLE.
                statusVisibilityDataGetValueInt = ViewDataBinding.safeUnbox(statusVisibilityData != null ? statusVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> descriptionData = null;
                if (advanceModel != null) {
                    descriptionData = advanceModel.getDescription();
                }
                this.updateLiveDataRegistration(2, descriptionData);

                if (descriptionData != null) {
                    descriptionDataGetValue = descriptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> dateData = null;
                if (advanceModel != null) {
                    dateData = advanceModel.getDate();
                }
                this.updateLiveDataRegistration(3, dateData);

                if (dateData != null) {
                    dateDataGetValue = dateData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> amountData = null;
                if (advanceModel != null) {
                    amountData = advanceModel.getAmount();
                }
                this.updateLiveDataRegistration(4, amountData);

                if (amountData != null) {
                    amountDataGetValue = amountData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> weblinkData = null;
                if (advanceModel != null) {
                    weblinkData = advanceModel.getWebLink();
                }
                this.updateLiveDataRegistration(5, weblinkData);

                if (weblinkData != null) {
                    weblinkDataGetValue = weblinkData.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Spanned> noteData = null;
                if (advanceModel != null) {
                    noteData = advanceModel.getNote();
                }
                this.updateLiveDataRegistration(6, noteData);

                if (noteData != null) {
                    noteDataGetValue = noteData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> subtitleData = null;
                if (advanceModel != null) {
                    subtitleData = advanceModel.getSubtitle();
                }
                this.updateLiveDataRegistration(7, subtitleData);

                if (subtitleData != null) {
                    subtitleDataGetValue = subtitleData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The note, a Spanned, goes into the superclass's status text view. It is refreshed on
            // a note change, a new model or invalidation.
            TextViewBindingAdapter.setText(this.statusText, noteDataGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are set only on a full invalidation because they never change; the model
            // they act on is read at click time.
            this.actionButton.setOnClickListener(firstClickListener);
            this.divider.setOnClickListener(secondClickListener);
            this.footerLayout.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleDataGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, amountDataGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateDataGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.statusView.setVisibility(statusVisibilityDataGetValueInt);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Description and web link both target the same web view through separate adapters.
            // Each is applied only when its own bit, the model bit or the invalidation bit is set,
            // so one can change without rerunning the other.
            HtmlBindingAdapters.bindDescription(this.descriptionWebView, descriptionDataGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            HtmlBindingAdapters.bindWebLink(this.descriptionWebView, weblinkDataGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case rereads the current model and does nothing when it is null. Any other sourceId
        // matches no case and has no effect.
        switch(sourceId) {
            case 3: {
                AdvancePresentationModel advanceModel = this.advanceModel;
                boolean advanceModelJavaLangObjectNull = false;

                advanceModelJavaLangObjectNull = (advanceModel) != (null);
                if (advanceModelJavaLangObjectNull) {
                    advanceModel.discontinue();
                }
                break;
            }
            case 1: {
                AdvancePresentationModel advanceModel = this.advanceModel;
                boolean advanceModelJavaLangObjectNull = false;

                advanceModelJavaLangObjectNull = (advanceModel) != (null);
                if (advanceModelJavaLangObjectNull) {
                    advanceModel.postBackPressedEvent();
                }
                break;
            }
            case 2: {
                AdvancePresentationModel advanceModel = this.advanceModel;
                boolean advanceModelJavaLangObjectNull = false;

                advanceModelJavaLangObjectNull = (advanceModel) != (null);
                if (advanceModelJavaLangObjectNull) {
                    advanceModel.toggleExpanded();
                }
                break;
            }
        }
    }
}
