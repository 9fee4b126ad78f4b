/*
 * Builds a fixed set of text styles once, at class initialization, by copying a base style from
 * BaseTextStyles and giving the copy a colour from ColorPalette. Every copy passes the same two
 * nulls and the same trailing int, so the base and the colour are the only differences between
 * presets. The static block reads static fields of both classes, so their own initialization runs
 * first, on that first read.
 */
package app.ui.theme;

import text.TextStyleSpec;

public abstract class TextStylePresets {
    /**
     * The numbers follow the order of assignment in the static block, not the base: TextStyle15,
     * TextStyle22 to TextStyle24 and TextStyle28 to TextStyle29 all come from Base08.
     */
    public static final TextStyleSpec TextStyle01;
    public static final TextStyleSpec TextStyle02;
    public static final TextStyleSpec TextStyle03;
    public static final TextStyleSpec TextStyle04;
    public static final TextStyleSpec TextStyle05;
    public static final TextStyleSpec TextStyle06;
    public static final TextStyleSpec TextStyle07;
    public static final TextStyleSpec TextStyle08;
    public static final TextStyleSpec TextStyle09;
    public static final TextStyleSpec TextStyle10;
    public static final TextStyleSpec TextStyle11;
    public static final TextStyleSpec TextStyle12;
    public static final TextStyleSpec TextStyle13;
    public static final TextStyleSpec TextStyle14;
    public static final TextStyleSpec TextStyle15;
    public static final TextStyleSpec TextStyle16;
    public static final TextStyleSpec TextStyle17;
    public static final TextStyleSpec TextStyle18;
    public static final TextStyleSpec TextStyle19;
    public static final TextStyleSpec TextStyle20;
    public static final TextStyleSpec TextStyle21;
    public static final TextStyleSpec TextStyle22;
    public static final TextStyleSpec TextStyle23;
    public static final TextStyleSpec TextStyle24;
    public static final TextStyleSpec TextStyle25;
    public static final TextStyleSpec TextStyle26;
    public static final TextStyleSpec TextStyle27;
    public static final TextStyleSpec TextStyle28;
    public static final TextStyleSpec TextStyle29;
    public static final TextStyleSpec TextStyle30;

