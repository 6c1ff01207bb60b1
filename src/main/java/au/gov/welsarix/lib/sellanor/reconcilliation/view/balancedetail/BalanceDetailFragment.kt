package au.gov.welsarix.lib.sellanor.reconcilliation.view.balancedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.app.core.lib.reconciliation.view.base.BaseJsFragment

/** The current year's balancing: the rows its view observable builds from the script. */
class BalanceDetailFragment : BaseJsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable = BalanceDetailViewObservable(getJsEngineViewModel())
        observable.listenToLifecycle(viewLifecycleOwner)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = observable.adapter
        }
    }

    override fun onDetach() {
        super.onDetach()
        cleanUp()
    }
}
