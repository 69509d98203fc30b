/*
 * Maps a tapped effect position to a ColorMatrix and sets it as the colour filter of the editor's
 * editImage. effect builds the matrix: 0 clears the filter, 1 to 7 are fixed greyscale, tint,
 * inversion, saturation and channel-scale matrices, and every higher position is a hue rotation.
 * Each tap replaces the previous filter; effects do not stack.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** A tap on effect N puts effect N on the photo as a colour filter; effect 0 takes it off. */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_ImageEditor_Activity activity;

    public EffectItemClickListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    /** The colour matrix of effect N, or null for effect 0. */
    public static ColorMatrix effect(int position) {
        ColorMatrix matrix = new ColorMatrix();
        switch (position) {
            case 0:
                return null;
            case 1:
                // Saturation 0 maps each pixel to its grey level.
                matrix.setSaturation(0);
                break;
            case 2:
                matrix.setSaturation(0);
                // After greying, red gains 40, green gains 20 and blue loses 20, out of 255.
                matrix.postConcat(new ColorMatrix(new float[]{
                        1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
                break;
            case 3:
                // Each colour channel becomes 255 minus itself and alpha is kept, so a red of 200
                // becomes 55.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                // Saturation 2 doubles each colour's distance from grey; case 5 keeps 40 percent
                // of it.
                matrix.setSaturation(2);
                break;
            case 5:
                matrix.setSaturation(0.4f);
                break;
            case 6:
                // Red ×1.2 and blue ×0.8 with alpha unchanged; case 7 swaps the two factors.
                matrix.setScale(1.2f, 1f, 0.8f, 1f);
                break;
            case 7:
                matrix.setScale(0.8f, 1f, 1.2f, 1f);
                break;
            default:
                // Effects 8 to 17 turn the hue by 30 degrees more each.
                matrix.set(hueRotation((position - 7) * 30));
                break;
        }
        return matrix;
    }

    /** Turns the hue about the grey axis, keeping luminance. */
    private static float[] hueRotation(float degrees) {
        // At 0° c is 1 and s is 0, and every row below reduces to the identity.
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        // Weights of red, green and blue in luminance; they sum to 1, so grey stays grey under any
        // rotation.
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new float[]{
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0};
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ColorMatrix matrix = effect(position);
        // A null filter removes whatever effect was applied before.
        activity.editImage.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
    }
}
