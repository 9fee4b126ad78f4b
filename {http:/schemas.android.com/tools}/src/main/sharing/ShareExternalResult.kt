package sharing

import android.content.Intent

/** A share handed to another app: the screen starts [intent] through a chooser. */
class ShareExternalResult(val intent: Intent)
