package au.gov.welsarix.elvinor.dls.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.dls.model.DocumentType;

import java.io.Serializable;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

/**
 * The Presentation Model for a DLS category item.
 */
public class DLSCategoryItemPresentationModel extends BasePresentationModel implements Serializable, ItemPresentationModel<DocumentType> {

    private DocumentType documentType;

    /**
     * The binding framework calls this to attach a DocumentType to a row. Every getter below reads
     * documentType, so none can be called before this has run.
     */
    @Override
    public void updateData(DocumentType dataObject,
                           ItemContext itemContext) {
        this.documentType = dataObject;
    }


    /**
     * Gets the title of the Document Type
     * @return Returns the title of the Document Type
     */
    public String getTitle() {
        return documentType.getTitle();
    }

    /**
     * Gets the colour for the Category Title.
     * Returns black if the Document Type's title is dark, otherwise returns white.
     * @return Returns the colour for the Category Title.
     */
    public int getTitleTextColour() {
        // The colour resource is resolved through getContext(), so a context must already be set
        // when the binding reads this property.
        return getContext().getResources().getColor(documentType.isSubCategory() ? android.R.color.black : android.R.color.white);

    }

    /**
     * Whether a Super Set Category or not.
     * Returns true if not an individual DocumentType
     * otherwise returns false if the category is an individual DocumentType.
     * @return Returns true if a Super Set Category from DocumentType otherwise false.
     */
    public boolean isSuperSetCategory() {
        // A null or empty document type code counts as a super set category. Any non-empty code
        // marks an individual DocumentType.
        return TextUtils.isEmpty(documentType.getCode());
    }

    /**
     * Whether this Category is currently selected or not.
     * @return Returns true if currently selected otherwise false.
     */
    public boolean isCategorySelected() {
        return documentType.isSelected();
    }
}
