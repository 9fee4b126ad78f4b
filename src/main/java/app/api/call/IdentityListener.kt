package app.api.call

import app.holder.MultiTypeHolder

/** Told of each change of the analytics identity; [holder] passes the new ids on to its clients. */
class IdentityListener(val holder: MultiTypeHolder)
