package com.adyen.checkout.googlepay

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener of a task: hands the task's result to the captured callback. [kind] names the
 * call site it was made for.
 */
class a_2(val kind: Int, val capture: Any?) : (Any?) -> Unit, OnSuccessListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (capture as (Any?) -> Any?).invoke(result)
    }

    override fun onSuccess(result: Any?) = invoke(result)
}
