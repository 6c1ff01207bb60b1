package app.core.shared.library.childcare.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.common.core.lib.childcare.databinding.AddChildQuestionMessageBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.financialhardship.FinancialHardshipViewObservable;

/**
 * Binding of ccs_add_child_fragment_financial_hardship: the paragraph follows the view
 * observable's message, and the options its question.
 */
public class FragmentFinancialHardshipBinding extends AddChildQuestionMessageBinding<FinancialHardshipViewObservable> {

    public FragmentFinancialHardshipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(FinancialHardshipViewObservable viewObservable) {
        return viewObservable.getQuestion();
    }

    @Override
    protected LiveData<String> messageText(FinancialHardshipViewObservable viewObservable) {
        return viewObservable.getMessage();
    }
}
