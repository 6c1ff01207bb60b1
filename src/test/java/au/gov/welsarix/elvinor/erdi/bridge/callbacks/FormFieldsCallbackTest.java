package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.reviewforms.FormListener;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The form observer hands a form model to its screen only for the state that screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormFieldsCallbackTest {

    private final List<BaseViewModel> received = new ArrayList<>();

    private final FormListener<BaseViewModel> listener = new FormListener<BaseViewModel>() {
        @Override
        public void viewModelChanged(BaseViewModel viewModel) {
            received.add(viewModel);
        }

        @Override
        public void onTextEntered(String name, String id, String text) {
        }
    };

    private static List<Object> description(String stateName) {
        Map<String, Object> map = new HashMap<>();
        if (stateName != null) {
            map.put("stateName", stateName);
        }
        map.put("formFields", new ArrayList<>());
        map.put("textLabels", new HashMap<String, String>());
        return Collections.<Object>singletonList(map);
    }

    @Test
    public void onlyTheMatchingStateIgnoringCaseReachesTheScreen() {
        FormFieldsCallback callback = new FormFieldsCallback(listener, "EARNINGS_DETAILS");

        callback.handleCallback(description("CEASED_EMPLOYMENT"));
        callback.handleCallback(description(null));
        assertTrue(received.isEmpty());

        callback.handleCallback(description("earnings_details"));
        assertEquals(1, received.size());
        assertTrue(received.get(0) instanceof FormFieldViewModel);
    }
}
