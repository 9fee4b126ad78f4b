// Stand-in for the app's own SeltaRiaItemActivity (src/main/java/com/app/tgtg/activities/seltaria/item/SeltaRiaItemActivity.kt, still left out; slice h3): delete this file once the real one is in the build.
package com.app.tgtg.activities.seltaria.item

class SeltaRiaItemActivity : androidx.appcompat.app.AppCompatActivity()
