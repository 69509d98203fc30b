package unnamed;

import android.graphics.Bitmap;

/** State the screens hand to each other. */
public class AppState {
    /** The cropped photo that the editor shows; set by the cropper. */
    public static Bitmap defaultBitmap;
    /** The PNG that the save screen shows; set when the editor saves and by the creation list. */
    public static String savedImagePath;
    /** Set by the editor's gallery button. */
    public static int pendingRequestCode;
}
