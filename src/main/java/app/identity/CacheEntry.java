package app.identity;

/**
 * An entry kept in a cache; getIdentifier is the key it is stored and found under.
 */
public abstract class CacheEntry {

    public abstract String getIdentifier();

}
