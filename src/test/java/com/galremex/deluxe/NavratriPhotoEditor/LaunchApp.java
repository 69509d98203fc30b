/*
 * Starts the app on a Robolectric device 360 dp wide and 640 dp tall by asking the package manager
 * which activity answers the launcher intent, builds that activity through its full start-up with
 * that intent, draws its window's decor view into a bitmap and writes it as a PNG. It checks
 * nothing; it only prints which activity started and where the image went.
 */
package com.galremex.deluxe.NavratriPhotoEditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start (see README): launches the manifest's launcher activity as Android would and
 * saves what the screen shows to target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {

    /**
     * No assertions: it fails only if start-up, drawing or writing the file throws.
     */
    @Test
    public void launch() throws Exception {
        // setPackage limits resolution to this app's own manifest, so another app's launcher
        // cannot be picked.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest declares no launcher activity this is null and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Making the intent explicit hands the activity the same intent Android would deliver on a
        // launcher tap.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the window visible, so the decor view has
        // been measured and laid out before drawing.
        View screen = Robolectric.buildActivity(activityClass, launcher).setup().get().getWindow().getDecorView();

        // The size comes from the configured qualifiers, e.g. 720×1280 px if the density is 2.0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; if target does not exist the stream cannot be opened
        // and the run fails.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + info.activityInfo.name + "; the screen is in " + png.getAbsolutePath());
    }
}
