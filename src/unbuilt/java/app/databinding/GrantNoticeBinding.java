/*
 * View binding for a layout with a tab-layout indicator, an app bar, a toolbar and a ViewPager2,
 * each resolved once by id and held as a final field. inflate builds the layout and passes it to
 * bind. bind looks up each child in turn and fails with the resource name of the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class GrantNoticeBinding {
    public final ConstraintLayout rootView;

    public final TabLayout dotsIndicator;

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    public GrantNoticeBinding(ConstraintLayout rootView, TabLayout dotsIndicator,
            AppBarLayout appBar, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrantNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrantNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand afterwards, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.jsp_grant_notice_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrantNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the missing view for the message below.
        missingId: {
            // Lookups run in field order and stop at the first null, so only one missing id is
            // ever reported.
            id = R.id.dots_indicator;
            TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.jsp_app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.jsp_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException.
            return new GrantNoticeBinding((ConstraintLayout) rootView, dotsIndicator, appBar,
                    toolbar, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
