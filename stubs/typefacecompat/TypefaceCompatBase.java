// Stand-in for the minified font-compat library's typeface factory base, which the app's
// app/font/compat/FontProviderFallback implements: the ways a typeface is made from font resources,
// provider results, streams and single resources.
package typefacecompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.InputStream;

import fontprovider.FontInfo;
import fontresources.FontFamilyEntry;

public abstract class TypefaceCompatBase {
    public final int kind;

    public TypefaceCompatBase(int kind) {
        this.kind = kind;
    }

    public abstract Typeface createFromFontFamily(Context context, FontFamilyEntry familyEntry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fontInfos, int style);

    public abstract Typeface createFromStream(Context context, InputStream inputStream);

    public abstract Typeface createFromResource(Context context, Resources resources, int resId, String path, int fontStyle);

    public abstract FontInfo selectFontInfo(int style, FontInfo[] fontInfos);
}
