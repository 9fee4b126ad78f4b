// Stand-in for a minified payment SDK client that a holder of kind 25 keeps beside its analytics
// owner; nothing calls it.
package com.braintreepayments.api

open class q_2
