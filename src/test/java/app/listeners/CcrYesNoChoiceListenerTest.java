package app.listeners;

import static org.junit.Assert.assertEquals;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CcrYesNoChoiceListenerTest {

    @Test
    public void clickOnNoForwardsIndexAndValueToHandler() {
        YesNoQuestionView view = new YesNoQuestionView(RuntimeEnvironment.getApplication());
        final int[] index = {-1};
        final Boolean[] value = {null};
        view.setYesNoListener(new CcrYesNoChoiceListener((i, v) -> { index[0] = i; value[0] = v; }, 3));

        view.findViewById(R.id.view_no_field).performClick();

        assertEquals(3, index[0]);
        assertEquals(Boolean.FALSE, value[0]);
    }
}
