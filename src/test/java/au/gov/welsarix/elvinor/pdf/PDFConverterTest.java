package au.gov.welsarix.elvinor.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import bolts.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {ShadowItextPdfRenderer.class, ShadowItextPdfRenderer.ShadowPage.class})
public class PDFConverterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PDFConverter converter(int pages, boolean cache) throws Exception {
        String path = PdfFixtures.textPdf(tmp.getRoot(), pages).getAbsolutePath();
        return new PDFConverter(RuntimeEnvironment.getApplication().getAssets(), path, cache);
    }

    private static Bitmap render(PDFConverter converter, int page) throws Exception {
        Task<Bitmap> task = converter.renderPage(page, 2f);
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }

    @Test
    public void renderPage_scalesThePageSizeInPoints() throws Exception {
        Bitmap page = render(converter(1, false), 0);

        // A4 is 595 x 842 points.
        assertEquals(1190, page.getWidth());
        assertEquals(1684, page.getHeight());
    }

    @Test
    public void renderPage_pastTheLastPage_faultsWithIllegalArgument() throws Exception {
        Task<Bitmap> task = converter(2, false).renderPage(2, 1f);
        task.waitForCompletion();

        assertTrue(task.getError() instanceof IllegalArgumentException);
    }

    @Test
    public void cache_keepsRenderedPagesUntilClosed() throws Exception {
        PDFConverter cached = converter(2, true);
        Bitmap first = render(cached, 0);
        assertSame(first, render(cached, 0));
        render(cached, 1);

        cached.close(true);
        assertTrue(first.isRecycled());

        PDFConverter uncached = converter(2, false);
        assertNotSame(render(uncached, 0), render(uncached, 0));
    }

    @Test
    public void pagesCallable_rendersEveryPageInOrder() throws Exception {
        PDFConverter uncached = converter(3, false);
        ArrayList<Bitmap> pages = new PagesCallable(uncached, 1f).call();
        assertEquals(3, pages.size());

        PDFConverter cached = converter(2, true);
        ArrayList<Bitmap> cachedPages = new PagesCallable(cached, 1f).call();
        assertEquals(2, cachedPages.size());
        assertFalse(cachedPages.get(1).isRecycled());
    }

    @Test
    public void cache_rendersALaterPageFirst() throws Exception {
        PDFConverter cached = converter(3, true);

        Bitmap last = render(cached, 2);

        assertSame(last, render(cached, 2));
        assertFalse(render(cached, 0).isRecycled());
    }

    @Test
    public void renderPage_pastTheTextureLimit_keepsThePageShape() throws Exception {
        // A4 at scale 3 is 1785 x 2526, past the 2048 limit used without a GL context.
        Task<Bitmap> task = converter(1, false).renderPage(0, 3f);
        task.waitForCompletion();
        Bitmap page = task.getResult();

        assertEquals(2048, page.getHeight());
        assertEquals(1447, page.getWidth());
    }
}
