/*
 * Data-binding observable base that FormFieldViewModel and its subclasses extend.
 */
package au.gov.welsarix.elvinor.reviewforms.viewmodel;

import androidx.databinding.BaseObservable;

public class BaseViewModel extends BaseObservable {

}
