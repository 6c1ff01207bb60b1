package au.gov.welsarix.elvinor.erdi.views.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.ErdiChoreographer;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ExtensionConfirmedCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiExtensionConfirmedViewBinding;
import au.gov.welsarix.elvinor.erdi.model.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The extension-confirmed step: the choreographer's callable inflates the screen through its
 * binding, and the labels the script reports for that state reach its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionConfirmedScreenTest {

    @Test
    public void scriptLabelsForTheConfirmedStateFillTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionConfirmedViewCallable callable = (ExtensionConfirmedViewCallable)
                new ErdiChoreographer().handleStateChange(State.EXTENSION_CONFIRMED);

        View view = callable.getView(activity);
        activity.setContentView(view);
        final ErdiExtensionConfirmedViewBinding binding =
                DataBindingUtil.getBinding(((ViewGroup) view).getChildAt(0));
        assertTrue(binding != null);

        Map<String, Object> labels = new HashMap<>();
        labels.put("dueDate", "<b>14 days</b> left");
        labels.put("extensionOutcome", "Your extension is confirmed");
        labels.put("stopPayment", "Payment stops if you don't report");
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", "EXTENSION_CONFIRMED");
        viewData.put("textLabels", labels);
        ExtensionConfirmedCallback callback = new ExtensionConfirmedCallback(
                new AbstractErdiCallback.Listener<ExtensionConfirmedModel>() {
                    @Override
                    public void viewModelChanged(ExtensionConfirmedModel model) {
                        binding.setVariable(BR.model, model);
                    }
                });
        callback.handleCallback(Collections.<Object>singletonList(viewData));
        binding.executePendingBindings();

        assertEquals("14 days left", binding.tvNoOfDaysLeft.getText().toString());
        assertEquals("Your extension is confirmed", binding.tvExplanation.getText().toString());
        assertEquals("Payment stops if you don't report", binding.tvStopPayment.getText().toString());
        // No label for it: the line stays empty.
        assertEquals("", binding.tvNoExtension.getText().toString());
    }
}
