package address

/**
 * Marks a host of the delivery address form (AddressFormFragment): the form is added to the host's
 * child fragments and works on the host's checkout view model.
 */
interface AddressFormCallbacks
