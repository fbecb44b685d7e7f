/*
 * Maps one license name from JSON and turns it into display data: getLicenseNameStrId and
 * getLicenseFromAssets both resolve name through LicenseType, one to a string resource id and the
 * other to an asset path, which getLicenseTextFromAssets reads and renders as HTML.
 */
package de.melteza.mobilesecurity.information.dependencies.json;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.information.dependencies.LicenseType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class License {

    @Expose
    @SerializedName("license")
    public String name;

    public int getLicenseNameStrId() {
        return LicenseType.getLicenseTypeByIdentifier(name).licenseNameId;
    }

    public Spanned getLicenseTextFromAssets(final Context context) {
        StringBuilder builder = new StringBuilder();
        // The asset is opened inside the resource header, so an IOException from opening or from
        // reading is caught, and the reader is closed either way.
        try (BufferedReader br
                     = new BufferedReader(
                        new InputStreamReader(getLicenseFromAssets(context), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so any layout has to come from the HTML
                // markup in the asset.
                builder.append(line);
            }
        } catch (final IOException e) {
            Log.error(Flow.CORE, License.class, "Could not find name file in assets for name " + name + ".", e);
        }
        // After a failure the text read so far is rendered, which is empty if the asset could not
        // be opened.
        return Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY);
    }

    private InputStream getLicenseFromAssets(final Context context) throws IOException {
        String assetFilePath = LicenseType.getLicenseTypeByIdentifier(name).assetFilePath;
        return context.getAssets().open(assetFilePath);
    }
}
