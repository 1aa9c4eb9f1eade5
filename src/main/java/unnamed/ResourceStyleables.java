/*
 * Holds three int arrays whose slots are filled by static blocks, plus named int constants that
 * give positions in them; MultiDirectionSlidingDrawer_handle, for instance, is 1 and selects
 * MultiDirectionSlidingDrawer[1].
 */
package unnamed;

public final class ResourceStyleables {
    /**
     * Length 7 matches the index constants 0 to 6 below, and the static block sets every slot.
     */
    public static final int[] MultiDirectionSlidingDrawer = new int[0x07];

    public static final int MultiDirectionSlidingDrawer_direction        = 0x00;
    public static final int MultiDirectionSlidingDrawer_handle           = 0x01;
    public static final int MultiDirectionSlidingDrawer_content          = 0x02;
    public static final int MultiDirectionSlidingDrawer_bottomOffset     = 0x03;
    public static final int MultiDirectionSlidingDrawer_topOffset        = 0x04;
    public static final int MultiDirectionSlidingDrawer_allowSingleTap   = 0x05;
    public static final int MultiDirectionSlidingDrawer_animateOnClick   = 0x06;

    static {
        MultiDirectionSlidingDrawer[0x00] = 0x7f010001;
        MultiDirectionSlidingDrawer[0x01] = 0x7f010002;
        MultiDirectionSlidingDrawer[0x02] = 0x7f010003;
        MultiDirectionSlidingDrawer[0x03] = 0x7f010004;
        MultiDirectionSlidingDrawer[0x04] = 0x7f010005;
        MultiDirectionSlidingDrawer[0x05] = 0x7f010006;
        MultiDirectionSlidingDrawer[0x06] = 0x7f010007;
    }

    public static final int[] TivoFont = new int[0x02];

    /**
     * Declared out of order: font_style is slot 1 and android_textStyle is slot 0, matching how
     * the static block fills TivoFont.
     */
    public static final int TivoFont_font_style = 0x01;
    public static final int TivoFont_android_textStyle = 0x00;

    static {
        TivoFont[0x00] = 0x01010097;
        TivoFont[0x01] = 0x7f010000;
    }

    /**
     * Length 5 covers the index constants 0 to 4; each slot is set in the static block that
     * follows.
     */
    public static final int[] TouchListView = new int[0x05];

    public static final int TouchListView_normal_height           = 0x00;
    public static final int TouchListView_expanded_height         = 0x01;
    public static final int TouchListView_dragger                 = 0x02;
    public static final int TouchListView_dragndrop_background     = 0x03;
    public static final int TouchListView_remove_mode             = 0x04;

    static {
        TouchListView[0x00] = 0x7f010008;
        TouchListView[0x01] = 0x7f010009;
        TouchListView[0x02] = 0x7f01000a;
        TouchListView[0x03] = 0x7f01000b;
        TouchListView[0x04] = 0x7f01000c;
    }
}
