/*
 * Runs a photo editing screen that layers a movable edit image over a background image, with
 * stickers added on top, and saves the whole composition as a PNG. Toolbar clicks in onClick
 * highlight one tool and show its panel. Tools that need another screen start it for a result, and
 * onActivityResult sorts the replies by request code: 5 for the gallery pick, 9 for the crop, 12
 * for stickers and 100 for text. The instance keeps shared state in fields: the sticker list, the
 * one selected sticker and a colour matrix for brightness. SaveImageTask renders the frame off the
 * UI thread, and both the text tool and the save flow may show a short ad dialog first.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Views.NAV_HorizontalListView;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lal.adhish.gifprogressbar.GifView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AppState;
import unnamed.BackgroundAdapter;
import unnamed.BannerAdListener;
import unnamed.ColorPicker;
import unnamed.ColorPickerView;
import unnamed.EditorSeekBarListener;
import unnamed.EffectAdapter;
import unnamed.EffectItemClickListener;
import unnamed.ImageAssetClickListener;
import unnamed.ImageTouchListener;
import unnamed.EditorInterstitialAdListener;
import unnamed.MediaScanListener;
import unnamed.ResultActivityLauncher;
import unnamed.StickerAddListener;
import unnamed.StickerData;
import unnamed.StickerOperationListener;
import unnamed.StickerView;
import unnamed.BlurSeekListener;
import unnamed.AdDelayRunnable;

public class NAV_ImageEditor_Activity extends AppCompatActivity implements ColorPicker.OnColorPickedListener, View.OnClickListener {


    public static int sessionCount = 0;
    public ImageView backButton;
    public ImageView backgroundButton;
    public TextView backgroundLabel;
    public RelativeLayout stickerLayer;
    public StickerView activeSticker;
    public Bitmap backgroundBitmap;
    public ImageView backgroundImage;
    public BackgroundAdapter backgroundAdapter;
    public ArrayList<String> backgroundPaths;
    public LinearLayout backgroundPanel;
    public NAV_HorizontalListView backgroundList;
    public ImageView blurButton;
    public TextView blurLabel;
    public LinearLayout blurPanel;
    public SeekBar blurSeekBar;
    public ImageView brightnessButton;
    public TextView brightnessLabel;
    public LinearLayout brightnessPanel;
    public SeekBar brightnessSeekBar;
    public Activity activity;
    public ImageView effectButton;
    public TextView effectLabel;
    public EffectAdapter effectAdapter;
    public NAV_HorizontalListView effectList;

    public LinearLayout effectPanel;
    public FrameLayout frameMain;
    public ImageView editImage;
    /**
     * Every sticker view added from the sticker or text screens is appended here and never removed
     * in this class.
     */
    public ArrayList<View> stickerViews = new ArrayList<View>();
    public ImageView stickerButton;
    public TextView stickerLabel;
    public ImageView textButton;
    public TextView textLabel;
    public ImageView saveButton;

    /**
     * A 4x5 colour matrix in row-major order, set to identity in the constructor. applyBrightness
     * rewrites only the offset column at indices 4, 9 and 14 and reuses the same array on every
     * call.
     */
    public float[] colorMatrix;
    /**
     * Filled with 18 copies of one drawable id by initEffectList and handed to the effect adapter.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<Integer>();
    /**
     * Holds the gallery image copied in request 5 so the crop screen can read it by path. Its
     * location is chosen in onCreate.
     */
    public File tempPhotoFile;
    public ImageView noneButton;
    public ImageView colorButton;
    public ImageView galleryButton;
    /**
     * Keeps the resource id of the last sticker built in the request 12 loop.
     */
    public int stickerResId;
    public AlertDialog adDialog;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public LinearLayout bannerContainer;



    /**
     * Sets ones at indices 0, 6, 12 and 18 of the 20-float matrix, which leaves every channel
     * unchanged until a brightness offset is written.
     */
    public NAV_ImageEditor_Activity() {
        this.activity = this;
        float[] fArr = new float[20];
        fArr[0] = 1.0f;
        fArr[1] = 0.0f;
        fArr[2] = 0.0f;
        fArr[3] = 0.0f;
        fArr[4] = 0.0f;
        fArr[5] = 0.0f;
        fArr[6] = 1.0f;
        fArr[7] = 0.0f;
        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 0.0f;
        fArr[11] = 0.0f;
        fArr[12] = 1.0f;
        fArr[13] = 0.0f;
        fArr[14] = 0.0f;
        fArr[15] = 0.0f;
        fArr[16] = 0.0f;
        fArr[17] = 0.0f;
        fArr[18] = 1.0f;
        fArr[19] = 0.0f;
        this.colorMatrix = fArr;
    }

    // Static accessors to this activity's state
    public static void updateBrightness(NAV_ImageEditor_Activity activity, ImageView view, int value) {
        activity.applyBrightness(view, value);
    }

    public static InterstitialAd getInterstitialAd(NAV_ImageEditor_Activity activity) {
        return activity.interstitialAd;
    }

    public static ArrayList getStickerViews(NAV_ImageEditor_Activity activity) {
        return activity.stickerViews;
    }

    public static StickerView getActiveSticker(NAV_ImageEditor_Activity activity) {
        return activity.activeSticker;
    }

    public static EffectAdapter getEffectAdapter(NAV_ImageEditor_Activity activity) {
        return activity.effectAdapter;
    }

    public static ArrayList<String> getBackgroundPaths(NAV_ImageEditor_Activity activity) {
        return activity.backgroundPaths;
    }

    public static StickerView assignActiveSticker(NAV_ImageEditor_Activity activity, StickerView stickerView) {
        activity.activeSticker = stickerView;
        return stickerView;
    }

    /**
     * Builds a sticker from NAV_Text_Activity.cachedBitmap after the text screen returns with
     * request 100. It tracks the sticker, adds it to the layer and makes it the only selected
     * sticker.
     */
    public final void addStickerView() {
        StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(NAV_Text_Activity.cachedBitmap);
        stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
        stickerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stickerLayer.addView(stickerView);
        stickerViews.add(stickerView);
        setActiveSticker(stickerView);
        verifyStickerViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored for every request
        // code.
        if (resultCode == RESULT_OK) {
            int i = 0;
            switch (requestCode) {
                case 5:
                    // Copies the picked image into tempPhotoFile, then opens the crop screen with
                    // request 9. If opening or copying throws, including when no Intent data
                    // arrives, the method returns without cropping.
                    try (InputStream inps = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fos = new FileOutputStream(tempPhotoFile)) {
                        copyStream(inps, fos);
                        Intent i2 = new Intent(this, NAV_CropImage_Activity.class);
                        i2.putExtra("image-path", tempPhotoFile.getAbsolutePath());
                        startActivityForResult(i2, 9);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 9:
                    // Reads the bitmap that the crop screen stores in a static field, and uses it
                    // as both the background image and backgroundBitmap.
                    backgroundBitmap = NAV_CropImage_Activity.croppedBitmap;
                    backgroundImage.setImageBitmap(backgroundBitmap);
                    return;
                case 12:
                    // Turns every entry in StickerData.stickers into its own sticker view. Each
                    // new view becomes selected in turn, so only the last one stays selected after
                    // the loop.
                    while (i < StickerData.stickers.size()) {
                        StickerView stickerView = new StickerView(this);
                        stickerResId = StickerData.stickers.get(i).getResId();
                        stickerView.setImageResource(stickerResId);

                        stickerView.setOperationListener(new StickerAddListener(this, stickerView));
                        stickerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                        stickerLayer.addView(stickerView);
                        stickerViews.add(stickerView);
                        setActiveSticker(stickerView);
                        verifyStickerViews();
                        i++;
                    }
                    return;
                case 100:
                    addStickerView();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // The background, blur, brightness, effect, sticker and text tools each clear the toolbar
        // highlight, tint their own icon and label yellow, and hide the panels of the other tools.
        switch (v.getId()) {
            case R.id.backgrounds:
                resetToolbarColors();
                backgroundButton.setColorFilter(getResources().getColor(R.color.yellow));
                backgroundLabel.setTextColor(getResources().getColor(R.color.yellow));
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                // The asset list is reloaded and a new adapter is built on every click, so each
                // visit to the tool shows the current files under NAV_background.
                loadBackgroundList("NAV_background");
                backgroundAdapter = new BackgroundAdapter(backgroundPaths, this);
                backgroundList.setAdapter(backgroundAdapter);
                backgroundList.setVisibility(View.VISIBLE);
                backgroundList.setOnItemClickListener(new ImageAssetClickListener(this));
                backgroundPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.blur:
                resetToolbarColors();
                blurButton.setColorFilter(getResources().getColor(R.color.yellow));
                blurLabel.setTextColor(getResources().getColor(R.color.yellow));
                backgroundPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.brightness:
                resetToolbarColors();
                brightnessButton.setColorFilter(getResources().getColor(R.color.yellow));
                brightnessLabel.setTextColor(getResources().getColor(R.color.yellow));
                backgroundPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.color:
                ColorPicker.show(this, 1);
                return;
            case R.id.effect:
                resetToolbarColors();
                effectButton.setColorFilter(getResources().getColor(R.color.yellow));
                effectLabel.setTextColor(getResources().getColor(R.color.yellow));
                backgroundPanel.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.img_gallary:
                // Records 100 in AppState before starting the gallery pick. The pick itself comes
                // back on request code 5.
                AppState.pendingRequestCode = 100;
                Intent photoIntent = new Intent("android.intent.action.PICK");
                photoIntent.setType("image/*");
                startActivityForResult(photoIntent, 5);
                return;
            case R.id.img_non:
                // Clears the background bitmap. A colour set earlier with setBackgroundColor is
                // left in place.
                backgroundImage.setImageBitmap(null);
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_save:
                // The selection is cleared before the save so that the selected-state look of the
                // active sticker is not in the drawing cache that SaveImageTask captures.
                if (activeSticker != null) {
                    activeSticker.setSelectedState(false);
                }
                verifyStickerViews();
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                new SaveImageTask().execute();
                return;
            case R.id.sticker:
                resetToolbarColors();
                stickerButton.setColorFilter(getResources().getColor(R.color.yellow));
                stickerLabel.setTextColor(getResources().getColor(R.color.yellow));
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, NAV_Sticker_Activity.class), 12);
                return;
            case R.id.text:
                resetToolbarColors();
                textButton.setColorFilter(getResources().getColor(R.color.yellow));
                textLabel.setTextColor(getResources().getColor(R.color.yellow));
                brightnessPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                effectPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                // The text screen opens at once when no interstitial exists, when none has loaded,
                // or when the loaded one is invalidated. Otherwise the ad dialog is shown and
                // ResultActivityLauncher is posted to run 3000 ms later.
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {

                    startActivityForResult(new Intent(this, NAV_Text_Activity.class), 100);

                    return;

                } else {
                    if (interstitialAd.isAdInvalidated()) {

                        startActivityForResult(new Intent(NAV_ImageEditor_Activity.this, NAV_Text_Activity.class), 100);

                    } else {
                        showAdDialog();
                        new Handler().postDelayed(new ResultActivityLauncher(this), 3000);
                    }
                }

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen and no-title are set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nav_activity_editimage);
        // Ad loading starts before any view lookup, and the banner is built only when
        // isNetworkAvailable reports a connection; otherwise its container is hidden.
        loadInterstitialAd();
        bannerContainer = findViewById(R.id.baannnerbottom);
        // Check for internet connection
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            // No internet connection
            bannerContainer.setVisibility(View.GONE);
        }
        // The temp file goes to the external storage root when that storage is mounted, and to the
        // app's private files directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Looks up every view, sets this activity as click listener for the toolbar and the three
     * background buttons, and wires the seek bars and the effect list.
     */
    public final void initViews() {
        frameMain = (FrameLayout) findViewById(R.id.frame_main);
        stickerLayer = (RelativeLayout) findViewById(R.id.stickerlay);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        backgroundLabel = (TextView) findViewById(R.id.tt1);
        blurLabel = (TextView) findViewById(R.id.tt2);
        brightnessLabel = (TextView) findViewById(R.id.tt3);
        effectLabel = (TextView) findViewById(R.id.tt4);
        stickerLabel = (TextView) findViewById(R.id.tt5);
        textLabel = (TextView) findViewById(R.id.tt6);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        backgroundButton = (ImageView) findViewById(R.id.backgrounds);
        backgroundButton.setOnClickListener(this);
        blurButton = (ImageView) findViewById(R.id.blur);
        blurButton.setOnClickListener(this);
        brightnessButton = (ImageView) findViewById(R.id.brightness);
        brightnessButton.setOnClickListener(this);
        effectButton = (ImageView) findViewById(R.id.effect);
        effectButton.setOnClickListener(this);
        stickerButton = (ImageView) findViewById(R.id.sticker);
        stickerButton.setOnClickListener(this);
        textButton = (ImageView) findViewById(R.id.text);
        textButton.setOnClickListener(this);
        noneButton = (ImageView) findViewById(R.id.img_non);
        noneButton.setOnClickListener(this);
        colorButton = (ImageView) findViewById(R.id.color);
        colorButton.setOnClickListener(this);
        galleryButton = (ImageView) findViewById(R.id.img_gallary);
        galleryButton.setOnClickListener(this);
        backgroundImage = (ImageView) findViewById(R.id.imgbg);
        // Shows the first bundled background asset as the default. If the asset fails to open, the
        // method returns here, and editImage, the lists, the panels and the seek bars below are
        // left unassigned.
        try {
            InputStream bg1 = getAssets().open("NAV_background/nav_bg1.png");
            Drawable drawable = Drawable.createFromStream(bg1, null);
            backgroundBitmap = ((BitmapDrawable) drawable).getBitmap();
            backgroundImage.setImageDrawable(drawable);
            bg1.close();
        } catch (IOException e) {
            return;
        }
        editImage = (ImageView) findViewById(R.id.editimage);
        backgroundList = (NAV_HorizontalListView) findViewById(R.id.HLbgs);
        backgroundPanel = (LinearLayout) findViewById(R.id.llbg);
        // The image being edited comes from AppState.defaultBitmap. It gets a touch listener, so
        // the user can move it over the background.
        Bitmap bitmap = AppState.defaultBitmap;
        editImage.setImageBitmap(bitmap);
        ImageTouchListener imageTouchListener = new ImageTouchListener();
        imageTouchListener.setEnabled(true);

        editImage.setOnTouchListener(imageTouchListener);
        blurPanel = (LinearLayout) findViewById(R.id.ll_blurbg);
        blurSeekBar = (SeekBar) findViewById(R.id.seek_blurbg);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
        brightnessPanel = (LinearLayout) findViewById(R.id.ll_brightness);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seek_bright);
        initBrightnessSeekBar();
        effectPanel = (LinearLayout) findViewById(R.id.ll_effect);
        effectList = (NAV_HorizontalListView) findViewById(R.id.hlv_effect);
        initEffectList();
    }

    /**
     * Returns false when there is no active network at all; otherwise it returns whether that
     * network is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        android.net.ConnectivityManager connectivityManager =
                (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    public final void loadBannerAd() {

        // The banner uses the 50 dp height size and the placement id from R.string.banner_fb. It
        // is added to the banner_container layout, and BannerAdListener receives its load
        // callbacks.
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        BannerAdListener bannerAdListener = new BannerAdListener(this);
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build());

        bannerAd.loadAd();

    }
    /**
     * Only the six tool buttons with panels or screens are reset. The colour, gallery and none
     * buttons are never tinted here.
     */
    public final void resetToolbarColors() {
        backgroundButton.setColorFilter(null);
        blurButton.setColorFilter(null);
        brightnessButton.setColorFilter(null);
        effectButton.setColorFilter(null);
        textButton.setColorFilter(null);
        stickerButton.setColorFilter(null);

        backgroundLabel.setTextColor(getResources().getColor(R.color.white));
        blurLabel.setTextColor(getResources().getColor(R.color.white));
        brightnessLabel.setTextColor(getResources().getColor(R.color.white));
        effectLabel.setTextColor(getResources().getColor(R.color.white));
        stickerLabel.setTextColor(getResources().getColor(R.color.white));
        textLabel.setTextColor(getResources().getColor(R.color.white));

    }
    public final void verifyStickerViews() {

        for (int i = 0; i < stickerViews.size(); i++) {
            frameMain.findViewById(stickerViews.get(i).getId());
        }
    }

    public final void initBrightnessSeekBar() {
        brightnessSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this));
    }

    /**
     * Every effect entry shows the same icon. EffectItemClickListener receives clicks on the list.
     */
    public final void initEffectList() {
        for (int i = 0; i < 18; i++) {
            stickerIds.add(R.drawable.nav_icon);
        }
        effectAdapter = new EffectAdapter(this, stickerIds);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new EffectItemClickListener(this));
    }

    /**
     * The dialog cannot be cancelled, by back press or by touch. It is kept in adDialog so that
     * other code can dismiss it later, and its window background is made transparent so only the
     * inflated GIF layout shows.
     */
    public void showAdDialog() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);

        View adLayout = this.getLayoutInflater().inflate(R.layout.nav_dialog_ad, null);

        mBuilder.setView(adLayout);

        mBuilder.setCancelable(false);

        GifView gifView = adLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.nav_ad);
        adDialog = mBuilder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }


    /**
     * Saves the current composition of frameMain. The drawing cache is built on the UI thread in
     * onPreExecute, read in doInBackground, and disabled again in onPostExecute.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;

        public SaveImageTask() {
        }

        public NAV_ImageEditor_Activity getEditor() {
            return NAV_ImageEditor_Activity.this;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            NAV_ImageEditor_Activity.this.frameMain.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... params) {
            Bitmap mainbitmap = NAV_ImageEditor_Activity.this.frameMain.getDrawingCache();
            // The folder is named after the app_name string under the external storage root. mkdir
            // creates only that last folder level.
            String extr = Environment.getExternalStorageDirectory().toString() + File.separator + NAV_ImageEditor_Activity.this.getResources().getString(R.string.app_name) + File.separator;
            File root = new File(extr);
            // The file name is the current local time as four-digit year, two-digit month, day, an
            // underscore, then hours, minutes and seconds, with a .png extension, so two saves in
            // the same second use the same name.
            File myPath = new File(extr, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            if (!root.exists()) {
                root.mkdir();
            }
            // A failed write records no path and hands null to onPostExecute.
            try (FileOutputStream fos = new FileOutputStream(myPath)) {
                // The PNG write returns null when compress reports failure or when any exception
                // occurs, and AppState.savedImagePath is then left unchanged.
                if (!mainbitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return null;
                }
                fos.flush();
            } catch (Exception e) {
                return null;
            }
            AppState.savedImagePath = myPath.getAbsolutePath();
            return myPath;
        }

        @Override
        public void onPostExecute(File result) {

            progressDialog.dismiss();
            NAV_ImageEditor_Activity.this.frameMain.setDrawingCacheEnabled(false);
            if (result == null) {
                Toast.makeText(activity, "Image not saved.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The saved file is passed to the media scanner, with MediaScanListener receiving the
            // result. The save screen then opens after the same interstitial check as the text
            // tool, posting AdDelayRunnable after 3000 ms when an ad is shown.
            MediaScannerConnection.scanFile(NAV_ImageEditor_Activity.this.activity, new String[]{result.toString()}, null, new MediaScanListener(this));
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                if (interstitialAd.isAdInvalidated()) {

                    startActivity(new Intent(activity, NAV_ImageSave_Activity.class));

                } else {
                    showAdDialog();
                    new Handler().postDelayed(new AdDelayRunnable(this), 3000);
                }
            } else {
                startActivity(new Intent(activity, NAV_ImageSave_Activity.class));
            }

        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It does not close either stream; the
     * caller's try-with-resources closes them.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }


    /**
     * EditorInterstitialAdListener receives the load callbacks. interstitialAd is released in onDestroy.
     */
    public final void loadInterstitialAd() {

        // The placement id comes from R.string.interstitial_fb. The loaded state checked by
        // onClick and SaveImageTask comes from this single instance.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        EditorInterstitialAdListener interstitialAdListener = new EditorInterstitialAdListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        interstitialAd.loadAd();

    }
    /**
     * Shifts the seek value down by 255 and writes it as the red, green and blue offsets, then
     * applies the matrix to editImage only. For example, 255 gives offset 0 and an unchanged
     * image, 355 adds 100 to each channel, and 0 subtracts 255, which clamps the colours to black.
     * The alpha row is never changed.
     */
    public final void applyBrightness(ImageView frameLayout, int brightness) {
        brightness = brightness + -255;
        this.colorMatrix[4] = (float) brightness;
        this.colorMatrix[9] = (float) brightness;
        this.colorMatrix[14] = (float) brightness;
        editImage.setColorFilter(new ColorMatrixColorFilter(this.colorMatrix));
    }

    @Override
    public void onColorPicked(ColorPickerView pickerView, int color) {
        // Only picks made in mode 1, the mode the colour button opens, are applied. Any other mode
        // is ignored.
        if (pickerView.getMode() != 1) {
            return;
        }
        // The bitmap is cleared so that the solid colour behind it shows, and the picker is shown
        // again with the chosen colour.
        backgroundImage.setImageBitmap(null);
        backgroundImage.setBackgroundColor(color);
        ColorPicker.show(this, 1, color);
    }

    /**
     * Builds asset-relative paths. For example, the folder NAV_background with the file
     * nav_bg1.png yields "NAV_background/nav_bg1.png". An IOException is printed, and the list is
     * left empty or partly filled.
     */
    public final void loadBackgroundList(String str) {
        this.backgroundPaths = new ArrayList<>();
        this.backgroundPaths.clear();
        try {
            String[] list = getResources().getAssets().list(str);
            if (list != null) {
                for (String str2 : list) {
                    this.backgroundPaths.add(str + "/" + str2);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps at most one sticker selected: the previous one is deselected first. The argument must
     * be non-null, since setSelectedState is called on it.
     */
    public final void setActiveSticker(StickerView stickerView) {
        if (this.activeSticker != null) {
            this.activeSticker.setSelectedState(false);
        }
        this.activeSticker = stickerView;
        this.activeSticker.setSelectedState(true);
    }


}
