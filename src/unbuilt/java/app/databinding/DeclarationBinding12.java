/*
 * Binds a declaration screen to a DeclarationViewObservable; the screen has a scroll view, a
 * content layout, five included bullet layouts and two buttons. The observable supplies five
 * bullet strings and two ButtonModel objects, and each model is registered as a local observable
 * (0 primary, 1 secondary) so its label and visibility changes set their own dirty bits.
 * dirtyFlags uses 1 and 2 for the models, 4 for a new observable, 8 and 16 for the primary label
 * and visibility, 32 and 64 for the secondary ones, and 128 for full invalidation. Clicks reach
 * handleClick, and rebinds, lifecycle owner and invalidation are passed on to the bullet bindings.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.DeclarationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import callback.OnClickListener;

public class DeclarationBinding12 extends DeclarationBinding11 implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StringValueBinding bulletOne;
    @NonNull
    public final StringValueBinding bulletTwo;
    @NonNull
    public final StringValueBinding bulletThree;
    @NonNull
    public final StringValueBinding bulletFour;
    @NonNull
    public final StringValueBinding bulletFive;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @Nullable
    public final View.OnClickListener firstClickListener;
    public long dirtyFlags;
    @Nullable
    public final View.OnClickListener secondClickListener;

    static {
        // Nine views are mapped; setIncludes(1, ...) places five imm_bullet layouts inside the
        // view at index 1, the content layout, and stores their bindings at indexes 4 to 8.
        includes = new IncludedLayouts(9);
        String[] layoutNames = new String[]{"imm_bullet", "imm_bullet", "imm_bullet", "imm_bullet",
                "imm_bullet"};
        int[] indexes = new int[]{4, 5, 6, 7, 8};
        int[] layoutIds = new int[]{R.layout.imm_bullet, R.layout.imm_bullet, R.layout.imm_bullet, R.layout.imm_bullet,
                R.layout.imm_bullet};
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
        viewsWithIds = null;
    }

    public DeclarationBinding12(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, includes, viewsWithIds));
    }

    public DeclarationBinding12(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields are reserved, one for each ButtonModel registration.
        super(component, root, 2);
        this.dirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.bulletOne = (StringValueBinding) bindings[4];
        // setContainedBinding makes this binding the container of each bullet binding, so their
        // rebinds are driven through this binding.
        this.setContainedBinding(this.bulletOne);
        this.bulletTwo = (StringValueBinding) bindings[5];
        this.setContainedBinding(this.bulletTwo);
        this.bulletThree = (StringValueBinding) bindings[6];
        this.setContainedBinding(this.bulletThree);
        this.bulletFour = (StringValueBinding) bindings[7];
        this.setContainedBinding(this.bulletFour);
        this.bulletFive = (StringValueBinding) bindings[8];
        this.setContainedBinding(this.bulletFive);
        this.primaryButton = (Button) bindings[2];
        this.primaryButton.setTag((Object) null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag((Object) null);
        this.setRootTag(root);
        // The listeners carry source ids 2 and 1, the ids handleClick uses to choose the secondary
        // or primary button.
        this.secondClickListener = (new OnClickListener(this, 2));
        this.firstClickListener = (new OnClickListener(this, 1));
        this.invalidateAll();
    }

    public void setObservable(@Nullable DeclarationViewObservable observable) {
        this.viewObservable = observable;
        synchronized (this) {
            // Bit 4 is part of every text and visibility mask in executeBindings, so a new
            // observable refreshes the bullets and both buttons.
            this.dirtyFlags |= 4L;

        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        DeclarationViewObservable observable = this.viewObservable;
        String secondBullet;
        String secondaryLabel;
        int secondaryVisibility;
        int primaryVisibility;
        String fourthBullet;
        String fifthBullet;
        String primaryLabel;
        String firstBullet;
        String thirdBullet;

        // 255 covers all eight bits; with nothing pending, every local stays null or 0 and no view
        // is touched.
        if ((flags & 255L) != 0L) {
            // 132 is 128|4: bullets are read only after full invalidation or a new observable,
            // since the strings themselves are not observed for changes.
            if ((flags & 132L) != 0L && observable != null) {
                firstBullet = observable.getFirstBullet();
                secondBullet = observable.getSecondBullet();
                thirdBullet = observable.getThirdBullet();
                fourthBullet = observable.getFourthBullet();
                fifthBullet = observable.getFifthBullet();
            } else {
                firstBullet = null;
                secondBullet = null;
                thirdBullet = null;
                fourthBullet = null;
                fifthBullet = null;
            }

            // 157 combines the bits that can affect the primary model (1, 4, 8, 16, 128), so the
            // model is fetched and re-registered under local field 0 before its label and
            // visibility are read.
            if ((flags & 157L) != 0L) {
                ButtonModel primaryModel;
                if (observable != null) {
                    primaryModel = observable.getPrimaryButton();
                } else {
                    primaryModel = null;
                }

                this.updateRegistration(0, primaryModel);
                // 141 and 149 narrow the reads: a report of property 270 (bit 8) refreshes only
                // the label, and 545 (bit 16) only the visibility. For example, flags of 16 read
                // the visibility and leave primaryLabel null, but the later label write is skipped
                // because 16 fails the 141 test.
                if ((flags & 141L) != 0L && primaryModel != null) {
                    primaryLabel = primaryModel.getLabel();
                } else {
                    primaryLabel = null;
                }

                if ((flags & 149L) != 0L && primaryModel != null) {
                    primaryVisibility = primaryModel.getVisibility();
                } else {
                    // When the model is null but the 149 test passes, this 0 (View.VISIBLE) is
                    // written, so the button is shown.
                    primaryVisibility = 0;
                }
            } else {
                primaryVisibility = 0;
                primaryLabel = null;
            }

            // 230 is 128|64|32|4|2, the secondary counterpart of 157, and it registers the
            // secondary model under local field 1.
            if ((flags & 230L) != 0L) {
                ButtonModel secondaryModel;
                if (observable != null) {
                    secondaryModel = observable.getSecondaryButton();
                } else {
                    secondaryModel = null;
                }

                this.updateRegistration(1, secondaryModel);
                if ((flags & 198L) != 0L && secondaryModel != null) {
                    secondaryVisibility = secondaryModel.getVisibility();
                } else {
                    secondaryVisibility = 0;
                }

                if ((flags & 166L) != 0L && secondaryModel != null) {
                    secondaryLabel = secondaryModel.getLabel();
                } else {
                    secondaryLabel = null;
                }
            } else {
                secondaryVisibility = 0;
                secondaryLabel = null;
            }
        } else {
            secondaryVisibility = 0;
            thirdBullet = null;
            secondBullet = null;
            fourthBullet = null;
            fifthBullet = null;
            primaryVisibility = 0;
            firstBullet = null;
            primaryLabel = null;
            secondaryLabel = null;
        }

        if ((flags & 132L) != 0L) {
            this.bulletOne.setText(firstBullet);
            this.bulletTwo.setText(secondBullet);
            this.bulletThree.setText(thirdBullet);
            this.bulletFour.setText(fourthBullet);
            this.bulletFive.setText(fifthBullet);
        }

        // Listeners are installed only on full invalidation, which the constructor triggers.
        // handleClick fetches the models at click time, so the listeners need no reinstalling when
        // the observable changes.
        if ((flags & 128L) != 0L) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
        }

        if ((flags & 141L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryLabel);
        }

        if ((flags & 149L) != 0L) {
            this.primaryButton.setVisibility(primaryVisibility);
        }

        if ((flags & 166L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryLabel);
        }

        if ((flags & 198L) != 0L) {
            this.secondaryButton.setVisibility(secondaryVisibility);
        }

        // Each bullet binding runs its pending work after its text was set above.
        executeBindingsOn(this.bulletOne);
        executeBindingsOn(this.bulletTwo);
        executeBindingsOn(this.bulletThree);
        executeBindingsOn(this.bulletFour);
        executeBindingsOn(this.bulletFive);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any bullet binding counts too, and the bindings are checked in order
        // until one reports true.
        return this.bulletOne.hasPendingBindings() ? true :
                this.bulletTwo.hasPendingBindings() ? true :
                        this.bulletThree.hasPendingBindings() ? true :
                                this.bulletFour.hasPendingBindings() ? true : this.bulletFive.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone enables every branch of executeBindings, including listener installation;
            // the bullet bindings are invalidated separately because they keep their own flags.
            this.dirtyFlags = 128L;

        }

        this.bulletOne.invalidateAll();
        this.bulletTwo.invalidateAll();
        this.bulletThree.invalidateAll();
        this.bulletFour.invalidateAll();
        this.bulletFive.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            // Local field 0 is the primary model and 1 the secondary, matching the registrations
            // in executeBindings; other ids return false.
            return localFieldId != 1 ? false : this.onChangeSecondaryModel(
                    (ButtonModel) object, fieldId);
        } else {
            return this.onChangePrimaryModel((ButtonModel) object, fieldId);
        }
    }

    public final boolean onChangePrimaryModel(ButtonModel model, int fieldId) {
        // 270 and 545 are the model's bindable property ids.
        if (fieldId != 0) {
            // fieldId 0 means the whole model changed and sets bit 1, which re-reads both label
            // and visibility; 270 sets only bit 8 and 545 only bit 16.
            if (fieldId != 270) {
                if (fieldId == 545) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            }
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    public final boolean onChangeSecondaryModel(ButtonModel model, int fieldId) {
        // The mapping is the same as for the primary model, moved to bits 2, 32 and 64.
        if (fieldId != 0) {
            if (fieldId != 270) {
                if (fieldId == 545) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            }
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed to each bullet binding so that their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.bulletOne.setLifecycleOwner(owner);
        this.bulletTwo.setLifecycleOwner(owner);
        this.bulletThree.setLifecycleOwner(owner);
        this.bulletFour.setLifecycleOwner(owner);
        this.bulletFive.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (307 == variableId) {
            this.setObservable((DeclarationViewObservable) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        DeclarationViewObservable observable;
        ButtonModel model;
        // sourceId 1 is the primary button and 2 the secondary; any other id is ignored, as is a
        // click while the observable or its model is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                observable = this.viewObservable;
                if (observable != null) {
                    model = observable.getSecondaryButton();
                    if (model != null) {
                        model.onClick();
                    }
                }
            }
        } else {
            observable = this.viewObservable;
            if (observable != null) {
                model = observable.getPrimaryButton();
                if (model != null) {
                    model.onClick();
                }
            }
        }

    }
}
