/*
 * Cache entry whose identifier is a public mutable field, "$identify" unless reassigned.
 */
package app.identity;

public final class IdentityTag extends CacheEntry {

    public String identifier = "$identify";

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

}
