package com.quanotor.mudboyparent;

/**
 * Each int constant is a position in the matching attrs array, not a resource ID. For example,
 * RoundedImageView_riv_oval = 9 picks RoundedImageViewAttrs[9].
 */
public final class R$styleable {
    public static final int AutoListView_hasFooter = 1;
    public static final int AutoListView_hasHeader = 0;
    public static final int PagerSlidingTabView_pstsDividerColor = 2;
    public static final int PagerSlidingTabView_pstsDividerPadding = 5;
    public static final int PagerSlidingTabView_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabView_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabView_pstsScrollOffset = 7;
    public static final int PagerSlidingTabView_pstsShouldExpand = 9;
    public static final int PagerSlidingTabView_pstsTabBackground = 8;
    public static final int PagerSlidingTabView_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabView_pstsTextAllCaps = 10;
    public static final int PagerSlidingTabView_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabView_pstsUnderlineHeight = 4;
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_riv_border_color = 7;
    public static final int RoundedImageView_riv_border_width = 6;
    public static final int RoundedImageView_riv_corner_radius = 1;
    public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
    public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
    public static final int RoundedImageView_riv_corner_radius_top_left = 2;
    public static final int RoundedImageView_riv_corner_radius_top_right = 3;
    public static final int RoundedImageView_riv_mutate_background = 8;
    public static final int RoundedImageView_riv_oval = 9;
    public static final int RoundedImageView_riv_tile_mode = 10;
    public static final int RoundedImageView_riv_tile_mode_x = 11;
    public static final int RoundedImageView_riv_tile_mode_y = 12;
    /**
     * The order is fixed by the index constants: hasHeader reads entry 0 and hasFooter reads entry
     * 1.
     */
    public static final int[] AutoListViewAttrs = { 2130771979, 2130771980 };
    /**
     * Eleven entries, read by the PagerSlidingTabView_ indices 0 to 10. Reordering this array
     * changes which attribute each index returns.
     */
    public static final int[] PagerSlidingTabViewAttrs = { 2130771968, 2130771969,
            2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
            2130771977, 2130771978 };
    /**
     * Entry 0 belongs to RoundedImageView_android_scaleType. The riv_ attributes follow at indices
     * 1 to 12.
     */
    public static final int[] RoundedImageViewAttrs = { 16843037, 2130771981, 2130771982,
            2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
            2130771990, 2130771991, 2130771992 };
}
