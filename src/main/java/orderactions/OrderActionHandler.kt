package orderactions

/** What an order sheet's actions are handed to: the action the person took on the order. */
typealias OrderActionHandler = (Any?) -> Unit
