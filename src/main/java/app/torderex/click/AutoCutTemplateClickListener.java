/*
 * Handles a tap on an auto-cut template by handing it to whichever screen owns the adapter. In the
 * auto-cut activity it calls loadItem with the flag false. In PortraitCheck it builds the
 * template's paths itself, then loads an already unzipped folder or downloads the zip.
 */
package app.torderex.click;

import android.content.Context;
import android.view.View;

import com.obrorix.torderex.adapter.AutoCutTemplateAdapterLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.dashboard.PortraitCheck;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;

public class AutoCutTemplateClickListener implements View.OnClickListener {

    public final AutoCutTemplateAdapterLightBlue adapter;
    public final MainScreenSubTemplateBackgroundData data;

    public AutoCutTemplateClickListener(AutoCutTemplateAdapterLightBlue adapter, MainScreenSubTemplateBackgroundData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;

        if (context instanceof ImageAutoCutActivityLightBlue) {
            ImageAutoCutActivityLightBlue activity = (ImageAutoCutActivityLightBlue) adapter.context;
            MainScreenSubTemplateBackgroundData templateBackgroundData = data;
            activity.loadItem(templateBackgroundData.getZip_url(), templateBackgroundData.getId(), false);
        }
        // This is not an else branch, because the two type checks are independent; a context of
        // both types would run both blocks.
        if (adapter.context instanceof PortraitCheck) {
            PortraitCheck activity = (PortraitCheck) adapter.context;
            MainScreenSubTemplateBackgroundData templateBackgroundData = data;
            String url = templateBackgroundData.getZip_url();
            int id = templateBackgroundData.getId();

            activity.singleLayer = false;
            // The id becomes the file and folder name. For id 42 the zip path is the download
            // directory plus "42", and the unzip folder is the unzip directory plus "42" and a
            // separator.
            activity.extraPath = String.valueOf(id);
            String zipFilePath = Utiles.getDownloadDirectoryPath(activity) + activity.extraPath;
            String imageDetailsSavePathString = Utiles.unZipTemplateDataDirectoryPath(activity) + activity.extraPath + File.separator;
            // An existing unzip folder counts as a cached template, so no download starts.
            // downloadTemplateZip receives both the zip path and the unzip folder.
            if (new File(imageDetailsSavePathString).exists()) {
                activity.loadTemplateFolder(imageDetailsSavePathString);
            } else {
                activity.downloadTemplateZip(url, zipFilePath, imageDetailsSavePathString);
            }
        }
    }
}
