/*
 * Lists the PNG files in a folder named after the app on external storage as a grid of thumbnails,
 * most recently modified first, and opens the save screen for the one tapped. onCreate binds an
 * adapter to the paths list once. onResume refills that same list through loadCreations and
 * notifies the adapter, so the grid is rebuilt each time the screen returns to view. A tap hands
 * the chosen path over through AppState.savedImagePath, not through the Intent.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppState;

/** The pictures the editor saved, newest first; a tap opens one in the save screen. */
public class NAV_CreationList_Activity extends AppCompatActivity {
    /**
     * The adapter reads this list directly, so loadCreations changes it in place instead of
     * replacing it.
     */
    public final List<String> paths = new ArrayList<>();
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_creation);
        gridView = findViewById(R.id.grid_creation);
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView thumbnail = new ImageView(getContext());
                // 110 dp in pixels; at density 2.0 each cell is 220 px square.
                int size = (int) (110 * getResources().getDisplayMetrics().density);
                thumbnail.setLayoutParams(new AbsListView.LayoutParams(size, size));
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of each side, a sixteenth of the pixels: a 4000×3000 PNG
                // comes back as 1000×750.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(getItem(position), options);
                thumbnail.setImageBitmap(bitmap);
                return thumbnail;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The save screen reads this static when it is created, so it has to be set before
            // startActivity.
            AppState.savedImagePath = paths.get(position);
            startActivity(new Intent(this, NAV_ImageSave_Activity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate picks up files saved while this screen was
        // in the background.
        loadCreations();
    }

    /** The PNGs in the editor's folder (external storage / app_name), newest first. */
    public void loadCreations() {
        paths.clear();
        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        // listFiles gives null when the folder is missing or unreadable, which the check below
        // turns into an empty grid.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
        if (files != null) {
            // reverseOrder flips the ascending lastModified comparison, so a file modified later
            // sorts ahead of older ones.
            Arrays.sort(files, Collections.reverseOrder((a, b) -> Long.compare(a.lastModified(), b.lastModified())));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        ((ArrayAdapter<?>) gridView.getAdapter()).notifyDataSetChanged();
    }
}
