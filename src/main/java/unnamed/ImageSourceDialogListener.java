/*
 * Handles a pick in the image-source dialog by comparing the picked label with three fixed
 * strings, then opens the home screen's camera, opens its gallery, or dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Main_Activity;

/** The image source dialog: the chosen option's text decides what opens. */
public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final NAV_Main_Activity activity;
    public final CharSequence[] options;

    public ImageSourceDialogListener(NAV_Main_Activity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same options array the dialog was built with.
        String option = options[which].toString();
        // The match is exact and case-sensitive, so a relabelled or translated option matches no
        // branch and the tap does nothing.
        if (option.equals("Take Photo")) {
            activity.openCamera();
        } else if (option.equals("Choose From Gallery")) {
            activity.openGallery();
        } else if (option.equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
