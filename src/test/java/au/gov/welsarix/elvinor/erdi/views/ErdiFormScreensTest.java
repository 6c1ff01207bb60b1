package au.gov.welsarix.elvinor.erdi.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.forms.ui.res.databinding.SingleChoiceItemBinding;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.singlechoice.SingleChoiceView;
import au.gov.welsarix.elvinor.erdi.views.singlechoice.SingleChoiceViewCallable;
import au.gov.welsarix.elvinor.reviewforms.adapter.ReviewFormFieldAdapter;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.SingleChoiceAdapter;

import generated.app.base.forms.databinding.RfLayoutSingleChoiceListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The earnings review's form and single-choice screens: the choreographer's callables build the
 * views, and the script's model reaches their lists through the review-form bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class ErdiFormScreensTest {

    private static Map<String, Object> field(String id, int position, boolean visible) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "Text");
        map.put("label", id + " label");
        map.put("position", position);
        map.put("visible", visible);
        return map;
    }

    private static Map<String, Object> choice(String label, boolean selected) {
        Map<String, Object> action = new HashMap<>();
        action.put("id", label + "-id");
        action.put("name", "didSelectReason");
        Map<String, Object> map = new HashMap<>();
        map.put("label", label);
        map.put("selected", selected);
        map.put("action", action);
        return map;
    }

    @Test
    public void formScreenListsTheVisibleFieldsOfTheModel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ErdiFormViewCallable callable = new ErdiFormViewCallable(State.EMPLOYER_DETAILS.toString());

        View view = callable.getView(activity);
        assertTrue(view instanceof ErdiFormView);
        assertTrue(callable.viewAlreadyShowing(view));
        assertEquals("EMPLOYER_DETAILS", callable.presenter.getState());

        List<Object> fields = new ArrayList<>(Arrays.asList(
                field("employer", 1, true), field("abn", 2, false), field("started", 3, true)));
        // Attached with no room for rows: this checks the list the model reaches.
        FrameLayout holder = new FrameLayout(activity);
        holder.addView(view, new FrameLayout.LayoutParams(0, 0));
        activity.setContentView(holder);
        callable.presenter.updateModel(new FormFieldViewModel(fields, null));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = findRecycler((ViewGroup) view);
        assertTrue(list.getAdapter() instanceof ReviewFormFieldAdapter);
        // The hidden field is left out.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void singleChoiceScreenShowsLabelAndMarksTheSelectedChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleChoiceViewCallable callable = new SingleChoiceViewCallable(State.UPDATE_REASON.toString());

        SingleChoiceView view = (SingleChoiceView) callable.getView(activity);
        Map<String, Object> model = new HashMap<>();
        model.put("label", "Why are you updating?");
        model.put("selections", Arrays.asList(choice("New job", false), choice("Hours changed", true)));
        activity.setContentView(view);
        view.updateModel(SingleChoiceViewModel.getInstance(model));
        shadowOf(Looper.getMainLooper()).idle();

        RfLayoutSingleChoiceListBinding binding = view.viewBinding;
        assertEquals("Why are you updating?", binding.labelTextView.getText().toString());
        // No description: the line is hidden.
        assertEquals(View.GONE, binding.descriptionTextView.getVisibility());

        SingleChoiceAdapter adapter = (SingleChoiceAdapter) binding.singleChoiceRecyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder first = binding.singleChoiceRecyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = binding.singleChoiceRecyclerView.findViewHolderForAdapterPosition(1);
        SingleChoiceItemBinding firstRow = (SingleChoiceItemBinding) ((SingleChoiceAdapter.ViewHolder) first).getViewDataBinding();
        SingleChoiceItemBinding secondRow = (SingleChoiceItemBinding) ((SingleChoiceAdapter.ViewHolder) second).getViewDataBinding();
        assertEquals("New job", firstRow.itemTextView.getText().toString());
        assertEquals(View.INVISIBLE, firstRow.tickView.getVisibility());
        assertEquals("Hours changed", secondRow.itemTextView.getText().toString());
        assertEquals(View.VISIBLE, secondRow.tickView.getVisibility());
        assertFalse(callable.viewAlreadyShowing(new FrameLayout(activity)));
    }

    private static RecyclerView findRecycler(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecycler((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
