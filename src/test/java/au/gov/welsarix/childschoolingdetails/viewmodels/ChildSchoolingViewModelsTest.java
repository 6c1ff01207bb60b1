package au.gov.welsarix.childschoolingdetails.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import au.gov.welsarix.childschoolingdetails.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildSchoolingViewModelsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nextStepsCardShowsTickOnlyForCompletedTaskAndReportsItsAction() {
        List<String> tapped = new ArrayList<>();
        NextStepsCardViewModel card = new NextStepsCardViewModel();
        Map<String, Object> task = new HashMap<>();
        task.put("label", "Upload documents");
        task.put("isCompleted", true);
        task.put("onTapped", "didSelectTask");
        card.update(task, action -> { tapped.add(action); return kotlin.Unit.INSTANCE; });

        assertTrue(card.getVisible());
        assertEquals("Upload documents", card.getTitle());
        assertEquals(context.getString(R.string.icons_tick), card.getIcon());
        card.onClick();
        assertEquals("didSelectTask", tapped.get(0));

        task.put("isCompleted", false);
        task.remove("onTapped");
        card.update(task);
        assertEquals(context.getString(R.string.fa_icon_upload), card.getIcon());
        card.onClick();
        assertEquals(1, tapped.size());
    }

    @Test
    public void receiptHeadingColourAndWarningFollowTheOutcome() {
        ReceiptViewModel receipt = new ReceiptViewModel();
        receipt.setOutcomeJs("SUCCESS");
        assertEquals(ContextCompat.getColor(context, R.color.colorSuccess), receipt.getHeadingColour());
        assertFalse(receipt.isWarningVisible());

        receipt.setOutcomeJs("HANDOFF");
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), receipt.getHeadingColour());
        assertTrue(receipt.isWarningVisible());

        receipt.setOutcomeJs(null);
        assertEquals(ContextCompat.getColor(context, R.color.colorError), receipt.getHeadingColour());

        assertFalse(receipt.isDescriptionVisible());
        receipt.setDescriptionJs("Your details were updated");
        assertTrue(receipt.isDescriptionVisible());
    }
}
