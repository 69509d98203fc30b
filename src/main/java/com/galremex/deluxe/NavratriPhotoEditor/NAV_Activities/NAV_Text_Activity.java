/*
 * Runs a text editor whose whole interface is a full-screen Dialog; onCreate only calls initDialog
 * and never sets a content view. The dialog holds the edit field, a horizontal color list, a
 * horizontal font list, a hidden font grid and tool buttons, each wired to a listener class that
 * receives this activity. Those listeners can use the static accessors to read and change gravity,
 * typeface, color and dialog. Static helpers build the color palette and render a view into
 * textBitmap, and cropToContent trims transparent margins from a bitmap. An interstitial ad loads
 * when the dialog opens and is destroyed with the activity.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Views.NAV_HorizontalListView;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.util.ArrayList;

import lal.adhish.gifprogressbar.GifView;

import androidx.appcompat.app.AlertDialog;
import unnamed.AlignToggleListener;
import unnamed.BackKeyListener;
import unnamed.ColorAdapter;
import unnamed.ColorClickListener;
import unnamed.ColorListItemClickListener;
import unnamed.FontAdapter;
import unnamed.FontGridItemClickListener;
import unnamed.FontListItemClickListener;
import unnamed.FontStyleClickListener;
import unnamed.KeyboardToggleListener;
import unnamed.TextEditorClickListener;
import unnamed.TextInterstitialAdListener;

public class NAV_Text_Activity extends Activity {
    /**
     * Starts null, meaning no font has been chosen in this file.
     */
    public Typeface selectedTypeface;
    public EditText editText;
    public LinearLayout fontListLayout;
    /**
     * Alignment state, starting at 0, read and written through getGravity and setGravity.
     */
    public int gravity = 0;
    public ImageView gravityButton;
    public InterstitialAd interstitialAd;
    public int selectedColor = Color.WHITE;
    public Dialog dialog;
    /**
     * textBitmap and textCanvas are replaced on every captureViewBitmap call, so each call drops
     * the previous capture.
     */
    public static Bitmap textBitmap;
    public static Canvas textCanvas;
    public static Bitmap cachedBitmap;
    public AlertDialog adLoadingDialog;
    public InputMethodManager imm;
    public LinearLayout colorContainer, fontContainer;
    public NAV_HorizontalListView colorListView, fontListView;
    public TextView previewView;
    public GridView gridView;
    public ImageView keyboardButton, fontStyleButton, colorButton, doneButton;
    /**
     * Seventeen asset font names, mixing .ttf and .otf. The same array backs both the font list
     * and the font grid, so a position means the same font in both.
     */
    public String[] fontFiles = {
            "ffont1.ttf", "ffont2.ttf", "ffont3.ttf", "ffont4.ttf",
            "ffont5.ttf", "ffont6.ttf", "ffont7.otf", "ffont8.otf",
            "ffont9.ttf", "ffont10.ttf", "ffont11.ttf", "ffont12.ttf",
            "ffont13.ttf", "ffont14.ttf", "ffont15.ttf", "ffont16.ttf",
            "ffont17.ttf"
    };

    // Static accessors to this activity's state
    public static int getGravity(NAV_Text_Activity activity) {
        return activity.gravity;
    }

    public static void setGravity(NAV_Text_Activity activity, int gravity) {
        activity.gravity = gravity;
    }

    public static ImageView getGravityButton(NAV_Text_Activity activity) {
        return activity.gravityButton;
    }

    public static EditText getEditText(NAV_Text_Activity activity) {
        return activity.editText;
    }

    public static Typeface getSelectedTypeface(NAV_Text_Activity activity) {
        return activity.selectedTypeface;
    }

    public static int getSelectedColor(NAV_Text_Activity activity) {
        return activity.selectedColor;
    }

    public static Dialog getDialog(NAV_Text_Activity activity) {
        return activity.dialog;
    }

    public static InterstitialAd getInterstitialAd(NAV_Text_Activity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setContentView is called; the dialog built here is the visible interface.
        initDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public final void setupFontList() {
        FontAdapter fontAdapter = new FontAdapter(this, fontFiles);
        fontListView.setAdapter(fontAdapter);
        fontListView.setOnItemClickListener(new FontListItemClickListener(this));
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new TextInterstitialAdListener(this))
                        .build());
        interstitialAd.loadAd();
    }

    @SuppressLint("WrongConstant")
    public void initDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nav_activity_textlayout);

        loadInterstitialAd();

        // A color of 0 is fully transparent, so the dialog window draws no background of its own.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as soon as the editor appears.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        colorContainer = (LinearLayout) dialog.findViewById(R.id.lltemplete);
        fontContainer = (LinearLayout) dialog.findViewById(R.id.lltemplete1);
        colorListView = (NAV_HorizontalListView) dialog.findViewById(R.id.templetelist);
        fontListView = (NAV_HorizontalListView) dialog.findViewById(R.id.templetelist1);
        // Both setup calls need colorListView and fontListView to be assigned on the lines above.
        setupColorList();
        setupFontList();
        previewView = new TextView(this);
        editText = (EditText) dialog.findViewById(R.id.edittext);
        editText.requestFocus();
        fontListLayout = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
        // The font grid starts hidden.
        fontListLayout.setVisibility(View.GONE);
        gridView = (GridView) dialog.findViewById(R.id.gvfontlist);
        gridView.setAdapter(new FontAdapter(this, fontFiles));
        gridView.setOnItemClickListener(new FontGridItemClickListener(this));

        keyboardButton = (ImageView) dialog.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new KeyboardToggleListener(this));
        fontStyleButton = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
        fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
        colorButton = (ImageView) dialog.findViewById(R.id.iv_color);
        colorButton.setOnClickListener(new ColorClickListener(this));
        gravityButton = (ImageView) dialog.findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener(new AlignToggleListener(this));
        doneButton = (ImageView) dialog.findViewById(R.id.iv_done);
        TextView displayText = (TextView) dialog.findViewById(R.id.txtEnteredText);
        // The drawing cache is turned on for the entered-text view before it goes to the done
        // listener.
        displayText.setDrawingCacheEnabled(true);
        doneButton.setOnClickListener(new TextEditorClickListener(this, displayText));

        // While the dialog is showing it receives key events, so back-key handling is attached to
        // the dialog rather than to the activity.
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        // -1 is MATCH_PARENT. These attributes are applied after show so the dialog window fills
        // the screen.
        layoutParams.width = -1;
        layoutParams.height = -1;
        window.setAttributes(layoutParams);
    }

    public void showAdDialog() {
        AlertDialog.Builder gifDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.nav_dialog_ad, null);
        gifDialogBuilder.setView(dialogView);
        gifDialogBuilder.setCancelable(false);

        GifView gifView = dialogView.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.nav_ad);

        adLoadingDialog = gifDialogBuilder.create();
        adLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adLoadingDialog.show();
    }

    public void setupColorList() {
        ArrayList<Integer> colorList = buildColorPalette();
        ColorAdapter colorAdapter = new ColorAdapter(this, colorList);
        colorListView.setAdapter(colorAdapter);
        colorListView.setOnItemClickListener(new ColorListItemClickListener(this));
    }

    // Full hues, pastel tints, darker shades, then a grey ramp
    public static ArrayList<Integer> buildColorPalette() {
        ArrayList<Integer> colorPalette = new ArrayList<>();


        for (int hue = 0; hue <= 360; hue += 20) {
            int fullColor = hsvToColor(hue, 1.0f, 1.0f);
            colorPalette.add(fullColor);
        }


        for (int hue = 0; hue <= 360; hue += 20) {

            colorPalette.add(hsvToColor(hue, 0.25f, 1.0f));

            colorPalette.add(hsvToColor(hue, 0.5f, 1.0f));

            colorPalette.add(hsvToColor(hue, 0.75f, 1.0f));
        }


        for (int hue = 0; hue <= 360; hue += 20) {

            colorPalette.add(hsvToColor(hue, 1.0f, 0.5f));

            colorPalette.add(hsvToColor(hue, 1.0f, 0.75f));
        }


        for (int gray = 0; gray <= 10; gray++) {
            // With saturation 0, the value alone sets the grey, stepping from 0.0 (black) to 1.0
            // (white) in tenths.
            colorPalette.add(hsvToColor(0, 0, gray / 10f));
        }

        return colorPalette;
    }

    public static int hsvToColor(float hue, float sat, float val) {
        float[] hsv = new float[]{hue, sat, val};
        // Alpha 255 makes every palette entry fully opaque.
        return Color.HSVToColor(255, hsv);
    }

    public static Bitmap captureViewBitmap(View view) {
        // A view with no measured height is measured first, then laid out at 0,0 with its measured
        // size so it can draw.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            textBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            textCanvas = new Canvas(textBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(textCanvas);
            return textBitmap;
        }
        // An already measured view is drawn at its current width and height, after a layout call
        // at its current position.
        textBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        textCanvas = new Canvas(textBitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(textCanvas);
        return textBitmap;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none
    public Bitmap cropToContent(Bitmap inputBitmap) {
        // Minimums start at the full size and maximums at -1, so the first opaque pixel sets all
        // four bounds. If there are none, maxX stays below minX and null is returned. For example,
        // opaque pixels only at (2,3) and (5,7) give a 4x5 crop starting at (2,3).
        int minX = inputBitmap.getWidth();
        int maxX = -1;
        int minY = inputBitmap.getHeight();
        int maxY = -1;

        for (int y = 0; y < inputBitmap.getHeight(); y++) {
            for (int x = 0; x < inputBitmap.getWidth(); x++) {
                // The alpha is the top byte of the ARGB int, so even the faintest non-transparent
                // pixel widens the bounds.
                if (((inputBitmap.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }

        if (maxX < minX || maxY < minY) {
            return null;
        }

        return Bitmap.createBitmap(inputBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }
}
