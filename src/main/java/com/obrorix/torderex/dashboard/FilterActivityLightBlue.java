/*
 * Loads the image whose path arrives in the launching intent, without Glide's disk or memory
 * cache, and sets up the filter screen, its back-confirmation dialog and a banner ad. onCreate
 * binds the annotated views, sizes the content from the screen metrics and shows a blocking
 * progress dialog. It then starts the load, handing this activity to the request listener and
 * bitmap target. setupFilterList attaches a horizontal adapter and runs FilterSetupTask on its own
 * thread with the activity and bitmap. scaleBitmapToLayout fits a bitmap to a target box and
 * resizes mainLayout to the same size, so the container matches the scaled image.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.FilterAdapterLightBlue;
import com.obrorix.torderex.utils.BitmapUtils;
import com.obrorix.torderex.utils.StringUtils;
import com.zomato.photofilters.utils.ThumbnailItem;

import app.listeners.FilterBannerAdListener;
import app.listeners.FilterBitmapTarget;
import app.listeners.FilterCloseClickListener;
import app.listeners.FilterDismissClickListener;
import app.listeners.FilterRequestListener;
import app.listeners.FilterSetupTask;
import app.listeners.ImagePickerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class FilterActivityLightBlue extends ImagePickerActivity {

    @BindView(R.id.rv_filter)
    public RecyclerView filterRecyclerView;
    public FilterAdapterLightBlue filterAdapter;
    public Dialog backDialog;
    public AdView adView;

    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;

    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;

    public List<ThumbnailItem> filterItems;

    /**
     * Holds a bitmap for the screen; none of the code here assigns it.
     */
    public Bitmap bitmap;
    public int contentHeight;
    public int contentImageHeight;
    public int imageHeight;
    public int imageWidth;
    public ProgressDialog progressDialog;
    public String imagePath;
    public String savedPath;
    /**
     * Selection flags for the screen, one Boolean per entry; the code here only creates the empty
     * list.
     */
    public ArrayList<Boolean> selections = new ArrayList<>();

    // Fits the bitmap into the target size keeping its aspect ratio and resizes the container to match.
    public static Bitmap scaleBitmapToLayout(FilterActivityLightBlue filterActivity, Bitmap bitmap, int targetWidth, int targetHeight) {
        // The target arguments are overwritten locally: the bound side keeps its target and the
        // other side shrinks proportionally.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The side that reaches the target first binds.
        if (width * targetHeight > height * targetWidth) {
            targetHeight = (int) (((float) height) / (((float) width) / ((float) targetWidth)));
        } else if (height * targetWidth > width * targetHeight) {
            targetWidth = (int) (((float) width) / (((float) height) / ((float) targetHeight)));
        }
        // The cast needs mainLayout's parent to give it margin-type layout params; setting them
        // back makes the container request the new 1000x562-style size.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) filterActivity.mainLayout.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        filterActivity.mainLayout.setLayoutParams(params);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        return createScaledBitmap;
    }

    public void setupFilterList(Bitmap originalBitmap) {
        filterItems = new ArrayList<>();
        // The adapter receives the list while it is still empty.
        filterAdapter = new FilterAdapterLightBlue(this, (ArrayList) filterItems);
        // Filters scroll sideways in one row, in their list order.
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        filterRecyclerView.setAdapter(filterAdapter);
        // The setup task runs off the UI thread with the activity and the unfiltered bitmap.
        Thread setupFilterListThread = new Thread(new FilterSetupTask(this, originalBitmap));
        setupFilterListThread.start();
    }

    public void showExitDialog() {
        // A second back press while the confirmation is already visible closes the screen
        // directly.
        if (backDialog != null && backDialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back always goes through showExitDialog.
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter2_light_blue);
        // The @BindView fields are null until this call, so everything that touches them must come
        // after it.
        ButterKnife.bind(this);
        imagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;
        // The margins are given in dp and converted to pixels, so they keep the same physical size
        // on every screen density.
        int availableWidth = screenWidth - BitmapUtils.dpToPx(this, 32.0f);
        int availableHeight = screenHeight - BitmapUtils.dpToPx(this, 300.0f);
        imageWidth = availableWidth;
        // Multiplying before dividing keeps integer precision for a 16:9 box: an available width
        // of 1000 gives 9000/16 = 562.
        imageHeight = (availableWidth * 9) / 16;

        contentImageHeight = (availableHeight * 9) / 16;
        contentHeight = availableHeight;

        // The spinner cannot be cancelled by the user, so it stays until code dismisses it.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(getApplicationContext()).asBitmap();
        // Sets the load model directly on the request
        bitmapRequest.load(imagePath);
        // Disabling both caches makes every load decode the file at imagePath again instead of
        // reusing an earlier bitmap.
        RequestBuilder<Bitmap> skipCache = bitmapRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        RequestBuilder<Bitmap> sourceRequest = skipCache.skipMemoryCache(true);
        // Listener and target are attached before the request is started by into().
        sourceRequest.listener(new FilterRequestListener(this));
        sourceRequest.into(new FilterBitmapTarget(this));

        // The dialog is built once here and reused on each back press.
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);
        TextView tvNo = (TextView) backDialog.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) backDialog.findViewById(R.id.tv_yes);
        adView = (AdView) backDialog.findViewById(R.id.av_banner);
        // "No" and "Yes" get separate listeners that both receive this activity.
        tvNo.setOnClickListener(new FilterDismissClickListener(this));
        tvYes.setOnClickListener(new FilterCloseClickListener(this));
        AdRequest.Builder builder = new AdRequest.Builder();
        // Both constants are registered as test devices for the banner request.
        builder.addTestDevice(StringUtils.TEST_DEVICE);
        builder.addTestDevice(StringUtils.REAL_ME_DEVICE);
        AdRequest bannerRequest = builder.build();
        adView.setAdListener(new FilterBannerAdListener(this, adView));
        adView.loadAd(bannerRequest);
    }
}
