package app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrmJsonParserTest {

    /** A CRM response: the DATA object travels as JSON text inside d.result. */
    static String crmResponse(String data) throws Exception {
        JSONObject result = new JSONObject().put("DATA", new JSONObject(data));
        return new JSONObject().put("d", new JSONObject().put("result", result.toString())).toString();
    }

    @Test
    public void parseDataObject_unwrapsTheDataOfACrmResponse() throws Exception {
        DhsJsonObject data = CrmJsonParser.parseDataObject(crmResponse(
                "{\"NAME\":\" Alex \",\"AMOUNT\":\"12.50\",\"COUNT\":\"3\",\"DUE\":\"Y\","
                        + "\"PAID_DATE\":\"2020-12-06\",\"TYPE\":{\"CODE\":\"AGE\",\"LITERAL\":\"Age Pension\"}}"));

        assertEquals("Alex", data.getString("NAME"));
        assertEquals(12.5, data.getDouble("AMOUNT"), 0.0);
        assertEquals(3, data.getInt("COUNT"));
        assertTrue(data.getBoolean("DUE"));
        assertEquals("06 December 2020", data.getDate("PAID_DATE", ""));
        assertEquals("Age Pension", data.getCodeLiteral("TYPE").getLiteral());
    }

    @Test
    public void parseData_missingWrappingOrBadJson_givesNullOrEmpty() throws Exception {
        assertNull(CrmJsonParser.parseDataObject("{\"x\":1}"));
        assertNull(CrmJsonParser.parseDataObject("{\"d\":{\"other\":1}}"));
        assertNull(CrmJsonParser.parseDataObject("not json"));
        assertNull(CrmJsonParser.parseDataArray(null));
        assertEquals("", CrmJsonParser.parseDataString("{\"d\":{\"result\":\"{}\"}}"));
        // DATA of another type still gives a wrapper, holding nothing.
        DhsJsonArray notAnArray = CrmJsonParser.parseDataArray(crmResponse("{}"));
        assertEquals(0, notAnArray.length());
    }

    @Test
    public void parseDataArray_iteratesTheObjects() throws Exception {
        JSONObject result = new JSONObject().put("DATA", new org.json.JSONArray("[{\"ID\":\"1\"},{\"ID\":\"2\"}]"));
        String response = new JSONObject().put("d", new JSONObject().put("result", result.toString())).toString();

        StringBuilder ids = new StringBuilder();
        for (DhsJsonObject item : CrmJsonParser.parseDataArray(response)) {
            ids.append(item.getString("ID"));
        }

        assertEquals("12", ids.toString());
    }

    @Test
    public void gettersFallBackToDefaultsAndMandatoryGettersThrow() throws Exception {
        DhsJsonObject data = new DhsJsonObject("{\"AMOUNT\":\"n/a\",\"BLANK\":\"  \",\"NULL\":null,\"DATE\":\"06/12/2020\"}");

        assertEquals(0.0, data.getDouble("AMOUNT"), 0.0);
        assertEquals(0, data.getInt("MISSING"));
        assertFalse(data.getBoolean("NULL"));
        assertFalse(data.hasKey("NULL"));
        assertEquals("none", data.getDate("DATE", "none"));
        assertEquals("", data.getCodeLiteral("MISSING").getCode());
        try {
            data.getRequiredString("BLANK");
            throw new AssertionError("blank value accepted");
        } catch (au.gov.welsarix.elvinor.core.ServicesAusException expected) {
            // blank counts as missing
        }
        try {
            data.getMandatoryString("NULL");
            throw new AssertionError("null value accepted");
        } catch (au.gov.welsarix.elvinor.core.ServicesAusException expected) {
            // JSON null counts as missing
        }
    }

    @Test
    public void joinNonEmptyAndWrapMap() {
        assertEquals("A B", CrmJsonParser.joinNonEmpty("A", "", "B"));
        assertEquals("x", CrmJsonParser.wrapMapAsResult(Collections.singletonMap("K", "x")).getString("K"));
    }
}
