package documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentCategoryTest {

    @Test
    public void parseList_readsCategoriesAndTheirNestedItems() throws Exception {
        List<DocumentCategory> categories = DocumentCategory.Companion.parseList(new JSONArray(
                "[{\"TITLE\":\"Income\",\"TYPE\":\"GROUP\",\"ITEMS\":[{\"TITLE\":\"Payslip\",\"CODE\":\"PAY\"}]},"
                        + "{\"TITLE\":\"Other\"}]"));

        assertEquals(2, categories.size());
        DocumentCategory income = categories.get(0);
        assertEquals("Income", income.getTitle());
        assertTrue(income.getCodeEmpty());
        DocumentCategory payslip = income.getItems().get(0);
        assertEquals("PAY", payslip.getCode());
        assertFalse(payslip.getCodeEmpty());
        assertNull(categories.get(1).getItems());

        payslip.setSubCategory(true);
        assertEquals(Color.BLACK, payslip.getTextColor());
        assertEquals(Color.WHITE, income.getTextColor());
    }
}
