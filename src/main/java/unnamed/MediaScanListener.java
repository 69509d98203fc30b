/*
 * Gets the callback that MediaScannerConnection makes once it has scanned the file the save task
 * wrote, and only logs the scanned path together with the content Uri the scanner gave it.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** The media scanner's callback for the saved file. */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final NAV_ImageEditor_Activity.SaveImageTask task;

    public MediaScanListener(NAV_ImageEditor_Activity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The Uri is null when the scan failed, so this line is the only trace of a failed scan.
        Log.i("MediaScan", "Scanned " + path + " as " + uri);
    }
}
