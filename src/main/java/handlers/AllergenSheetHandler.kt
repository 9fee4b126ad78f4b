package handlers

/**
 * What the allergens sheet is shown for, handed to the sheet's content with the item's allergens; the content calls
 * nothing on it.
 */
interface AllergenSheetHandler
