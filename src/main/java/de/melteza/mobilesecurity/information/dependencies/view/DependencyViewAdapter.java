package de.melteza.mobilesecurity.information.dependencies.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.melteza.mobilesecurity.information.dependencies.json.Dependency;
import de.melteza.mobilesecurity.information.dependencies.json.License;
import de.melteza.mobilesecurity.util.MethodReferenceUtil;
import de.melteza.mobilesecuritybusiness.R;

import java.util.List;

/**
 * Adapter class for third party dependencies.
 */
public class DependencyViewAdapter extends RecyclerView.Adapter<DependencyViewHolder> {

    private final List<Dependency> mValues;

    DependencyViewAdapter(List<Dependency> licenseViewInfo) {
        this.mValues = licenseViewInfo;
    }

    @NonNull
    @Override
    public DependencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_dependency, parent, false);
        return new DependencyViewHolder(view, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final DependencyViewHolder holder, int position) {
        // This must come first, because each setter below reads the holder's dependency.
        holder.dependency = mValues.get(position);

        setProject(holder);
        setVersion(holder);
        setCopyright(holder);
        setLicense(holder);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private void setLicense(DependencyViewHolder holder) {
        // Holders are reused across positions, so license sub-rows from an earlier binding are
        // removed before new ones are added; without this they would pile up.
        if (holder.license.getChildCount() > 0) {
            holder.license.removeAllViews();
        }
        List<License> licenses = holder.dependency.licenses;
        // A dependency with null or no licenses leaves the container empty.
        if (licenses == null || licenses.isEmpty()) {
            return;
        }

        Context context = holder.rootView.getContext();

        for (License license : licenses) {
            holder.license.addView(buildLicenseView(context, license, holder));
        }
    }

    private View buildLicenseView(Context context, License license, DependencyViewHolder holder) {
        // The RecyclerView is passed as parent only to get layout params; false keeps the view
        // unattached until addView in setLicense.
        View licenseView = LayoutInflater.from(context).inflate(R.layout.view_dependency_license,
                holder.container, false);

        TextView introLabel = licenseView.findViewById(R.id.dependency_license_intro);
        String licenseName = context.getString(license.getLicenseNameStrId());
        // The same resolved name fills both the intro sentence and the link text.
        introLabel.setText(context.getString(R.string.dependency_license_intro, licenseName));

        TextView linkTextView = licenseView.findViewById(R.id.dependency_license_license_link);
        SpannableString linkName = new SpannableString(licenseName);
        // The lambda captures this license, so each sub-row opens its own dialog.
        setUpLicenseLinkView(linkTextView, linkName, () -> showLicenseDialog(context, license));

        return licenseView;
    }

    private void setUpLicenseLinkView(TextView linkTextView, SpannableString linkName, MethodReferenceUtil.Method onClick) {
        linkName.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.perform();
            }
        }, 0, linkName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        linkTextView.setText(linkName);
        // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpan.
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setCopyright(DependencyViewHolder holder) {
        // Only the first developer is shown; a null list, an empty list or a null first entry all
        // give an empty name.
        String developer = "";
        List<String> developers = holder.dependency.developers;
        if (developers != null && !developers.isEmpty() && developers.get(0) != null) {
            developer = developers.get(0);
        }

        String year = holder.dependency.year;
        if (year == null) {
            year = "";
        }

        // The text is cleared only when both parts are empty; otherwise the format string is used
        // even if one part is empty, e.g. year "2019" with no developers passes "2019" and "".
        if (developer.length() <= 0 && year.length() <= 0) {
            holder.copyright.setText("");
        } else {
            Context context = holder.rootView.getContext();
            holder.copyright.setText(context.getString(R.string.dependency_license_copyright, year, developer));
        }
    }

    private void setVersion(DependencyViewHolder holder) {
        holder.version.setText(holder.dependency.dependencyName);
    }

    private void setProject(DependencyViewHolder holder) {
        holder.project.setText(holder.dependency.project);
    }

    private void showLicenseDialog(Context context, License license) {
        // The license text is read from assets again on every click, and the OK button only
        // dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(license.getLicenseNameStrId())
                .setMessage(license.getLicenseTextFromAssets(context))
                .setPositiveButton(R.string._ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
