package au.gov.welsarix.elvinor.uploaddocuments.services.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DlsResultParsingTest {

    @Test
    public void mergeAndSubmitResultsReadTheJsonTextInsideResult() {
        MergeResponse merge = new Gson().fromJson(
                "{\"d\":{\"result\":\"{\\\"DATA\\\":{\\\"DOC_FILE_NAME\\\":\\\"a.pdf\\\","
                        + "\\\"DOC_CONTENT_URL\\\":\\\"u/1\\\",\\\"DOC_MIME_TYPE\\\":\\\"application/pdf\\\"}}\"}}",
                MergeResponse.class);
        MergeSetResultData data = merge.getD().getMergeSetResult().getResultData();
        assertEquals("a.pdf", data.getDocFileName());
        assertEquals("u/1", data.getContentUrl());
        assertEquals("application/pdf", data.getMimeType());

        SubmitSetResult submit = new SubmitSetResult("{\"DATA\":{\"EV_RECEIPT_NO\":\"R42\",\"EV_TIMESTAMP\":\"20261214\"}}");
        assertEquals("R42", submit.getSubmitSetResult().getData().getReceiptNo());

        // A null result gives no merge result rather than failing.
        assertNull(new MergeSetData(null).getMergeSetResult());
    }
}
