/*
 * Abstract binding base holding the bindable ReviewAndSubmitAddCourseViewObservable together with
 * final references to a ReviewInformationView, a ScrollView and an included DhsTextBinding4.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitAddCourseViewObservable;

public abstract class ReviewAddCourseBinding extends ViewDataBinding {

    @Bindable
    public ReviewAndSubmitAddCourseViewObservable viewModel;

    public final ReviewInformationView reviewInformationView;

    public final ScrollView scrollView;

    public final DhsTextBinding4 mboundView1;

    public ReviewAddCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, ReviewInformationView reviewInformationView, ScrollView scrollView, DhsTextBinding4 textBinding) {
        // Only the component, root and local field count go to ViewDataBinding; the three view
        // arguments are stored here as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewInformationView = reviewInformationView;
        this.scrollView = scrollView;
        this.mboundView1 = textBinding;
    }
}
