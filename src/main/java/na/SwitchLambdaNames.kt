package na

/** The Discover tab's fragment under its minified name. */
typealias x_2 = app.discover.DiscoverFragment

/** The Discover tab's actions (q_2(fragment, kind)) under their minified name. */
typealias q_2 = app.discover.DiscoverActionLambda
