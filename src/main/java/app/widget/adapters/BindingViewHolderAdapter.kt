/*
 * Abstract base for RecyclerView adapters that bind rows through BindingViewHolder.
 */
package app.widget.adapters

import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder

abstract class BindingViewHolderAdapter : RecyclerView.Adapter<BindingViewHolder>()
