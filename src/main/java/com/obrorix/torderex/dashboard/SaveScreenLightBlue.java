/*
 * Shows the saved image from the path passed in the WITHOUT_WATER_MARK extra and shares that file
 * with one chosen app. shareToApp first checks through PackageManager that the package is
 * installed. If it is, the file is wrapped in a FileProvider content URI and sent through a send
 * intent limited to that package. Otherwise a toast reports that the app is not installed.
 */
package com.obrorix.torderex.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.utils.StringUtils;

import app.listeners.ImagePickerActivity;

import java.io.File;

public class SaveScreenLightBlue extends ImagePickerActivity {
    @SuppressLint({"NonConstantResourceId"})
    @BindView(R.id.av_banner)
    public AdView bannerAdView;
    /**
     * Path used both to display the image and as the file shared by shareToApp; a null path makes
     * new File throw NullPointerException once sharing starts.
     */
    public String imagePath;
    @BindView(R.id.iv_image)
    public RoundedImageView userImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save_screen_light_blue);
        ButterKnife.bind(this);
        loadBannerAd(this.bannerAdView);
        this.imagePath = getIntent().getStringExtra(StringUtils.WITHOUT_WATER_MARK);
        Glide.with(this).load(this.imagePath).into(this.userImage);
    }

    @SuppressLint({"LongLogTag"})
    public void shareToApp(String packageName) {
        String path = this.imagePath;
        PackageManager packageManager = getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // installed false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (installed) {
            File file = new File(path);
            // The authority, this app's package name plus ".provider", must match a FileProvider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri uriForFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            // An installed package without a launcher activity gets neither a share nor a toast.
            if (getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setPackage(packageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.putExtra("android.intent.extra.TEXT", StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
                    intent.setType("image/*");
                    // Failures while starting the chooser are only logged.
                    startActivity(Intent.createChooser(intent, "Share File Using!"));
                } catch (Exception e) {
                    Log.e("Exception +++++++++++++++++++++++", "" + e);
                }
            }
        } else if (packageName.equals("com.instagram.android")) {
            Toast.makeText(this, "Instagram is not installed.", Toast.LENGTH_LONG).show();
        } else if (packageName.equals("com.whatsapp")) {
            Toast.makeText(this, "Whatsapp is not installed.", Toast.LENGTH_LONG).show();
        } else if (packageName.equals("com.facebook.orca")) {
            Toast.makeText(this, "Messenger is not installed.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Facebook is not installed.", Toast.LENGTH_LONG).show();
        }
    }
}
