package app.main

import com.app.tgtg.activities.main.MainActivityViewModel

suspend fun MainActivityViewModel.acceptInvitation(code: String) {
    // Stores the code only if its order summary fetches; a failure leaves storage untouched.
    if (invitationRepository.fetchOrderSummary(code).isFailure) return
    // The invitation's order is stored, so it joins the active orders.
    orderRepository.fetchOrder(null, invitationId = code)
}
