/*
 * Pairs three int arrays with index constants named by an array name plus an underscore, so code
 * reads an entry as TouchListView[TouchListView_dragger]; every index lies within its array, as
 * MultiDirectionSlidingDrawer has 7 entries for indexes 0 to 6, TivoFont 2 for 0 to 1, and
 * TouchListView 5 for 0 to 4.
 */
package unnamed;

public final class StyleableRes {
    public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
    public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
    public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
    public static final int MultiDirectionSlidingDrawer_content = 2;
    public static final int MultiDirectionSlidingDrawer_direction = 0;
    public static final int MultiDirectionSlidingDrawer_handle = 1;
    public static final int MultiDirectionSlidingDrawer_topOffset = 4;
    public static final int TivoFont_android_textStyle = 0;
    public static final int TivoFont_font_style = 1;
    public static final int TouchListView_dragger = 2;
    public static final int TouchListView_dragndrop_background = 3;
    public static final int TouchListView_expanded_height = 1;
    public static final int TouchListView_normal_height = 0;
    public static final int TouchListView_remove_mode = 4;
    /**
     * Unlike the other value classes, these fields are static final, so the int indexes are
     * compile-time constants; for example
     * MultiDirectionSlidingDrawer[MultiDirectionSlidingDrawer_handle] is element 1, which is
     * 2130771970.
     */
    public static final int[] MultiDirectionSlidingDrawer = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975};
    public static final int[] TivoFont = {16842903, 2130771968};
    public static final int[] TouchListView = {2130771976, 2130771977, 2130771978, 2130771979, 2130771980};
}
