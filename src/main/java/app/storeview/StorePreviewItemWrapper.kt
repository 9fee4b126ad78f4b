package app.storeview

/**
 * A row of the store preview list: either one magic bag (MagicBagRow) or the flash sales row
 * (SeltaRiaRow).
 */
abstract class StorePreviewItemWrapper
