/*
 * Adapts a segmented question view's choice callback into a call on a shared Listener. Each string
 * choice is passed on together with the source id fixed at construction, so one Listener can tell
 * which source fired.
 */
package android.databinding.generated.callback;

import au.gov.welsarix.elvinor.ccr.widgets.segmentedque.SegmentedQuestionView;

public final class SegmentedQuestionListener implements SegmentedQuestionView.SegmentedQuestionListener {
    final Listener mListener;
    final int mSourceId;
    public SegmentedQuestionListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    public interface Listener {
        void _internalCallbackOnChoiceMade1(int sourceId , String choice);
    }
    @Override
    public void onChoiceMade(String choice) {
        mListener._internalCallbackOnChoiceMade1(mSourceId, choice);
    }
}
