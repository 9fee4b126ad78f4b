// Stand-in for the Braze SDK's link action (com.braze.ui.actions.UriAction): the link a tapped card opens.
package com.braze.ui.actions

import android.net.Uri

open class UriAction(val uri: Uri)
