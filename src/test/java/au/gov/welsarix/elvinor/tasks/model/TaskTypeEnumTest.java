package au.gov.welsarix.elvinor.tasks.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTypeEnumTest {

    @Test
    public void taskTypeIsHiddenOnlyByItsOwnRemoteFlagSetTrue() {
        RemoteConfig config = new RemoteConfig(
                "[{\"NAME\":\"task.rai.hide\",\"VALUE\":\"TRUE\"},"
                        + "{\"NAME\":\"task.rfi.hide\",\"VALUE\":\"false\"}]");

        assertTrue(TaskTypeEnum.RAI.isHidden(config));
        assertFalse(TaskTypeEnum.RFI.isHidden(config));
        // No flag for this type: it shows.
        assertFalse(TaskTypeEnum.RAI_DLS.isHidden(config));
        // An unreadable remote config hides nothing.
        assertFalse(TaskTypeEnum.RAI.isHidden(new RemoteConfig(null)));
    }
}