    static {
        // Each base is read once into a local and reused for its colour variants; Base03, for
        // example, yields TextStyle02, TextStyle03 and TextStyle04 in White, Teal and Grey900.
        TextStyleSpec base02 = BaseTextStyles.Base02;
        TextStyle01 = TextStyleSpec.copy(base02, ColorPalette.Grey900, null, null, 16777214);

        TextStyleSpec base03 = BaseTextStyles.Base03;
        TextStyle02 = TextStyleSpec.copy(base03, ColorPalette.White, null, null, 16777214);

        TextStyle03 = TextStyleSpec.copy(base03, ColorPalette.Teal, null, null, 16777214);

        TextStyle04 = TextStyleSpec.copy(base03, ColorPalette.Grey900, null, null, 16777214);

        // Base04 gives a dark and a light pair: Grey900 for TextStyle05 and White for TextStyle06.
        TextStyleSpec base04 = BaseTextStyles.Base04;
        TextStyle05 = TextStyleSpec.copy(base04, ColorPalette.Grey900, null, null, 16777214);

        TextStyle06 = TextStyleSpec.copy(base04, ColorPalette.White, null, null, 16777214);

        // Base05 variants cover Teal, Grey500 and Grey900, in that order, as TextStyle07 to
        // TextStyle09.
        TextStyleSpec base05 = BaseTextStyles.Base05;
        TextStyle07 = TextStyleSpec.copy(base05, ColorPalette.Teal, null, null, 16777214);

        TextStyle08 = TextStyleSpec.copy(base05, ColorPalette.Grey500, null, null, 16777214);

        TextStyle09 = TextStyleSpec.copy(base05, ColorPalette.Grey900, null, null, 16777214);

        TextStyleSpec base06 = BaseTextStyles.Base06;
        TextStyle10 = TextStyleSpec.copy(base06, ColorPalette.Grey900, null, null, 16777214);

        TextStyle11 = TextStyleSpec.copy(base06, ColorPalette.Teal, null, null, 16777214);

        TextStyleSpec base07 = BaseTextStyles.Base07;
        TextStyle12 = TextStyleSpec.copy(base07, ColorPalette.Grey900, null, null, 16777214);

        // The only preset coloured DarkTeal; every other preset uses Teal, a grey shade or White.
        TextStyle13 = TextStyleSpec.copy(base07, ColorPalette.DarkTeal, null, null, 16777214);

        TextStyle14 = TextStyleSpec.copy(base07, ColorPalette.Grey700, null, null, 16777214);

        // This local is reused by later groups, TextStyle22 to TextStyle24 and TextStyle28 to
        // TextStyle29, so it must be declared before those uses, or the block will not compile.
        TextStyleSpec base08 = BaseTextStyles.Base08;
        TextStyle15 = TextStyleSpec.copy(base08, ColorPalette.Grey900, null, null, 16777214);

        TextStyleSpec base09 = BaseTextStyles.Base09;
        TextStyle16 = TextStyleSpec.copy(base09, ColorPalette.Grey900, null, null, 16777214);

        TextStyle17 = TextStyleSpec.copy(base09, ColorPalette.White, null, null, 16777214);

        TextStyle18 = TextStyleSpec.copy(base09, ColorPalette.Teal, null, null, 16777214);

        TextStyle19 = TextStyleSpec.copy(base09, ColorPalette.Grey700, null, null, 16777214);

        TextStyleSpec base12 = BaseTextStyles.Base12;
        TextStyleSpec.copy(base12, ColorPalette.Grey900, null, null, 16777214);

        // From Base12, TextStyle20 takes Teal and TextStyle21 takes White.
        TextStyle20 = TextStyleSpec.copy(base12, ColorPalette.Teal, null, null, 16777214);

        TextStyle21 = TextStyleSpec.copy(base12, ColorPalette.White, null, null, 16777214);

        TextStyleSpec.copy(base12, ColorPalette.Grey700, null, null, 16777214);

        // The Base08 local is used again for Grey700, Teal and White variants.
        TextStyle22 = TextStyleSpec.copy(base08, ColorPalette.Grey700, null, null, 16777214);

        TextStyle23 = TextStyleSpec.copy(base08, ColorPalette.Teal, null, null, 16777214);

        TextStyle24 = TextStyleSpec.copy(base08, ColorPalette.White, null, null, 16777214);

        TextStyleSpec base10 = BaseTextStyles.Base10;
        // Base10 gives TextStyle25 in Grey700 and TextStyle26 in Grey900.
        TextStyle25 = TextStyleSpec.copy(base10, ColorPalette.Grey700, null, null, 16777214);

        TextStyle26 = TextStyleSpec.copy(base10, ColorPalette.Grey900, null, null, 16777214);

        TextStyleSpec.copy(base10, ColorPalette.Red, null, null, 16777214);

        TextStyleSpec base11 = BaseTextStyles.Base11;
        TextStyleSpec.copy(base11, ColorPalette.Grey900, null, null, 16777214);

        TextStyle27 = TextStyleSpec.copy(base11, ColorPalette.White, null, null, 16777214);

        TextStyle28 = TextStyleSpec.copy(base08, ColorPalette.Grey500, null, null, 16777214);

        // Built by the same call as TextStyle24, Base08 in White, so the two presets start out
        // alike.
        TextStyle29 = TextStyleSpec.copy(base08, ColorPalette.White, null, null, 16777214);

        // Base13 is read inline, since it feeds only this one preset.
        TextStyle30 = TextStyleSpec.copy(BaseTextStyles.Base13, ColorPalette.Grey700, null, null, 16777214);
    }

    /** The help card's titles and text, and the rating card's question. */
    public static final TextStyleSpec titleStyle = TextStyle10;
    /**
     * These aliases read presets assigned in the static block; Java runs static initializers in
     * source order, and a blank final read before its assignment will not compile, so they must
     * stay after the block.
     */
    public static final TextStyleSpec bodyStyle = TextStyle22;
    public static final TextStyleSpec questionStyle = TextStyle12;
}
