/*
 * Shows the keyboard skins in a grid and decodes the skin images on background tasks. Each image
 * view holds an AsyncDrawable that points to its BitmapLoadTask. Before a view starts a new load,
 * cancelPotentialWork cancels any running task for another position, so a recycled view does not
 * get a stale image. A placeholder bitmap and a picked-marker bitmap are decoded once at screen
 * width. onDestroy recycles them, along with every loaded bitmap still reachable through a weak
 * reference. The current skin index is the ordinal of the theme manager's current theme.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SkinPickerActivity extends AppCompatActivity
{
    private Context context;
    private GridView gridView;
    int screenWidth;
    Bitmap pickedBitmap;
    Bitmap emptyBitmap;
    int currentSkinIndex;
    KeyboardComponents skinManager;
    int imageSize;
    ArrayList loadedBitmaps;
    SkinAdapter adapter;
    LayoutInflater inflater;

    /**
     * Returns a power of two, at least 2, doubling while both halved dimensions divided by it
     * still exceed the request. Example: 4000x4000 requested at 500x500 has halves of 2000;
     * 2000/2=1000 is above 500, so the size becomes 4, and 2000/4=500 is not above 500, so the
     * result is 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int height = options.outHeight;
        int width = options.outWidth;
        // Images are always scaled down at least by half
        int inSampleSize = 2;
        if (height > reqHeight || width > reqWidth)
        {
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first reads only the image bounds into options, which
     * calculateInSampleSize needs, and the second decodes the pixels at the reduced size; turning
     * the bounds-only flag off is what lets the second call return a bitmap.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns the task attached to the view's current drawable, or null when the view is null or
     * its drawable is not an AsyncDrawable.
     */
    static BitmapLoadTask getBitmapTask(ImageView imageView)
    {
        BitmapLoadTask bitmapTask = null;
        if (imageView != null)
        {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable)
            {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                bitmapTask = asyncDrawable.getTask();
            }
        }
        return bitmapTask;
    }

    /**
     * Returns true when a new load should start: either no task is attached, or the attached task
     * was cancelled because its index differs from pos or is 0. Returns false, keeping the task,
     * when that same nonzero position is already loading.
     */
    public static boolean cancelPotentialWork(int pos, ImageView imageView)
    {
        boolean isValid = true;
        BitmapLoadTask bitmapTask = getBitmapTask(imageView);
        if (bitmapTask != null)
        {
            int resId = bitmapTask.index;
            if (resId == 0 || resId != pos)
            {
                bitmapTask.cancel(true);
            }
            else
            {
                isValid = false;
            }
        }
        return isValid;
    }

    public void loadBitmap(int pos, ImageView imageView)
    {
        if (cancelPotentialWork(pos, imageView))
        {
            BitmapLoadTask task = new BitmapLoadTask(this, imageView);
            // The placeholder drawable is set before execute, so getBitmapTask can find this task
            // through the view right away and a later call for the same view can cancel it.
            imageView.setImageDrawable(new AsyncDrawable(getResources(), this.emptyBitmap, task));
            task.execute(pos);
        }
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skin_grid);
        this.context = this;
        Toolbar mToolbar = (Toolbar)findViewById(R.id.skin_picker_toolbar);
        setSupportActionBar(mToolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        this.inflater = getLayoutInflater();
        this.skinManager = KeyboardFactory.getOrCreate(getApplicationContext());
        this.currentSkinIndex = this.skinManager.getThemeManager().getCurrentTheme().ordinal();
        this.gridView = ((GridView)findViewById(R.id.gv_image));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.screenWidth = size.x;
        // Images are requested as squares whose sides equal the screen width.
        this.imageSize = this.screenWidth;
        this.emptyBitmap = decodeSampledBitmap(getResources(), R.drawable.empty_photo, screenWidth, imageSize);
        this.pickedBitmap = decodeSampledBitmap(getResources(), R.drawable.theme_picked, screenWidth, imageSize);
        // onDestroy casts every entry to WeakReference and reads a Bitmap from it, so only weak
        // references to bitmaps may be added.
        this.loadedBitmaps = new ArrayList();
        adapter = new SkinAdapter(this);
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(new SkinItemClickListener(this));
    }

    @Override
    protected void onDestroy()
    {
        // Clears the view references and recycles the two decoded bitmaps and every loaded bitmap
        // still reachable; none of these bitmaps may be drawn after this.
        super.onDestroy();
        this.gridView = null;
        this.context = null;
        this.adapter = null;
        this.inflater = null;
        this.emptyBitmap.recycle();
        this.pickedBitmap.recycle();
        for (Object o : this.loadedBitmaps)
        {
            WeakReference ref = (WeakReference) o;
            Bitmap bitmap = (Bitmap)ref.get();
            if (bitmap != null)
            {
                bitmap.recycle();
            }
        }
        this.loadedBitmaps = null;
        System.gc();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
