package app.api.call

/** Told of each change of the analytics identity; [holder] passes the new ids on to its clients. */
class IdentityListener(val holder: IdentityHolder)

/** Passes a changed identity on to its clients: the user id as their name, the device id as their extras. */
interface IdentityHolder {
    fun propagateName(str: String?)

    fun propagateExtras(str: String?)
}
