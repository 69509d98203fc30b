/*
 * Serves as the home screen, where the start and creation buttons both go through a storage
 * permission check before handleModeSelection acts on selectedMode. In pick mode, a dialog offers
 * camera (request 3) or gallery (request 2). onActivityResult puts the image in the static bitmap
 * and starts the crop screen with request 8. In creation mode, the creation list opens at once
 * unless a loaded, valid interstitial exists; in that case a loading dialog shows and an
 * AdDismissTask is posted for 3000 ms. A native ad loads only when online, an interstitial loads
 * on every create, and both are destroyed in onDestroy.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.io.File;

import lal.adhish.gifprogressbar.GifView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.AdDismissTask;
import unnamed.ImageSourceDialogListener;
import unnamed.MainInterstitialAdListener;
import unnamed.NativeAdLoadListener;

public class NAV_Main_Activity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static, so it outlives this instance. It holds the latest gallery or camera image and is
     * always assigned before openCropper runs.
     */
    public static Bitmap bitmap;

    /**
     * Requested together under code 102. onRequestPermissionsResult reads results by position, so
     * the two storage entries must stay first and second.
     */
    public static String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * This is the only permission checked before asking. Once write access is granted, no request
     * is made, even if camera access is missing.
     */
    public static String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Chosen in onCreate: the external storage root when it is mounted, otherwise the app's
     * internal files directory.
     */
    public File tempPhotoFile;
    /**
     * Built by showAdDialog and not cancelable by the user.
     */
    public AlertDialog adLoadingDialog;
    public InterstitialAd interstitialAd;
    public int selectedMode = 0; // 0 = pick an image, 1 = open the creation list
    public ImageView startButton, creationButton, rateButton;
    public TextView editTxt, creationTxt, txtLike;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdContainer, adLayoutBottom;
    public NativeAd nativeAd;

    /**
     * Runs once storage access is known to be granted, either straight from checkStoragePermission
     * or later from the permission callback.
     */
    public final void applyStorageModeSelection()
    {
        handleModeSelection();

    }

    /**
     * Must run after setContentView, since every view is looked up by id. The same asset font is
     * loaded once per label.
     */
    public final void initViews()
    {
        startButton = (ImageView) findViewById(R.id.start);
        creationButton = (ImageView) findViewById(R.id.mycreation);
        rateButton = (ImageView) findViewById(R.id.rate);

        editTxt = (TextView) findViewById(R.id.edittxt);
        creationTxt = (TextView) findViewById(R.id.creationtxt);
        txtLike = (TextView) findViewById(R.id.liketxt);

        editTxt.setTypeface(Typeface.createFromAsset(getAssets(), "Comfortaa-Bold.ttf"));
        creationTxt.setTypeface(Typeface.createFromAsset(getAssets(), "Comfortaa-Bold.ttf"));
        txtLike.setTypeface(Typeface.createFromAsset(getAssets(), "Comfortaa-Bold.ttf"));

        startButton.setOnClickListener(this);
        creationButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request codes 2 and 3 are handled; the crop result (8) and any other code fall
        // through untouched.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and captures return here, so data is only read
        // after a success.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Gallery pick, started by openGallery.
        if (requestCode == 2) {
            // A failed decode, or running out of memory, ends in the catches below with a message.
            try {
                Uri selectedImage = data.getData();
                try {
                    try {
                        // Decodes the full-resolution image through the content resolver before
                        // any scaling, so large photos can reach the Error catch below.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        Display display = getWindowManager().getDefaultDisplay();
                        int newWidth = display.getWidth();
                        int newHeight = display.getHeight();
                        Log.e("#bitmap", String.valueOf(bitmap));
                        // Scale the picked image to fit the screen, keeping its aspect ratio
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            // Portrait images are scaled to the display height and the others to
                            // the display width. For example, a 3000x4000 image on a 1080x1920
                            // display becomes 3000*1920/4000 = 1440 wide by 1920 high. A 4000x3000
                            // image becomes 1080 wide by 3000*1080/4000 = 810 high. Multiplying
                            // before dividing keeps the integer result from rounding to zero.
                            int newWidth2 = bitmap.getWidth() * newHeight / bitmap.getHeight();
                            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth2, newHeight, false);
                        } else {
                            int newHeight2 = bitmap.getHeight() * newWidth / bitmap.getWidth();
                            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight2, false);
                        }

                        try {
                            if (bitmap != null) {
                                openCropper();
                            } else {
                                Toast.makeText(this, "Please select image properlly...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e3) {
                            Toast.makeText(this, "Please select image properlly...", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Please select image properlly...", Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            } catch (Exception e5) {
            } catch (Error e6) {
                Toast.makeText(this, "Please select image properlly...", Toast.LENGTH_SHORT).show();
            }


        } else if (requestCode == 3) {
            // Camera capture, started by openCamera. With no output URI set, the camera returns a
            // small bitmap in the "data" extra, and it goes to the cropper without the screen
            // scaling used for gallery images.
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            openCropper();
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.start:
                // The mode is stored before the permission check, because handleModeSelection may
                // run later, from the permission callback.
                selectedMode = 0;
                checkStoragePermission();
                return;
            case R.id.mycreation:
                selectedMode = 1;
                checkStoragePermission();
                return;
            case R.id.rate:
                openMarketPage();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nav_activity_main);

        adLayoutBottom = findViewById(R.id.bottom);

        boolean isInternetAvailable = isNetworkAvailable();
        // The native ad is requested only when a network is up; otherwise its bottom area is
        // removed from layout.
        if (isInternetAvailable) {
            loadNativeAd();
            adLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            adLayoutBottom.setVisibility(View.GONE);
        }

        // The interstitial is requested whether or not a network is available.
        loadInterstitialAd();

        String sdcardState = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(sdcardState)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            tempPhotoFile = new File(sdcardDir, "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        initViews();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the ad objects held by the SDK when the screen goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // 102 is the code used by checkStoragePermission; other codes are ignored.
        if (requestCode != 102) {
            return;
        }
        // Only the write and read storage results decide the outcome; the camera result at index 2
        // is not examined.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
            applyStorageModeSelection();
        }
    }

    public final void openCamera()
    {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Request code 3 routes the result to the camera branch of onActivityResult.
        startActivityForResult(cameraIntent, 3);
    }

    public void checkStoragePermission()
    {
        // If write access is missing, the flow pauses here and resumes in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, writePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 102);
        } else {
            applyStorageModeSelection();
        }
    }

    public boolean isNetworkAvailable()
    {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void openMarketPage()
    {
        // Opens the store listing for this app's own package. If no app handles market URIs,
        // startActivity throws, and a toast is shown instead.
        Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app store found.", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadInterstitialAd()
    {
        // The placement id comes from a string resource. The listener gets this activity so it can
        // react to ad events.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new MainInterstitialAdListener(this))
                        .build());
        interstitialAd.loadAd();
    }

    public final void loadNativeAd()
    {
        NativeAdLayout adLayout = findViewById(R.id.native_ad_container);
        // Connectivity is checked again here, separately from the check in onCreate.
        boolean isInternetAvailable = isNetworkAvailable();
        if (isInternetAvailable) {

            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));


            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(new NativeAdLoadListener(this, adLayout)).build());

        } else {
            adLayout.setVisibility(View.GONE);
        }

    }


    public final void openGallery()
    {
        Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        // Request code 2 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(galleryIntent, 2);
    }

    public final void handleModeSelection()
    {
        if (selectedMode == 0) {
            showImageSourceDialog();
        } else if (selectedMode == 1) {
            // With no ad, an ad not yet loaded, or an invalidated ad, the creation list opens
            // right away. Only a loaded, valid ad triggers the dialog and the delayed task.
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                Intent intent = new Intent(NAV_Main_Activity.this, NAV_CreationList_Activity.class);
                startActivity(intent);

            } else if (interstitialAd.isAdInvalidated()) {
                Intent intent = new Intent(NAV_Main_Activity.this, NAV_CreationList_Activity.class);
                startActivity(intent);
            } else {
                showAdDialog();
                new Handler().postDelayed(new AdDismissTask(this), 3000);
            }
        }
    }

    public final void showImageSourceDialog()
    {
        CharSequence[] imageSourceOptions = new CharSequence[]{"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        // The listener gets the same option array the dialog shows, so item positions and labels
        // stay in step.
        builder.setItems(imageSourceOptions, new ImageSourceDialogListener(this, imageSourceOptions));
        builder.show();
    }

    public void showAdDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.nav_dialog_ad, null);

        builder.setView(view);
        builder.setCancelable(false);

        GifView gifView = view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.nav_ad);

        adLoadingDialog = builder.create();

        // A transparent window background leaves only the inflated GIF layout visible.
        adLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adLoadingDialog.setCancelable(false);
        adLoadingDialog.show();
    }

    public final void openCropper()
    {
        // Request code 8 is not matched by either branch in onActivityResult.
        startActivityForResult(new Intent(this, NAV_CropImage_Activity.class), 8);
    }
}
