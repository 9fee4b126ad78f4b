// Stand-in for Compose's beyond-bounds layout scope (BeyondBoundsLayout.BeyondBoundsScope): tells whether more content lies past the bounds.
package layout;

public interface ContentScope {
    boolean hasMoreContent();
}
