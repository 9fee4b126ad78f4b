/*
 * Creates Typefaces with the android.graphics.fonts API from resource font entries, from
 * font-provider results opened through a ContentResolver, or from a single font resource. The
 * first two share one path: load each font, skipping any that fail with IOException, gather them
 * into a FontFamily, let findBestFont pick the member closest to the requested style, and build a
 * Typeface with that style. Any other failure yields null instead of an exception. The stream and
 * font-info selection entry points always throw.
 */
package app.font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * 基于 android.graphics.fonts API 组装字体族并创建 Typeface 的实现
 */
public final class FontProviderFallback extends typefacecompat.TypefaceCompatBase {

    public FontProviderFallback() {
        super(15);
    }

    /**
     * 在字体族中按照请求的字重和斜体状态查找最佳匹配字体
     *
     * <p>评分规则：字重差距每 100 计 1 分，斜体状态不同计 2 分，
     * 累计得分越低表示匹配度越高</p>
     *
     * @param fontFamily 候选字体族
     * @param style      请求的样式（1=粗体，2=斜体，同时存在为粗斜体）
     * @return 匹配度最高的字体
     */
    public static Font findBestFont(FontFamily fontFamily, int style) {
        // Only the two low bits of style are read: style 3 targets weight 700 with slant 1, and
        // style 0 targets weight 400 upright.
        FontStyle requestedStyle = new FontStyle(
                (style & 0x1) != 0 ? 700 : 400,   // 粗体目标字重 700，否则 400
                (style & 0x2) != 0 ? 1 : 0        // 斜体标志
        );
        // Both callers build the family from a builder seeded with a loaded font, so index 0
        // always exists and serves as the first candidate.
        Font bestFont = fontFamily.getFont(0);
        int bestScore = styleDistance(requestedStyle, bestFont.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font candidate = fontFamily.getFont(i);
            int score = styleDistance(requestedStyle, candidate.getStyle());
            // Strict less-than keeps the earlier font on a tie: for a 700 upright request, fonts
            // at 600 and 800 both score 1, so whichever comes first in the family wins.
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * 计算请求样式与字体样式的距离（分数越低越匹配）
     *
     * @param requested 请求的样式
     * @param actual    字体实际样式
     * @return 距离分数
     */
    public static int styleDistance(FontStyle requested, FontStyle actual) {
        // Integer division drops partial hundreds: a 400 upright request against a 550 italic font
        // gives 150 / 100 = 1, plus 2, for a score of 3.
        int weightDiff = Math.abs(requested.getWeight() - actual.getWeight());
        int slantPenalty = (requested.getSlant() == actual.getSlant()) ? 0 : 2;
        return weightDiff / 100 + slantPenalty;
    }

    @Override
    public final Typeface createFromFontFamily(Context context,
                                               fontresources.FontFamilyEntry familyEntry,
                                               Resources resources,
                                               int style) {
        try {
            FontFamily.Builder familyBuilder = null;

            // FontFamily.Builder needs its first font in the constructor, so the builder stays
            // null until one font loads, and every later font is added to it.
            for (fontresources.FontFileEntry fontFile : familyEntry.files) {
                try {
                    // A file that fails with IOException is skipped, and the remaining files are
                    // still tried.
                    Font font = new Font.Builder(resources, fontFile.resourceId)
                            .setWeight(fontFile.weight)
                            .setSlant(fontFile.italic ? 1 : 0)
                            .setTtcIndex(fontFile.ttcIndex)
                            .setFontVariationSettings(fontFile.variationSettings)
                            .build();

                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException ignored) {
                }
            }

            // Null when no file loaded, which includes an entry with an empty file list.
            if (familyBuilder == null) return null;

            FontFamily family = familyBuilder.build();

            Font bestFont = findBestFont(family, style);
            // The whole family is passed so its other members remain available as fallbacks, while
            // setStyle takes the best match's weight and slant as the Typeface style.
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            // Other failures, such as FontFamily.Builder.addFont rejecting a second font with a
            // style already added, abandon the whole family.
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context,
                                             fontprovider.FontInfo[] fontInfos,
                                             int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;

            for (fontprovider.FontInfo fontInfo : fontInfos) {
                try {
                    // Try-with-resources closes each descriptor once its Font is built; a null
                    // resource is allowed and is simply not closed.
                    try (ParcelFileDescriptor descriptor =
                                 contentResolver.openFileDescriptor(fontInfo.uri, "r", null)) {
                        // A provider may return no descriptor; that font is skipped, just like one
                        // that throws IOException.
                        if (descriptor == null) continue;

                        Font font = new Font.Builder(descriptor)
                                .setWeight(fontInfo.weight)
                                .setSlant(fontInfo.italic ? 1 : 0)
                                .setTtcIndex(fontInfo.ttcIndex)
                                .build();

                        if (familyBuilder == null) {
                            familyBuilder = new FontFamily.Builder(font);
                        } else {
                            familyBuilder.addFont(font);
                        }
                    }
                } catch (IOException ignored) {
                }
            }

            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                Font bestFont = findBestFont(family, style);
                return new Typeface.CustomFallbackBuilder(family)
                        .setStyle(bestFont.getStyle())
                        .build();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromStream(Context context, InputStream inputStream) {
        // Always throws, whatever stream is passed.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResource(Context context,
                                             Resources resources,
                                             int resId,
                                             String path,
                                             int fontStyle) {
        try {
            // Only the resource id is given, so the built font's own reported style becomes the
            // Typeface style.
            Font font = new Font.Builder(resources, resId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final fontprovider.FontInfo selectFontInfo(int style, fontprovider.FontInfo[] fontInfos) {
        // Always throws, as createFromStream does.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
