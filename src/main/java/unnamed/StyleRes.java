/*
 * Maps 18 names to distinct int values in non-final public static fields with no methods; together
 * the values fill 2131361792 to 2131361809 without gaps.
 */
package unnamed;

public final class StyleRes {
    public static int Animation_SelectPopUpSource = 2131361797;
    public static int Animations = 2131361800;
    public static int Animations_GrowFromBottom = 2131361801;
    public static int Animations_GrowFromTop = 2131361803;
    public static int Animations_PopDownMenu = 2131361804;
    public static int Animations_PopUpButton = 2131361802;
    public static int BoldText = 2131361798;
    public static int DialogCustom = 2131361796;
    public static int MyshowDiskUsageBar = 2131361809;
    public static int NormalText = 2131361799;
    public static int Theme_AlertPopupSource = 2131361808;
    public static int Theme_QuickPopupBox = 2131361794;
    public static int Theme_SelectPopupSource = 2131361795;
    public static int Theme_stdDialog = 2131361793;
    public static int Theme_Dialog_Translucent = 2131361805;
    public static int ratingBarStyle = 2131361806;
    public static int ratingBarStyleInfo = 2131361807;
    /**
     * Declaration order does not follow value order: tivo_progress_dialog, declared last, holds
     * the smallest value, 2131361792, while MyshowDiskUsageBar holds the largest.
     */
    public static int tivo_progress_dialog = 2131361792;
}
