package cookieconsent

/** Listens to the cookies dialog (cookiedialog.CookiesDialogFragment); the dialog reports the user's choice through it. */
interface CookiesListener
