// Stands in for kongzue dialog v2's global look settings (kept, not used by the stand-in dialogs).
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
