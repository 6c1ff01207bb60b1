package app.form.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.services.prao.PraoFrameLayout;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.CommonFormView;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.CurrencyQuestionView;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.yesnoque.YesNoQuestionView;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The PRAO generic form: the script's fields for the form's state are listed, and an edit answers the script. */
@RunWith(RobolectricTestRunner.class)
public class CommonFormViewFactoryTest {

    // The flow's script is not in the build: the bridge records what the form asks of it.
    private final List<ScriptCallbackHandler> watchers = new ArrayList<>();
    private final StringBuffer scriptCalls = new StringBuffer();

    @Before
    public void bridge() {
        PraoBridge.instance = new PraoBridge() {
            @Override
            public String observeProperty(ObservableRegistration registration) {
                watchers.add(registration.getScriptCallbackHandler());
                return "observer" + watchers.size();
            }

            @Override
            public void callHandlerMethod(String method, Object... args) {
                scriptCalls.append(method).append(Arrays.asList(args)).append(';');
            }
        };
    }

    @After
    public void close() {
        PraoBridge.instance = null;
    }

    private static Map<String, Object> field(String type, String label, boolean visible, String editId) {
        Map<String, Object> onEdit = new HashMap<>();
        onEdit.put("name", "didEditRentDetails");
        onEdit.put("id", editId);
        Map<String, Object> field = new HashMap<>();
        field.put("type", type);
        field.put("label", label);
        field.put("visible", visible);
        field.put("onEdit", onEdit);
        return field;
    }

    private static Map<String, Object> form(String stateName, List<Map<String, Object>> fields) {
        Map<String, Object> viewData = new HashMap<>();
        viewData.put("stateName", stateName);
        viewData.put("formFields", fields);
        return viewData;
    }

    @Test
    public void listsTheVisibleFieldsOfItsStateAndAnEditGoesToTheScript() {
        Context context = RuntimeEnvironment.getApplication();
        View shown = new CommonFormViewFactory(State.RENT_DETAILS).getView(context);
        // As the PRAO screen shows a state's view: its container starts the view's script watch.
        new PraoFrameLayout(context, null).addView(shown);
        assertTrue(shown instanceof CommonFormView);
        CommonFormView form = (CommonFormView) shown;
        assertEquals(1, watchers.size());

        // Fields the script gives for another state are left alone.
        watchers.get(0).handleCallback(Collections.singletonList(
                form("RENT_TYPE", Collections.singletonList(field("Text", "Landlord", true, "landlord")))));
        assertNull(form.getAdapter());

        watchers.get(0).handleCallback(Collections.singletonList(form("RENT_DETAILS", Arrays.asList(
                field("Currency", "Rent amount", true, "amount"),
                field("Text", "Agent name", false, "agent"),
                field("Date", "Rent starts", true, "start")))));
        FormFieldAdapter adapter = form.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(9, adapter.getItemViewType(0));
        assertEquals(5, adapter.getItemViewType(1));

        form.getActions().onFieldTextChanged(null, adapter.fieldsByPosition.get(2), "2026-12-01");
        assertEquals("didEditRentDetails[start, 2026-12-01];", scriptCalls.toString());
    }

    @Test
    public void drawsTheFieldsAsRowsWhoseEditsGoToTheScript() {
        // The rows' boxes need the app's (AppCompat) theme, as the PRAO screen has.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View shown = new CommonFormViewFactory(State.RENT_DETAILS).getView(context);
        new PraoFrameLayout(context, null).addView(shown);
        CommonFormView form = (CommonFormView) shown;
        Map<String, Object> sharedRent = field("Segmented", "Rent shared?", true, "shared");
        sharedRent.put("options", Arrays.asList("Yes", "No"));
        watchers.get(0).handleCallback(Collections.singletonList(form("RENT_DETAILS",
                Arrays.asList(field("Currency", "Rent amount", true, "amount"), sharedRent))));
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1080, 1920);

        CurrencyQuestionView row = (CurrencyQuestionView) ((ViewGroup) form.getFormList().getChildAt(0)).getChildAt(0);
        assertEquals("Rent amount", row.questionView.getText().toString());
        row.editText.setText("$1,200.50");
        // Leaving the box sends the amount without its formatting.
        row.editText.getOnFocusChangeListener().onFocusChange(row.editText, false);
        assertEquals("didEditRentDetails[amount, 1200.50];", scriptCalls.toString());

        // A yes/no row answers with the option picked.
        YesNoQuestionView yesNo = (YesNoQuestionView) ((ViewGroup) form.getFormList().getChildAt(1)).getChildAt(0);
        assertEquals("Rent shared?", yesNo.questionText.getText().toString());
        yesNo.noButton.performClick();
        assertEquals("didEditRentDetails[amount, 1200.50];didEditRentDetails[shared, No];", scriptCalls.toString());
    }
}
