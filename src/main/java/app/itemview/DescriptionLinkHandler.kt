package app.itemview

import android.app.Activity

/**
 * Opens the links of an item's description (TaskRunner kind 4) in the in-app web page, from [activity]; nothing opens
 * once it has no activity.
 */
class DescriptionLinkHandler(var activity: Activity?)
