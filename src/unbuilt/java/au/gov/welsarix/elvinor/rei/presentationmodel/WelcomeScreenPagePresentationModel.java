/*
 * Holds one welcome screen page's title and image resource ID for binding. The title is stored as
 * an HTML string and converted to styled text on every getTitle call.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.Html;
import android.text.Spanned;

import app.platform.common.core.ui.presentation.BasePresentationModel;

import java.io.Serializable;

import org.robobinding.annotation.PresentationModel;

/**
* Presentation Model (PM) for WelcomeScreenPage. This PM has 2 properties: 
*  * imageSrc the image resource ID
*  * title
*/

@PresentationModel
public class WelcomeScreenPagePresentationModel extends BasePresentationModel implements Serializable {

    public String title;
    public int imageSrc;

    /**
     * The no-argument constructor leaves title null and imageSrc 0.
     */
    public WelcomeScreenPagePresentationModel() {
        super();
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public Spanned getTitle() {
        return Html.fromHtml(title);
    }

    public WelcomeScreenPagePresentationModel(String title, int imageSrc){
        super();
        this.title = title;
        this.imageSrc = imageSrc;
    }
}
