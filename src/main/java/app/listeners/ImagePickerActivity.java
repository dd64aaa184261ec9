/*
 * Base screen that sends the user from a home action to an editor, showing an interstitial ad on
 * the way when one is ready. A caller sets pendingAction, and pendingImagePath for the save
 * screen, then calls showAdOrNavigate: with an ad loaded it is shown and navigateByAction runs
 * when the ad closes, otherwise navigateByAction runs at once. Most actions open the system image
 * picker with a per-action request code, and onActivityResult turns the picked URI into a file
 * path and starts the matching editor. The class also offers a storage permission check, banner
 * loading, a click debounce and a media scan.
 */
package app.listeners;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.FilterActivityLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.PortraitCheck;
import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.utils.StringUtils;

import java.io.File;

public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Every value but NONE has a case in navigateByAction; NONE matches none, so navigating with
     * it does nothing.
     */
    public enum NavigationAction {
        NONE,
        IMAGE_AUTO_CUT,
        OPEN_DRIP_SCREEN,
        OPEN_NEON_SCREEN,
        OPEN_TEXT,
        OPEN_STICKER,
        OPEN_QUOTES,
        OPEN_FILTER,
        OPEN_PORTRAIT,
        OPEN_FILTER_SCREEN,
        OPEN_SAVE_SCREEN,
        OPEN_APP
    }

    /**
     * Read only when navigation actually happens, which may be after the ad closes, so a change
     * made while the ad is on screen changes where the user goes.
     */
    public NavigationAction pendingAction = NavigationAction.NONE;

    public InterstitialAd interstitialAd;
    public String pendingImagePath;
    /**
     * True from onAdLoaded until onAdClosed; showAdOrNavigate shows the ad only while it is true.
     */
    public boolean adLoaded = false;

    public boolean clickLocked = false;

    // Returns false while a click within the last 1.5 seconds is still being handled
    public boolean tryAcquireClick() {
        if (clickLocked)
            return false;
        clickLocked = true;
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread, where the unlock also runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLocked = false;
            }
        }, 1500);
        return true;
    }

    /**
     * The path is kept until navigation and reaches the save screen under the WITHOUT_WATER_MARK
     * extra.
     */
    public void openSaveScreen(String imagePath) {
        pendingImagePath = imagePath;
        pendingAction = NavigationAction.OPEN_SAVE_SCREEN;
        showAdOrNavigate();
    }

    /**
     * Returns true only when both read and write are granted; otherwise it asks for both under
     * request code 200 and returns false, so the caller has to wait for the permission result
     * callback instead of going on.
     */
    public boolean checkOrRequestStoragePermission() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 200);
            return false;
        }
    }

    /**
     * The listed devices get test ads. The view stays hidden until an ad loads, and every failure
     * hides it and calls this method again with the same view, so a new request follows each
     * failure for as long as loading fails.
     */
    public void loadBannerAd(AdView adView) {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(StringUtils.TEST_DEVICE);
        builder.addTestDevice(StringUtils.HIREN_DEVICE);
        builder.addTestDevice(StringUtils.Bk_DEVICE);
        builder.addTestDevice(StringUtils.REAL_ME_DEVICE);
        builder.addTestDevice(StringUtils.BUNTY_DEVICE);
        builder.addTestDevice(StringUtils.BHUMI_DEVICE);
        AdRequest request = builder.build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("TAG", "Banner Ad Failed - " + errorCode);
                adView.setVisibility(View.GONE);
                loadBannerAd(adView);
            }
        });
        adView.loadAd(request);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts at creation so an ad may be ready by the first navigation.
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        // A new ad object replaces the field on every call, because the listener below calls this
        // method again after each close and each failure.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.INTERSTITIAL_AD_ID));

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adLoaded = true;

            }

            @Override
            public void onAdClosed() {
                // Navigation waits for the ad to close, so the pending action runs only after the
                // user dismisses it.
                navigateByAction();
                // A closed interstitial can't be shown again, so the flag is cleared and a fresh
                // one is requested.
                adLoaded = false;
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadInterstitialAd();
            }
        });
    }


    public void pickImage(int request) {
        // The picker returns a content URI in the result intent's data, which onActivityResult
        // resolves to a path under the same request code.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, request);
    }

    public void showAdOrNavigate() {

        if (interstitialAd != null && adLoaded) {
            interstitialAd.show();
        } else {
            navigateByAction();
        }
    }

    public void navigateByAction() {
        // Actions map to picker request codes, which onActivityResult maps back to screens: for
        // example OPEN_STICKER picks with 4000 and then opens the sticker editor, while OPEN_TEXT
        // uses 5000.
        switch (pendingAction) {

            case IMAGE_AUTO_CUT:
                pickImage(1000);
                break;

            case OPEN_DRIP_SCREEN:
                pickImage(2000);
                break;

            case OPEN_NEON_SCREEN:
                pickImage(3000);
                break;

            case OPEN_TEXT:
                pickImage(5000);
                break;

            case OPEN_STICKER:
                pickImage(4000);
                break;

            case OPEN_QUOTES:
                pickImage(6000);
                break;

            case OPEN_FILTER:
                // Unlike OPEN_FILTER_SCREEN, this opens the filter screen straight away with a
                // null image path and request code 300, without the picker.
                Intent intent = new Intent(ImagePickerActivity.this, FilterActivityLightBlue.class);
                intent.putExtra(StringUtils.IMAGE_PATH, (String) null);
                startActivityForResult(intent, 300);
                break;

            case OPEN_PORTRAIT:
                pickImage(8000);
                break;

            case OPEN_FILTER_SCREEN:
                pickImage(7000);
                break;

            case OPEN_SAVE_SCREEN:
                Intent saveIntent = new Intent(ImagePickerActivity.this, SaveScreenLightBlue.class);
                saveIntent.putExtra(StringUtils.WITHOUT_WATER_MARK, pendingImagePath);
                startActivity(saveIntent);
                break;

            // Opens StringUtils.APP_LINK with a view intent, leaving the choice of handler to the
            // system.
            case OPEN_APP:
                Intent appLinkIntent = new Intent(Intent.ACTION_VIEW);
                appLinkIntent.setData(Uri.parse(StringUtils.APP_LINK));
                startActivity(appLinkIntent);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch runs only when data is non-null, whatever resultCode is; the path can be
        // null when the picked URI has no DATA column, and it is passed on unchanged.
        if (requestCode == 1000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, ImageAutoCutActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 2000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, DripEffectActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 3000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, NeonEffectActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 4000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, StickersMainActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 5000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, TextMainActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 6000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, QuotesMainActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 7000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, FilterActivityLightBlue.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }

        if (requestCode == 8000 && null != data) {
            String path = getRealPathFromUri(ImagePickerActivity.this, data.getData());
            Intent intent = new Intent(ImagePickerActivity.this, PortraitCheck.class);
            intent.putExtra(StringUtils.IMAGE_PATH, path);
            startActivity(intent);
        }
    }

    /**
     * Reads the DATA column of the first row; a null cursor, an empty result or a provider without
     * that column gives null, and the cursor is closed on every path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index < 0 ? null : cursor.getString(column_index);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Sends a media scanner broadcast for the file's URI so that the file is indexed and can be
     * found by media queries such as the picker's.
     */
    public void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }


}
