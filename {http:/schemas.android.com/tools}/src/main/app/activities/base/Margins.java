package app.activities.base;

/**
 * Deltas are signed. Example: previous top 24 and new top 40 give topDelta 16; a later top of 10
 * gives topDelta -30.
 */
public final class Margins {

    public final int top;
    public final int bottom;
    public final int topDelta;
    public final int bottomDelta;

    // Deltas are measured against the previous margins, or against zero when there are none.
    public Margins(int top, int bottom, Margins prev) {
        this.top = top;
        this.bottom = bottom;
        int previousTop = prev != null ? prev.top : 0;
        int previousBottom = prev != null ? prev.bottom : 0;
        this.topDelta = top - previousTop;
        this.bottomDelta = bottom - previousBottom;
    }

    public final String toString() {
        StringBuilder b = new StringBuilder("Margins(top=");
        b.append(this.top);
        b.append(", bottom=");
        b.append(this.bottom);
        b.append(", topDelta=");
        b.append(this.topDelta);
        b.append(", bottomDelta=");
        return b.append(this.bottomDelta).append(")").toString();
    }
}
