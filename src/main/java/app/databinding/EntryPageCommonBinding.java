package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable;

/**
 * Binding of layout/bm_fragment_entry_page_common, the entry page's content that
 * bm_fragment_entry_page includes (EntryPageBinding4): the office locator row, the welcome and
 * signed-in name texts, the sign-in button (id signInBtn, its text the observable's subtitle) and
 * the sign-in-as-someone-else button, over the AOC background and header.
 */
public abstract class EntryPageCommonBinding extends ViewDataBinding {
    @NonNull
    public final View flBlackBackground;

    @NonNull
    public final View flGradient;

    @NonNull
    public final Guideline gAcknowledgementGuideline;

    @NonNull
    public final ImageView ivAocBackground;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final ImageView mapMarkerIv;

    @NonNull
    public final Button locatorButton;

    @NonNull
    public final TextView officeLocatorTv;

    @NonNull
    public final Button subtitleText;

    @NonNull
    public final TextView tvAcknowledgementText;

    @NonNull
    public final TextView signInNameText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected EntryPageViewObservable viewObservable;

    protected EntryPageCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View flBlackBackground, View flGradient, Guideline gAcknowledgementGuideline,
            ImageView ivAocBackground, LinearLayout llHeader, LinearLayout headerLayout, ImageView logoIv,
            ImageView mapMarkerIv, Button locatorButton, TextView officeLocatorTv, Button subtitleText,
            TextView tvAcknowledgementText, TextView signInNameText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBlackBackground = flBlackBackground;
        this.flGradient = flGradient;
        this.gAcknowledgementGuideline = gAcknowledgementGuideline;
        this.ivAocBackground = ivAocBackground;
        this.llHeader = llHeader;
        this.headerLayout = headerLayout;
        this.logoIv = logoIv;
        this.mapMarkerIv = mapMarkerIv;
        this.locatorButton = locatorButton;
        this.officeLocatorTv = officeLocatorTv;
        this.subtitleText = subtitleText;
        this.tvAcknowledgementText = tvAcknowledgementText;
        this.signInNameText = signInNameText;
        this.titleText = titleText;
    }

    public abstract void setViewObservable(@Nullable EntryPageViewObservable viewObservable);
}
