// Stand-in for a minified helper holder: E0 is androidx.room.util.DBUtil.query(db, query, maybeCopy); c packs an IntSize.
package wh;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class i_2 {
    private i_2() {
    }

    public static Cursor E0(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    /** Packs a width and a height into an IntSize's Long: width in the high 32 bits, height in the low. */
    public static long c(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /** IntSize.toSize: a packed int size (width high) as a packed float size. */
    public static long P0(long intSize) {
        return a6.f_2.L((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /** forEachFragmentContainerView: [action] on each FragmentContainerView under [group], the deepest first. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void t(android.view.ViewGroup group, kotlin.jvm.functions.Function1 action) {
        if (group instanceof androidx.fragment.app.FragmentContainerView) {
            action.invoke(group);
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.view.ViewGroup) {
                t((android.view.ViewGroup) child, action);
            }
        }
    }

    /** A discover bucket's composable (its items, each tap handed to onClick): the stand-in composer emits no node. */
    public static void b(Object place, z0.m_2 modifier, kotlin.jvm.functions.Function1<?, ?> onClick, o0.i_2 composer,
                         int changed, int defaults) {
    }
}
