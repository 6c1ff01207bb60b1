/*
 * Abstract binding base for a scrolling course-options layout. It keeps final references to two
 * included sub-bindings and the ScrollView root, plus a bindable CourseOptionsViewObservable that
 * a concrete subclass supplies and reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.CourseOptionsViewObservable;

public abstract class CourseOptionsBindingBase extends ViewDataBinding {
    @NonNull
    public final SearchBindingBase optionsSection;
    @NonNull
    public final IndexOptionsBinding3 contactSection;
    @NonNull
    public final ScrollView scrollRoot;
    @Bindable
    public CourseOptionsViewObservable mCourseOptions;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its table of observable
     * registrations from it. The view references are stored once here and never reassigned.
     */
    public CourseOptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SearchBindingBase optionsSection, IndexOptionsBinding3 contactSection,
        ScrollView scrollRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsSection = optionsSection;
        this.contactSection = contactSection;
        this.scrollRoot = scrollRoot;
    }
}
