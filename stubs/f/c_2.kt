// Stand-in for the minified f.c_2: the activity-result contracts of androidx.activity merged into one class; kind 0 is
// RequestMultiplePermissions (asks for several permissions at once and answers with each one's grant).
package f

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class c_2(private val kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent =
        permissions.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, Boolean>>? =
        permissions.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> =
        permissions.parseResult(resultCode, intent)
}
