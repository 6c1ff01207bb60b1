package au.gov.welsarix.elvinor.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import bolts.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PDFUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String jpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void createPDF_writesOnePagePerImageAndDeletesTheImages() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        images.add(jpeg("a.jpg", 300, 200));
        images.add(jpeg("b.jpg", 200, 300));
        String out = new File(tmp.getRoot(), "out.pdf").getAbsolutePath();

        Task<Void> task = new PDFUtils().createPDF(images, out, PageSize.A4, false);
        task.waitForCompletion();

        assertFalse(task.isFaulted());
        PdfReader reader = new PdfReader(out);
        assertEquals(2, reader.getNumberOfPages());
        assertEquals(PageSize.A4.getWidth(), reader.getPageSize(1).getWidth(), 0.01f);
        reader.close();
        assertFalse(new File(images.get(0)).exists());
        assertFalse(new File(images.get(1)).exists());
    }

    @Test
    public void createPDF_withAnImageThatIsGone_faults() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        images.add(new File(tmp.getRoot(), "gone.jpg").getAbsolutePath());
        String out = new File(tmp.getRoot(), "out.pdf").getAbsolutePath();

        Task<Void> task = new PDFUtils().createPDF(images, out, PageSize.A4, true);
        task.waitForCompletion();

        assertTrue(task.isFaulted());
    }
}
