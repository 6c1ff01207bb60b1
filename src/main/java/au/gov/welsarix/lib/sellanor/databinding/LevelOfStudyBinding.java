package au.gov.welsarix.lib.sellanor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.common.core.lib.childcare.databinding.AddChildQuestionMessageBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.levelofstudy.LevelOfStudyViewObservable;

/**
 * Binding of level_of_study: the options follow the view observable's levels, and the message box
 * its text (naming the child) and visibility (by the child's age).
 */
public class LevelOfStudyBinding extends AddChildQuestionMessageBinding<LevelOfStudyViewObservable> {

    public LevelOfStudyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(LevelOfStudyViewObservable viewObservable) {
        return viewObservable.getLevels();
    }

    @Override
    protected LiveData<String> messageText(LevelOfStudyViewObservable viewObservable) {
        return viewObservable.getFirstName();
    }

    @Override
    protected LiveData<Integer> messageVisibility(LevelOfStudyViewObservable viewObservable) {
        return viewObservable.getAge();
    }
}
