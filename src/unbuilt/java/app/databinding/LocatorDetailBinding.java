/*
 * Fills a locator detail layout from a MarkerViewModel: title, merchant detail, details, office
 * hours, distance, latitude and longitude go into text views. Two integer properties set the
 * visibility of the office-hours and merchant-detail texts. setViewObservable registers the model
 * as local field 0 and sets bit 0x1. onChangeViewObservable maps each reported property change to
 * its own bit, from 0x2 to 0x200, and invalidateAll sets 0x400. executeBindings reads and writes a
 * property only when its own bit, 0x1 or 0x400 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class LocatorDetailBinding extends LocatorDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have ids but no binding expressions. They land in slots 8 and 9, are
        // passed to the base constructor, and are not otherwise used here.
        sViewsWithIds.put(R.id.distance_icon, 8);
        sViewsWithIds.put(R.id.direction_btn, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public LocatorDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Ten slots: slot 0 is the root ConstraintLayout, and slots 1 to 9 are passed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LocatorDetailBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // One local field is declared; slot 0 holds the registered MarkerViewModel.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[8],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        // Tags are cleared only on the views this class binds. The icon in slot 8 and the button
        // in slot 9 keep theirs.
        this.latitudeText.setTag(null);
        this.longitudeText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailsText.setTag(null);
        this.distanceText.setTag(null);
        this.officeHoursText.setTag(null);
        this.merchantDetailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 is part of every per-view mask, so a full refresh rewrites all nine view
            // properties.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 307 is the only one handled. A non-null value that is not a MarkerViewModel
        // makes the cast throw.
        if (307 == variableId) {
            setViewObservable((MarkerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable MarkerViewModel ViewObservable) {
        // Registering in slot 0 replaces any earlier model there, so later property changes of the
        // new model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewObservable);
        this.mViewObservable = ViewObservable;
        synchronized (this) {
            // Bit 0x1 is also in every per-view mask, so a new model, or null, refreshes every
            // view just as invalidateAll does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because slot 0 is only ever registered with the MarkerViewModel
                // from setViewObservable.
                return onChangeViewObservable((MarkerViewModel) object, fieldId);
        }
        return false;
    }

    // Each bindable property id of the observable marks its own dirty bit
    public final boolean onChangeViewObservable(MarkerViewModel ViewObservable, int fieldId) {
        // Field id 0 sets the same bit as a new model and so refreshes every view. Each other
        // listed id touches one property, and an unlisted id returns false without marking
        // anything.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 522) {
            synchronized (this) {
                // Bit 0x2 is picked up by mask 0x403, which refreshes titleText.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 450) {
            synchronized (this) {
                // Bit 0x4 is picked up by mask 0x405, which refreshes the merchant detail text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 459) {
            synchronized (this) {
                // Bit 0x8 is picked up by mask 0x409, which refreshes the merchant detail
                // visibility.
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                // Bit 0x10 is picked up by mask 0x411, which refreshes detailsText.
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 334) {
            synchronized (this) {
                // Bit 0x20 is picked up by mask 0x421, which refreshes the office hours text.
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 457) {
            synchronized (this) {
                // Bit 0x40 is picked up by mask 0x441, which refreshes the office hours
                // visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                // Bit 0x80 is picked up by mask 0x481, which refreshes distanceText.
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 277) {
            synchronized (this) {
                // Bit 0x100 is picked up by mask 0x501, which refreshes latitudeText.
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 288) {
            synchronized (this) {
                // Bit 0x200 is picked up by mask 0x601, which refreshes longitudeText.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a property change that arrives during
        // the update marks bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewObservableLatitude = null;
        java.lang.String viewObservableLongitude = null;
        java.lang.String viewObservableDetails = null;
        java.lang.String viewObservableDistanceText = null;
        java.lang.String viewObservableOfficeHours = null;
        java.lang.String viewObservableMerchantDetail = null;
        java.lang.String viewObservableTitle = null;
        int viewObservableOfficeVisibility = 0;
        int viewObservableMerchantVisibility = 0;
        MarkerViewModel viewObservable = mViewObservable;


        // 0x7ff is all eleven bits from 0x1 to 0x400, so any set bit lets the reads below run.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: property id 334 sets 0x20. 0x20 & 0x421 is nonzero, so only officeHours is
            // read and written. 0x20 & 0x441 is zero, so the office visibility keeps its current
            // value.
            if ((dirtyFlags & 0x403L) != 0) {

                // With no model, every string stays null and both visibility ints stay 0. The
                // texts are cleared, and both conditional texts are set to View.VISIBLE.
                if (viewObservable != null) {
                    // read viewObservable.title
                    viewObservableTitle = viewObservable.getTitle();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.latitude
                    viewObservableLatitude = viewObservable.getLatitude();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.merchantVisibility
                    viewObservableMerchantVisibility = viewObservable.getMerchantVisibility();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.officeVisibility
                    viewObservableOfficeVisibility = viewObservable.getOfficeVisibility();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.distanceText
                    viewObservableDistanceText = viewObservable.getDistanceText();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.longitude
                    viewObservableLongitude = viewObservable.getLongitude();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.officeHours
                    viewObservableOfficeHours = viewObservable.getOfficeHours();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.details
                    viewObservableDetails = viewObservable.getDetails();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.merchantDetail
                    viewObservableMerchantDetail = viewObservable.getMerchantDetail();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x501L) != 0) {
            // Each write below uses the same mask as its read above, so a value is never written
            // without being read on the same pass.
            TextViewBindingAdapter.setText(this.latitudeText, viewObservableLatitude);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.longitudeText, viewObservableLongitude);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, viewObservableDetails);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, viewObservableDistanceText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.officeHoursText, viewObservableOfficeHours);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // officeHoursText gets both its text (mask 0x421) and its visibility (mask 0x441), and
            // each is updated on its own.
            this.officeHoursText.setVisibility(viewObservableOfficeVisibility);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.merchantDetailText, viewObservableMerchantDetail);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // merchantDetailText, like officeHoursText, has separate masks for its text (0x405)
            // and its visibility (0x409).
            this.merchantDetailText.setVisibility(viewObservableMerchantVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewObservableTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
