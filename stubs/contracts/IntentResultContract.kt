// Stand-in for the Facebook SDK's activity-result contract of dialogs: starts the given intent and hands back (resultCode, data).
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class IntentResultContract(val kind: Int) : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> = resultCode to intent
}
