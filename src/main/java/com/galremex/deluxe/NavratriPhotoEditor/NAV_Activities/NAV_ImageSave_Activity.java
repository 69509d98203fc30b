/*
 * Shows, at full size, the image whose path the creation list or the editor left in
 * AppState.savedImagePath.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.galremex.deluxe.NavratriPhotoEditor.R;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppState;

/** Shows the picture at AppState.savedImagePath. */
public class NAV_ImageSave_Activity extends AppCompatActivity {
    public ImageView savedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_save);
        savedImage = findViewById(R.id.iv_saved);
        // The file is decoded at full resolution; if decoding fails it yields null and the view
        // shows nothing.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(AppState.savedImagePath));
    }
}
