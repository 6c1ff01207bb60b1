package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity;

/**
 * Binding of layout/activity_landing_page: the holder the landing page's fragments are shown in,
 * bound to the landing page activity (variable 366).
 */
public abstract class ActivityLandingPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentHolder;

    @Bindable
    protected LandingPageActivity mActivity;

    protected ActivityLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentHolder = fragmentHolder;
    }

    public abstract void setActivity(@Nullable LandingPageActivity activity);

    @Nullable
    public LandingPageActivity getActivity() {
        return mActivity;
    }
}
