package au.gov.welsarix.elvinor.anb.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import app.common.core.lib.base.events.EventBusHolder;
import app.mobile.core.features.family.evidence.fragments.EvidenceFragment;
import app.mobile.core.features.family.evidence.fragments.ProofOfBirthFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Proof of birth: the task's evidence opens its page; cancel hands the task back. */
@RunWith(RobolectricTestRunner.class)
public class ProofOfBirthActivityTest {

    private static final String TASK = "{\"ID\":\"12\",\"TYPE\":\"ADD_CHILD\",\"DATA\":{\"EVIDENCE_TYPE\":\"Proof of Birth\",\"CHILD_NAME\":\"Tom\"}}";

    private ActivityController<ProofOfBirthActivity> controller;

    private ProofOfBirthActivity open() {
        Session session = new Session("c1", "g1", "http://127.0.0.1:1/", "2026-12-15", new RemoteConfig("[]"));
        controller = Robolectric.buildActivity(ProofOfBirthActivity.class,
                ProofOfBirthActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), session, TASK, false));
        ProofOfBirthActivity activity = controller.create().start().resume().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Fragment shown(ProofOfBirthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBusHolder.getInstance().getEventBus().removeAllStickyEvents();
    }

    @Test
    public void opensOnTheTasksEvidenceAndContinueShowsTheProofOfBirthPage() {
        ProofOfBirthActivity activity = open();

        assertTrue(shown(activity) instanceof EvidenceFragment);
        TextView type = shown(activity).requireView().findViewById(R.id.anb_evidence_type);
        assertEquals("Proof of Birth", type.getText().toString());

        shown(activity).requireView().findViewById(R.id.anb_evidence_continue).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof ProofOfBirthFragment);
    }

    @Test
    public void cancelReturnsTheTaskAsCancelled() {
        ProofOfBirthActivity activity = open();

        shown(activity).requireView().findViewById(R.id.anb_evidence_cancel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertEquals(TASK, Shadows.shadowOf(activity).getResultIntent().getStringExtra(EvidenceFragment.ARG_TASK));
    }
}
