package appcontext

import android.content.Context

/** The application context the graph is built around. */
class ApplicationContextHolder(@JvmField val context: Context)
