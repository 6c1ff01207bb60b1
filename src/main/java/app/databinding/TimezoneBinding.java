/*
 * An abstract data binding holding an IndexOptionsListView of timezone options, its surrounding
 * ScrollView, and a public bindable TimezoneViewObservable with no declared setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.timezone.TimezoneViewObservable;

public abstract class TimezoneBinding extends ViewDataBinding {

    /**
     * Both view references are final and assigned once in the constructor below.
     */
    @NonNull
    public final IndexOptionsListView timezoneOptions;
    @NonNull
    public final ScrollView scrollView;

    @Bindable
    public TimezoneViewObservable mTimezoneViewObservable;

    public TimezoneBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexOptionsListView timezoneOptions, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timezoneOptions = timezoneOptions;
        this.scrollView = scrollView;
    }

}
