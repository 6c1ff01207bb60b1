package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.onboarding.OnboardingViewObservable;

import com.google.android.material.tabs.TabLayout;

/**
 * Onboarding screen with a header, description, pager, tab strip and a button bar with back, next
 * and skip buttons. All views are non-null, and the observable is bindable.
 */
public abstract class OnboardingBinding extends ViewDataBinding {

    @NonNull
    public final DhsTextView headerText;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final DhsTextView descriptionText;
    @Bindable
    public OnboardingViewObservable mObservable;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;

    /**
     * Views are stored in the order given; the concrete binding must pass them in this order.
     */
    public OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, DhsTextView headerText, Button backButton, Button nextButton, Button skipButton, LinearLayout buttonBar, DhsTextView descriptionText, ViewPager2 pager, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.buttonBar = buttonBar;
        this.descriptionText = descriptionText;
        this.pager = pager;
        this.tabs = tabs;
    }
}
