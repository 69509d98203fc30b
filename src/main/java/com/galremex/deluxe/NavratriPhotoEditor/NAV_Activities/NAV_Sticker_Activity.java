/*
 * Lets the user pick stickers from six categories shown in a grid, with a count of up to 9
 * selected. Selection and category data live in static StickerData state, which onCreate clears so
 * each visit starts from zero. Choosing a category in the navigation drawer switches StickerData's
 * current list and rebuilds the grid adapter over it. Grid taps and the done button are handled by
 * listener classes that receive this activity.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.StickerAdapter;
import unnamed.StickerData;
import unnamed.StickerDoneListener;
import unnamed.StickerItemClickListener;

public class NAV_Sticker_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    public GridView gridView_StickerList;
    public ImageView iv_Done;
    public StickerAdapter stickerAdapter;
    public TextView tv_Stickers;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nav_activity_stickerlayout);
        // Clearing happens before the label is built, so the label always shows "0/9 Stickers
        // Selected" on opening.
        StickerData.selectedStickers.clear();
        this.tv_Stickers = (TextView) findViewById(R.id.tv_Stickers);
        this.tv_Stickers.setText(StickerData.selectedStickers.size() + "/9 Stickers Selected");
        this.iv_Done = (ImageView) findViewById(R.id.iv_Done);
        this.iv_Done.setOnClickListener(new StickerDoneListener(this));
        setupGrid();
        setupNavigation();
    }

    public final void setupNavigation()
    {
        NavigationView nav = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colors.
        nav.setItemIconTintList(null);
        nav.setNavigationItemSelectedListener(this);
    }

    /**
     * Builds a new adapter over StickerData.currentStickers each time, so it must run after
     * selectCategory has switched that list.
     */
    public final void bindStickerAdapter()
    {
        this.stickerAdapter = new StickerAdapter(this, StickerData.currentStickers);
        this.gridView_StickerList.setAdapter(this.stickerAdapter);
    }

    public final void setupGrid()
    {
        // initStickers runs before the first selectCategory. The grid is looked up before
        // bindStickerAdapter, which sets its adapter.
        StickerData.initStickers();
        StickerData.selectCategory(StickerData.categoryOne);
        this.gridView_StickerList = (GridView) findViewById(R.id.gridStickerList);
        bindStickerAdapter();
        this.gridView_StickerList.setOnItemClickListener(new StickerItemClickListener(this));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        // An id outside the six categories leaves the grid as it is. Returning true marks the
        // tapped item as selected in the drawer.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.category1) {
            StickerData.selectCategory(StickerData.categoryOne);
            bindStickerAdapter();
        } else if (itemId == R.id.category2) {
            StickerData.selectCategory(StickerData.categoryTwo);
            bindStickerAdapter();
        } else if (itemId == R.id.category3) {
            StickerData.selectCategory(StickerData.categoryThree);
            bindStickerAdapter();
        } else if (itemId == R.id.category4) {
            StickerData.selectCategory(StickerData.categoryFour);
            bindStickerAdapter();
        } else if (itemId == R.id.category5) {
            StickerData.selectCategory(StickerData.categoryFive);
            bindStickerAdapter();
        } else if (itemId == R.id.category6) {
            StickerData.selectCategory(StickerData.categorySix);
            bindStickerAdapter();
        }
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
