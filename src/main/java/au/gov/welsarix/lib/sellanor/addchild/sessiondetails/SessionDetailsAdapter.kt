/*
 * Shows session details as one flat RecyclerView list: a top layout, then, when either week has
 * sessions, a week header with a title and items for each non-empty week, then, when casual
 * sessions exist, a casual header and its items, and finally a bottom layout. The nested
 * SessionDataAccumulator subscribes to the three session subjects of the view observable on
 * ON_RESUME. It copies each emission into its own lists, rebuilds the row-type list and calls back
 * so the adapter refreshes. Both classes register themselves as lifecycle observers, subscribe on
 * ON_RESUME and dispose on ON_PAUSE. Row types come from the stored list, while item and title
 * lookups recompute offsets from the list sizes, so the two must keep the same layout.
 */
package au.gov.welsarix.lib.sellanor.addchild.sessiondetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.lib.childcare.BindingIds
import app.shared.core.lib.childcare.LayoutIds
import app.shared.core.lib.childcare.StringIds
import app.core.lib.subsidy.childcare.addchild.model.SessionDetail
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import bridge.observer.JsObservable

class SessionDetailsAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val viewObservable: SessionDetailsViewObservable
) : RecyclerView.Adapter<BindingViewHolder>(), JsObservable {

    /**
     * The callback runs after each data update; Main.immediate runs notifyDataSetChanged at once
     * when already on the main thread, which the accumulator's observeOn ensures.
     */
    private val dataAccumulator: SessionDataAccumulator = SessionDataAccumulator(
        lifecycleOwner,
        viewObservable
    ) {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            notifyDataSetChanged()
        }
    }

    /**
     * Both titles are resolved once, at construction.
     */
    private val week1Title = context.getString(StringIds.week1Title)
    private val week2Title = context.getString(StringIds.week2Title)

    /**
     * Holds only the subscriptions from the latest resume; onPause disposes them.
     */
    private var disposable: CompositeDisposable? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        // Week and casual header rows match no branch here, so no variable is bound to them.
        when (dataAccumulator.getTypeAt(position)) {
            SessionDetailsViewObservable.VIEW_TYPE_TOP_LAYOUT, SessionDetailsViewObservable.VIEW_TYPE_BOTTOM_LAYOUT -> holder.viewDataBinding.setVariable(
                BindingIds.viewObservable,
                viewObservable
            )
            // Only title rows reach isWeek1Position, which relies on that to pick the title.
            SessionDetailsViewObservable.VIEW_TYPE_WEEK_TITLE -> {
                // Week 1 title is always used first if there is data for week 1, otherwise if only
                // week 2 data is available the week 2 title is used
                val title =
                    if (dataAccumulator.isWeek1Position(position)) week1Title else week2Title

                holder.viewDataBinding.setVariable(
                    BindingIds.title,
                    title
                )
            }
            // getItemAt maps the list position to the matching SessionDetail across week 1, week 2
            // and casual sessions.
            SessionDetailsViewObservable.VIEW_TYPE_ITEM -> holder.viewDataBinding.setVariable(
                BindingIds.viewObservable,
                dataAccumulator.getItemAt(position)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        // The else branch covers VIEW_TYPE_ITEM and any unlisted type.
        val layoutId =  when (viewType) {
            SessionDetailsViewObservable.VIEW_TYPE_TOP_LAYOUT -> LayoutIds.topLayout
            SessionDetailsViewObservable.VIEW_TYPE_WEEK_HEADER -> LayoutIds.weekHeaderLayout
            SessionDetailsViewObservable.VIEW_TYPE_CASUAL_HEADER -> LayoutIds.casualHeaderLayout
            SessionDetailsViewObservable.VIEW_TYPE_WEEK_TITLE -> LayoutIds.weekTitleLayout
            SessionDetailsViewObservable.VIEW_TYPE_BOTTOM_LAYOUT -> LayoutIds.bottomLayout
            else -> LayoutIds.sessionItemLayout
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )

        return BindingViewHolder(dataBinding)
    }

    /**
     * Computed from the list sizes, this must equal the size of the row-type list, or getTypeAt
     * would go out of bounds.
     */
    override fun getItemCount() = dataAccumulator.getItemCount()

    override fun getItemViewType(position: Int) = dataAccumulator.getTypeAt(position)

    @OnLifecycleEvent(ON_PAUSE)
    fun onPause() {
        disposable?.dispose()
    }

    /**
     * A new CompositeDisposable is made on every resume because the previous one was disposed on
     * pause and cannot be reused.
     */
    @OnLifecycleEvent(ON_RESUME)
    fun onResume() {
        val d = CompositeDisposable()

        d.add(
            dataAccumulator.resumedSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    notifyDataSetChanged()
                }, NewDataErrorLogger)
        )

        disposable = d
    }

    /**
     * Owns copies of the three session lists and the row-type list, and turns a position into a
     * row type, a session or a week choice.
     */
    class SessionDataAccumulator(
        lifecycleOwner: LifecycleOwner,
        viewObservable: SessionDetailsViewObservable,
        val callback: () -> Unit
    ) : JsObservable {

        private val week1Items: MutableList<SessionDetail> = mutableListOf()
        private val week2Items: MutableList<SessionDetail> = mutableListOf()
        private val casualItems: MutableList<SessionDetail> = mutableListOf()
        /**
         * Starts as top plus bottom, so the list shows two rows before any data arrives.
         */
        private val viewTypes: MutableList<Int> = mutableListOf(SessionDetailsViewObservable.VIEW_TYPE_TOP_LAYOUT, SessionDetailsViewObservable.VIEW_TYPE_BOTTOM_LAYOUT)
        private var disposable: CompositeDisposable? = null
        /**
         * combineLatest emits nothing until all three subjects have emitted once, then emits the
         * latest triple whenever any one of them changes.
         */
        private val dataObservable = Observable.combineLatest(
            viewObservable.week1Subject,
            viewObservable.week2Subject,
            viewObservable.casualSessionsSubject,
            Function3 { week1: Collection<SessionDetail>, week2: Collection<SessionDetail>, casual: Collection<SessionDetail> -> Triple(week1, week2, casual) }
        )
        val resumedSubject = BehaviorSubject.create<Boolean>()

        init {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        /**
         * The header plus each session, for example 3 casual sessions give 4 rows.
         */
        fun getCasualItemCount() = if (casualItems.isEmpty()) 0 else casualItems.size + 1

        /**
         * The week header plus a title and items for each non-empty week, for example 2 week 1 and
         * 0 week 2 sessions give 1 + 3 = 4.
         */
        fun getWeekItemCount(): Int {
            if (week1Items.isEmpty() && week2Items.isEmpty()) {
                return 0
            }
            else {
                var count = 1
                if (week1Items.isNotEmpty()) {
                    count += week1Items.size + 1
                }
                if (week2Items.isNotEmpty()) {
                    count += week2Items.size + 1
                }

                return count
            }
        }

        /**
         * Must be called after the setters, because getTypeAt reads only this list.
         */
        fun rebuildTypes() {
            viewTypes.clear()
            viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_TOP_LAYOUT)

            // A week header is needed if either week 1 or week 2 data are available
            if (week1Items.isNotEmpty() || week2Items.isNotEmpty()) {
                viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_WEEK_HEADER)
                if (week1Items.isNotEmpty()) {
                    // A week title, then a session item for each week 1 item
                    viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_WEEK_TITLE)
                    repeat(week1Items.size) {
                        viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_ITEM)
                    }
                }
                if (week2Items.isNotEmpty()) {
                    // A week title, then a session item for each week 2 item
                    viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_WEEK_TITLE)
                    repeat(week2Items.size) {
                        viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_ITEM)
                    }
                }
            }

            // Casual items don't use a week header
            if (casualItems.isNotEmpty()) {
                viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_CASUAL_HEADER)
                repeat(casualItems.size) {
                    viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_ITEM)
                }
            }

            viewTypes.add(SessionDetailsViewObservable.VIEW_TYPE_BOTTOM_LAYOUT)
        }

        /**
         * Throws IndexOutOfBoundsException for a position past the end.
         */
        fun getTypeAt(position: Int) = viewTypes[position]

        /**
         * Valid only for item positions. With 2 week 1, 1 week 2 and 2 casual sessions, position 6
         * becomes 5, 4, 3, then 3 - 2 = 1, then 0 after the week 2 title, which is week2Items[0].
         * Position 9 ends at 3 - 1 = 2, and subtracting the casual header gives casualItems[1].
         */
        fun getItemAt(position: Int): SessionDetail {
            // We subtract 1 to handle the top layout
            var correctedIndex = position - 1
            // If week 1 or week 2 items are present, a week header is also present, so we
            // subtract 1 more
            if (week1Items.isNotEmpty() || week2Items.isNotEmpty()) {
                correctedIndex--
                // If week 1 items are present a week 1 title is also present, so we subtract 1
                // more
                if (week1Items.isNotEmpty()) {
                    correctedIndex--
                    if (correctedIndex < week1Items.size) {
                        return week1Items[correctedIndex]
                    }
                    correctedIndex -= week1Items.size
                }
                // Likewise for the week 2 title
                if (week2Items.isNotEmpty()) {
                    correctedIndex--
                    if (correctedIndex < week2Items.size) {
                        return week2Items[correctedIndex]
                    }
                    correctedIndex -= week2Items.size
                }
            }

            // The casual header comes before the casual items
            return casualItems[correctedIndex - 1]
        }

        // Equals top and bottom layout (2) plus week and casual item counts
        fun getItemCount() = 2 + getWeekItemCount() + getCasualItemCount()

        // Determines if we should use the week 1 or week 2 title at {position}
        fun isWeek1Position(position: Int): Boolean {
            if (week2Items.isEmpty()) {
                return true
            }
            else if (week1Items.isEmpty()) {
                return false
            }
            else {
                // 1 for top layout, 1 for week header then 1 for title of item
                return position - 3 < week1Items.size
            }
        }

        /**
         * Each setter replaces the list contents with a copy of the given items and leaves the row
         * types unchanged.
         */
        fun setCasualItems(items: Collection<SessionDetail>) {
            casualItems.clear()
            casualItems.addAll(items)
        }

        fun setWeek1Items(items: Collection<SessionDetail>) {
            week1Items.clear()
            week1Items.addAll(items)
        }

        fun setWeek2Items(items: Collection<SessionDetail>) {
            week2Items.clear()
            week2Items.addAll(items)
        }

        @OnLifecycleEvent(ON_PAUSE)
        fun onPause() {
            disposable?.dispose()
        }

        /**
         * Within each emission the steps run in order: replace the lists, rebuild the types, then
         * notify, so the adapter never reads types that do not match the lists.
         */
        @OnLifecycleEvent(ON_RESUME)
        fun onResume() {
            val d = CompositeDisposable()

            d.add(
                dataObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    setWeek1Items(it.first)
                    setWeek2Items(it.second)
                    setCasualItems(it.third)

                    rebuildTypes()

                    callback()
                }, SessionDataErrorLogger)
            )

            disposable = d
        }

        /**
         * After an error this subscription ends, and no more data arrives until the next resume
         * subscribes again.
         */
        private object SessionDataErrorLogger : Consumer<Throwable> { override fun accept(t: Throwable) { Logger.forTag("SessionDetailsAdapter").log(t, "Failed to observe session data.") } }
    }

    /**
     * Logs failures of the adapter's resumedSubject subscription under the same tag.
     */
    private object NewDataErrorLogger : Consumer<Throwable> { override fun accept(t: Throwable) { Logger.forTag("SessionDetailsAdapter").log(t, "Failed to observe newDataObservable") } }
}
