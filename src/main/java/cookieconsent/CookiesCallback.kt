package cookieconsent

/** Handed to the cookies dialog (cookiedialog.CookiesDialogFragment) with its listener; the dialog reports back through it. */
interface CookiesCallback
