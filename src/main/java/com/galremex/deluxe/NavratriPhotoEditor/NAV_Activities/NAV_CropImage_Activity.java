package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Views.NAV_CropView;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppState;

/**
 * The cropper. Opened by the home screen, it crops NAV_Main_Activity.bitmap and Done opens the
 * editor with the crop; opened by the editor with an "image-path", it crops that file and Done
 * returns the crop in croppedBitmap.
 */
public class NAV_CropImage_Activity extends AppCompatActivity {
    public static Bitmap croppedBitmap;
    public NAV_CropView cropView;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nav_activity_crop);
        cropView = findViewById(R.id.crop_view);
        imagePath = getIntent().getStringExtra("image-path");
        cropView.setBitmap(imagePath != null ? BitmapFactory.decodeFile(imagePath) : NAV_Main_Activity.bitmap);
        findViewById(R.id.iv_crop_done).setOnClickListener(this::onDone);
    }

    public void onDone(View view) {
        Bitmap crop = cropView.getCroppedBitmap();
        if (imagePath != null) {
            croppedBitmap = crop;
            setResult(RESULT_OK);
        } else {
            AppState.defaultBitmap = crop;
            startActivity(new Intent(this, NAV_ImageEditor_Activity.class));
        }
        finish();
    }
}
