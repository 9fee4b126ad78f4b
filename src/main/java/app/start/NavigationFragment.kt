package app.start

import androidx.fragment.app.Fragment

/** A fragment that opens the activities its view model asks for (see ActionHandler kind 25). */
open class NavigationFragment : Fragment()
