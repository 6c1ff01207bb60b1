/*
 * Combines two Singles into one that emits both results as a Pair once both succeed, using one
 * shared untyped BiFunction.
 */
package app.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

object SingleZipper {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, U : Any> zip(s1: SingleSource<T>, s2: SingleSource<U>): Single<Pair<T, U>> {
        // The cast changes only the static type. PairBiFunction puts t1 first, so the Pair holds
        // s1's value and then s2's.
        return Single.zip(s1, s2, PairBiFunction) as Single<Pair<T, U>>
    }

    private object PairBiFunction : BiFunction<Any, Any, Pair<Any, Any>> {
        override fun apply(t1: Any, t2: Any): Pair<Any, Any> {
            return Pair(t1, t2)
        }
    }
}
