// Stand-in for the minified font-compat library's parsed <font-family> resource: its font files.
package fontresources;

public final class FontFamilyEntry {
    public final FontFileEntry[] files;

    public FontFamilyEntry(FontFileEntry[] files) {
        this.files = files;
    }
}
