/*
 * Adapts a segmented question view's choice callback into a call on a shared Listener. Each string
 * choice is passed on together with the source id fixed at construction, so one Listener can tell
 * which source fired.
 */
package android.databinding.generated.callback;

import au.gov.welsarix.elvinor.prao.widgets.segmentedque.SegmentedQuestionView;

public final class SegmentedQuestionListener1 implements SegmentedQuestionView.SegmentedQuestionListener {
    final Listener mListener;
    final int mSourceId;
    public SegmentedQuestionListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnChoiceMade12345(int sourceId , String choice);
    }
    @Override
    public void onChoiceMade(String choice) {
        mListener._internalCallbackOnChoiceMade12345(mSourceId, choice);
    }
}
