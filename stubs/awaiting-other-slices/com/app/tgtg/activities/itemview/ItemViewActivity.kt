// Stand-in for the app's own ItemViewActivity (src/main/java/com/app/tgtg/activities/itemview/ItemViewActivity.kt, still left out; slice h4): delete this file once the real one is in the build.
package com.app.tgtg.activities.itemview

class ItemViewActivity : androidx.appcompat.app.AppCompatActivity()
