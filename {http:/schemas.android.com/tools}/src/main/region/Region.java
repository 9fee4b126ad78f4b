package region;

/**
 * Ordinals follow declaration order: US is 0 and EU is 1.
 */
public enum Region {
    US, EU
}
