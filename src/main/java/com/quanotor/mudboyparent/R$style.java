package com.quanotor.mudboyparent;

/**
 * Style resource IDs read through R.style. Each value has to match the resource table packaged
 * with the app, so they are not edited by hand.
 */
public final class R$style {
    public static final int AnimFade2 = 2131427334;
    public static final int AppBaseTheme = 2131427328;
    public static final int AppTheme = 2131427329;
    public static final int MyDialogStyle = 2131427333;
    public static final int NavPage = 2131427338;
    public static final int ProgressDialog = 2131427337;
    public static final int chat_content_date_style = 2131427330;
    public static final int chat_text_date_style = 2131427332;
    public static final int chat_text_name_style = 2131427331;
    public static final int horizontal_slide = 2131427335;
    public static final int menus_dialog_style = 2131427336;
}
