/*
 * Abstract binding base holding final references to an options list view and two text views, set
 * once by the constructor, plus a @Bindable view model field for subclasses to bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.OptionsListView;
import au.gov.welsarix.childschoolingdetails.viewmodels.StudyLevelViewModel;

public abstract class StudyLevelBindingBase extends ViewDataBinding {

    public final OptionsListView optionsList;
    public final TextView titleText;
    public final TextView subtitleText;
    @Bindable
    public StudyLevelViewModel viewModel;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the three views as given,
     * without checks.
     */
    public StudyLevelBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                            final OptionsListView optionsList, final TextView titleText, final TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        this.optionsList = optionsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
