package app.ui.dispatch

import kotlinx.coroutines.flow.MutableSharedFlow

/** A step after a purchase: the queue coroutine's name for [PurchaseResultData]. */
typealias PostPurchaseStep = PurchaseResultData

/** Emits [value] to the steps' flow (the queue coroutine's name for `emit`). */
internal suspend fun <T> MutableSharedFlow<T>.c(value: T) = emit(value)
