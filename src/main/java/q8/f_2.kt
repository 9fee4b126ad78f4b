package q8

/** The page a badges banner is shown on, under its minified name. */
typealias f_2 = banner.BannerOrigin
