/*
 * Abstract observable base for sticky list rows exposing a numeric sticky id.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.vault

import androidx.databinding.BaseObservable

abstract class VaultStickyListViewPresentationModel : BaseObservable() {

    abstract val stickyId: Long

}
