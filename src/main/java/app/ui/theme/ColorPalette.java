package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * Transparent is a plain int 0, unlike the other fields, which hold packed Compose color
     * values.
     */
    public static final int Transparent;
    public static final long DarkTeal;
    public static final long Teal;
    public static final long BrightTeal;
    public static final long DarkGreen;
    public static final long Green;
    public static final long LightGreen;
    public static final long Red;
    public static final long Peach;
    public static final long Yellow;
    public static final long LightYellow;
    public static final long LightBlue;
    public static final long IceWhite;
    public static final long Taupe;
    public static final long Linen;
    public static final long Cream;
    public static final long OffWhite;
    public static final long Grey900;
    public static final long Grey700;
    public static final long Grey500;
    public static final long Grey400;
    public static final long Grey300;
    public static final long Grey200;
    public static final long Grey100;
    public static final long White;
    public static final long WhiteAlpha40;

    static {
        Transparent = 0;
        // Each argument packs alpha, red, green and blue into the low 32 bits. Values at or above
        // 2^31 need the L suffix. Literals without it fit in int, so their alpha byte is below
        // 0x80.
        DarkTeal = ColorKt.Color(4278471758L);
        Teal = ColorKt.Color(4278543204L);
        BrightTeal = ColorKt.Color(4278221432L);
        DarkGreen = ColorKt.Color(4279461463L);
        Green = ColorKt.Color(4281571954L);
        LightGreen = ColorKt.Color(4284995221L);
        ColorKt.Color(4289196727L);
        ColorKt.Color(4293065955L);
        ColorKt.Color(4286191155L);
        Red = ColorKt.Color(4290197833L);
        ColorKt.Color(4294932851L);
        ColorKt.Color(4294950059L);
        Peach = ColorKt.Color(4294962659L);
        ColorKt.Color(4294965002L);
        ColorKt.Color(4294965872L);
        Yellow = ColorKt.Color(4294966171L);
        LightYellow = ColorKt.Color(4294966723L);
        ColorKt.Color(4294967019L);
        ColorKt.Color(4280961398L);
        ColorKt.Color(4285436593L);
        LightBlue = ColorKt.Color(4292669175L);
        ColorKt.Color(4293720572L);
        IceWhite = ColorKt.Color(4294573822L);
        ColorKt.Color(4289954936L);
        Taupe = ColorKt.Color(4292262319L);
        Linen = ColorKt.Color(4294570992L);
        Cream = ColorKt.Color(4294703092L);
        OffWhite = ColorKt.Color(4294834935L);
        Grey900 = ColorKt.Color(4280626477L);
        Grey700 = ColorKt.Color(4284444013L);
        Grey500 = ColorKt.Color(4286944404L);
        Grey400 = ColorKt.Color(4289246131L);
        Grey300 = ColorKt.Color(4291350736L);
        Grey200 = ColorKt.Color(4292797411L);
        Grey100 = ColorKt.Color(4294244086L);
        // 4294967295 is 0xFFFFFFFF, so every channel is 255.
        White = ColorKt.Color(4294967295L);

        ColorKt.Color(2113929216);
        ColorKt.Color(1291845632);
        ColorKt.Color(855638016);
        ColorKt.Color(436207616);
        ColorKt.Color(436207616);
        ColorKt.Color(1711276032);
        ColorKt.Color(855638016);
        ColorKt.Color(2147483648L);
        ColorKt.Color(3437421282L);
        ColorKt.Color(3439329279L);
        ColorKt.Color(3019898879L);
        ColorKt.Color(2583691263L);
        ColorKt.Color(2164260863L);

        // 1728053247 is 0x66FFFFFF. An alpha of 102 out of 255 gives 40 percent opacity over full
        // white.
        WhiteAlpha40 = ColorKt.Color(1728053247);
        ColorKt.Color(16777215);
        ColorKt.Color(1308424434);
        ColorKt.Color(1931958095);
        ColorKt.Color(812871535);
        ColorKt.Color(4290702053L);
        ColorKt.Color(1293358100);
        ColorKt.Color(4279728370L);
        ColorKt.Color(2164224630L);
        ColorKt.Color(4294886458L);
        ColorKt.Color(4291933554L);
        ColorKt.Color(4278226175L);
        ColorKt.Color(4284189619L);
        ColorKt.Color(4291559526L);
        ColorKt.Color(4288763516L);
        ColorKt.Color(4294925092L);
        ColorKt.Color(4291329637L);
        ColorKt.Color(4294920069L);
        ColorKt.Color(4292833173L);
        ColorKt.Color(4289111976L);
        ColorKt.Color(4282008912L);
        ColorKt.Color(4293288972L);
    }

    /** The line drawn just under an underlined text (set after the static block, which fills BrightTeal). */
    public static final long underlineColor = BrightTeal;

    /** The dashed diagonal drawn across an empty box. */
    public static final long dashedLineColor = Grey300;

    /** The brand colour of headings, filled progress and the tab indicator. */
    public static final long primary = DarkTeal;

    /** Secondary text, such as the not yet reached part of a progress count. */
    public static final long secondaryText = Grey700;

    /** The unfilled track of a progress bar. */
    public static final long progressTrack = Grey300;

    /** Text on a filled button. */
    public static final long buttonText = White;

    /** The title of a badge collection. */
    public static final long collectionTitle = DarkTeal;

    /** The round background of a badge counter. */
    public static final long badgeCountBackground = DarkTeal;

    /** The number on a badge counter. */
    public static final long badgeCountText = White;

    /** The app version line at the foot of the profile. */
    public static final long versionText = Grey500;

    /** The border of the flash sale's card in the tooltip while it is a favourite, and while it is not. */
    public static final long selectedBorder = BrightTeal;
    public static final long defaultBorder = Grey300;

    /** The palette's colours by their number in its declaration order, as AppColors numbers them. */
    public static final long Color02 = Teal;
    public static final long Color17 = Grey900;
    public static final long Color21 = Grey300;
    public static final long Color24 = White;

    /** The Me page badges card's header and body text. */
    public static final long headerColor = DarkTeal;
    public static final long bodyTextColor = Grey700;
}
