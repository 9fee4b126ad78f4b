// Stand-in for the app's own ManufacturerItemDetailsActivity (src/main/java/com/app/tgtg/activities/main/fragments/manufacturers/ManufacturerItemDetailsActivity.kt, still left out; slice h4): delete this file once the real one is in the build.
package com.app.tgtg.activities.main.fragments.manufacturers

class ManufacturerItemDetailsActivity : androidx.appcompat.app.AppCompatActivity()
