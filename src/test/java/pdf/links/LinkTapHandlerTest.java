package pdf.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import au.gov.welsarix.elvinor.pdf.ShadowItextPdfRenderer;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.shockwave.pdfium.PdfDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {ShadowItextPdfRenderer.class, ShadowItextPdfRenderer.ShadowPage.class})
public class LinkTapHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void tapOnAPageLink_jumpsToThatPage() throws Exception {
        File pdf = new File(tmp.getRoot(), "letter.pdf");
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("One"));
        document.newPage();
        document.add(new Paragraph("Two"));
        document.close();
        PDFView pdfView = new PDFView(activity());
        pdfView.fromUri(Uri.fromFile(pdf)).load();
        pdfView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pdfView.layout(0, 0, 600, 800);

        new LinkTapHandler(pdfView).onLinkTap(new LinkTapEvent(new PdfDocument.Link(new RectF(), 1, null)));

        ScrollView scroll = (ScrollView) pdfView.getChildAt(0);
        assertEquals(((android.view.ViewGroup) scroll.getChildAt(0)).getChildAt(1).getTop(), scroll.getScrollY());
    }

    @Test
    public void tapOnAUriLink_opensItOnlyWhenAnAppCanHandleIt() {
        Activity activity = activity();
        PDFView pdfView = new PDFView(activity);
        LinkTapHandler handler = new LinkTapHandler(pdfView);

        handler.onLinkTap(new LinkTapEvent(new PdfDocument.Link(new RectF(), null, "https://example.org/help")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // A URI wins over a page target.
        handler.onLinkTap(new LinkTapEvent(new PdfDocument.Link(new RectF(), 0, "https://example.org/help")));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/help", started.getDataString());
    }
}
