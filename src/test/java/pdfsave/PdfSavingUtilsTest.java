package pdfsave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfSavingUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void saveToTempFile_copiesTheUriContent() throws Exception {
        byte[] content = "%PDF-1.4 test".getBytes("US-ASCII");
        File source = tmp.newFile("letter.pdf");
        Files.write(source.toPath(), content);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        File copy = PdfSavingUtils.INSTANCE.saveToTempFile(Uri.fromFile(source), resolver);

        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
        assertEquals("letter.pdf", PdfSavingUtils.INSTANCE.getFileName(Uri.fromFile(source), resolver));
    }

    @Test
    public void saveToTempFile_returnsNullWhenTheUriCannotBeRead() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        assertNull(PdfSavingUtils.INSTANCE.saveToTempFile(Uri.fromFile(new File(tmp.getRoot(), "none.pdf")), resolver));
    }
}
