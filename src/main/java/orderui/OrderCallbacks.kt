package orderui

/** What an order card's actions report to; the card's content calls none of it itself. */
interface OrderCallbacks
