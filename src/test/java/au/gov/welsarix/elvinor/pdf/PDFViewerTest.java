package au.gov.welsarix.elvinor.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import au.gov.welsarix.centrelinkexpressplus.R;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {ShadowItextPdfRenderer.class, ShadowItextPdfRenderer.ShadowPage.class})
public class PDFViewerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<Activity> controller;

    /** The viewer's window would outlive its closed document: close the activity. */
    @After
    public void closeActivity() {
        controller.pause().stop().destroy();
    }

    private PDFViewer load(String path) throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        PDFViewer viewer = new PDFViewer(activity);
        activity.setContentView(viewer);
        AtomicBoolean loaded = new AtomicBoolean();
        viewer.setLoadListener(() -> loaded.set(true));
        viewer.loadFile(path);
        for (int i = 0; i < 100 && viewer.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(path.endsWith("doc3.pdf"), loaded.get());
        return viewer;
    }

    @Test
    public void loadFile_showsOnePagerPagePerPdfPage() throws Exception {
        File pdf = PdfFixtures.textPdf(tmp.getRoot(), 3);

        PDFViewer viewer = load(pdf.getAbsolutePath());

        assertEquals(3, viewer.getNumberOfPages());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.viewPagerContainer).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.errorView).getVisibility());
        VerticalViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void loadFile_withUnreadableFile_showsTheErrorView() throws Exception {
        PDFViewer viewer = load(new File(tmp.getRoot(), "missing.pdf").getAbsolutePath());

        assertEquals(0, viewer.getNumberOfPages());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.errorView).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.viewPagerContainer).getVisibility());
        assertTrue(viewer.getPdfConverter() == null);
    }
}
