// Stand-in for a minified holder of library statics: G0 is androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package app.compose.util;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class g7_2 {
    private g7_2() {
    }

    public static int G0(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
