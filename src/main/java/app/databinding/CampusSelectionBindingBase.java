/*
 * Abstract base for a data-binding class. It keeps the root ScrollView and the header and footer
 * included bindings that a subclass passes up through its constructor. It also declares a bindable
 * campusSelection observable for that subclass to set and bind, and holds no update logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.CampusSelectionViewObservable;

public abstract class CampusSelectionBindingBase extends ViewDataBinding {

    // region Variables

    public final TextInputBinding9 footerLayout;

    @NonNull
    public final ScrollView scrollRoot;

    // endregion

    // region Binding Ally

    @Bindable
    public CampusSelectionViewObservable campusSelection;

    // endregion

    // region Variables instance

    public final DhsTextBinding2 headerLayout;

    // endregion

    // region Lifecycle

    public CampusSelectionBindingBase(final Object bindingContext,
                                      final View root,
                                      final int localFieldCount,
                                      final DhsTextBinding2 headerLayout,
                                      final ScrollView scrollRoot,
                                      final TextInputBinding9 footerLayout) {
        // The slot count goes unchanged to ViewDataBinding, which sizes its table of field
        // observers from it, so it must cover every slot id the subclass registers.
        super(bindingContext,
              root,
              localFieldCount);
        this.headerLayout = headerLayout;
        this.scrollRoot = scrollRoot;
        this.footerLayout = footerLayout;
    }

    // endregion
}
