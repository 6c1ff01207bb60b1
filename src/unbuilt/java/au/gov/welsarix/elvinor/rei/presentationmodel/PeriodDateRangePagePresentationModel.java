/*
 * Describes one page of a paged date-range display: the range text, and whether a page exists
 * before and after it, worked out from the page's position. Both constructors set up RoboBinding
 * mixin state through PresentationModelMixin.Impl. The ajc$interField accessors keep the change
 * support in __changeSupport. After construction the fields are only read, since nothing here
 * changes them.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import app.core.ui.presentation.model.base.BasePresentationModel;

import java.io.Serializable;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class PeriodDateRangePagePresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    public PresentationModelChangeSupport __changeSupport;

    public String dateRange;

    /**
     * True when a page exists before this one.
     */
    public boolean leftVisibility;

    public boolean rightVisibility;

    /**
     * Leaves dateRange null and both flags false.
     */
    public PeriodDateRangePagePresentationModel() {
        // Set up the PresentationModelMixin state.
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
    }

    /**
     * pos is zero-based and expected in [0, size). With size 3, pos 0 gives left false and right
     * true, pos 1 gives both true, and pos 2 gives left true and right false. With size 1, pos 0
     * gives both false.
     */
    public PeriodDateRangePagePresentationModel(int pos, int size, String dateRange) {
        // Same mixin setup as the no-argument constructor, run before any field is assigned.
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.dateRange = dateRange;
        this.leftVisibility = pos > 0;
        this.rightVisibility = pos < size - 1;
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    public String getDateRange() {
        return dateRange;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        // Resolved through the mixin rather than by reading __changeSupport directly.
        return PresentationModelMixin.Impl.d(this);
    }

    public boolean isLeftVisibility() {
        return leftVisibility;
    }

    public boolean isRightVisibility() {
        return rightVisibility;
    }

    @Override
    public String toString() {
        // Also the value returned by the bound toString event in the $$PM class.
        return "PeriodDateRangePagePresentationModel{" +
                "dateRange='" + dateRange + '\'' +
                ", leftVisibility=" + leftVisibility +
                ", rightVisibility=" + rightVisibility +
                '}';
    }
}
