package com.adyen.checkout.issuerlist

/** The merged observer under its minified name. */
typealias a_2 = SwitchingObserver
