package de.melteza.mobilesecurity.scan.results.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.databinding.FragmentResultListItemBinding;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.util.AndroidPackageManager;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * {@link InfectionViewHolder} which extends {@link androidx.recyclerview.widget.RecyclerView.ViewHolder}.
 * It defines one element inside the {@link androidx.recyclerview.widget.RecyclerView}.
 * An infection view mainly contains a CardView consisting of the main information of the infection (e.g. name, icon and detection).
 * In addition, the CardView can open by itself to show some additional information (e.g. path, category and file size).
 * By default, an infection viewport contains a delete button for files and a uninstall button for apps.
 * Furthermore, there is ignore button to set the infection to ignored.
 */
public class InfectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * One holder is rebound to different infections as the list recycles rows, so every bind
     * method must set each view state it touches in both branches.
     */
    private final FragmentResultListItemBinding binding;

    /**
     * Callback for the button in the infection view holder.
     **/
    public interface InfectionViewHolderSwipeCallback {
        /**
         * Is called when a swipe is done by a user.
         * @param context context which can be used.
         * @param position absolute adapter position of the current infection view holder.
         */
        void onSwipe(Context context, int position);
    }

    /** Help callback. */
    public interface InfectionViewHolderHelpCallback {
        /**
         * Is called when a user clicks on the help button.
         * @param appName name of the detected app.
         */
        void onClick(String appName);
    }

    /** Constructor of {@link InfectionViewHolder}. */
    InfectionViewHolder(FragmentResultListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Set the layout to show if a user see the ignored infection fragment.
     * @param infection used to set the values inside the view.
     * @param helpCallback callback which is executed if the user click on the help button.
     */
    public void initializeIgnoredInfectionHolder(Infection infection, InfectionViewHolderHelpCallback helpCallback) {
        // This row comes from the ignored list, so the same button that ignores elsewhere is
        // relabelled to reverse it.
        binding.buttonScanResultIgnoreInfection.setText(R.string.scan_result_button_unignore);

        // Case-sensitive substring match on the detection name; getDetection() must not be null
        // here.
        if (infection.getDetection().contains("Android.Stalkerware")) {
            binding.buttonScanResultHelp.setVisibility(View.VISIBLE);
            binding.tvStalkerwareLabel.setVisibility(View.VISIBLE);

            // The guideline fraction is stored as an integer resource but read as a float through
            // TypedValue.
            TypedValue typedValue = new TypedValue();
            binding.cardview.getContext().getResources().getValue(R.integer.scan_result_guideline, typedValue, true);
            binding.scanResultGuideline.setGuidelinePercent(typedValue.getFloat());

            // The name is read from the text view at click time, so it is whatever
            // setInfectionInformation last bound to this holder.
            binding.buttonScanResultHelp.setOnClickListener(v -> helpCallback.onClick(binding.tvScanResultInfectionName.getText().toString()));
        } else {
            // Both branches reset the help button, label and guideline, so a recycled stalkerware
            // row does not leave its layout on the next item.
            binding.buttonScanResultHelp.setVisibility(View.GONE);
            binding.tvStalkerwareLabel.setVisibility(View.GONE);
            // 1.0f places the guideline at the full width of the card.
            binding.scanResultGuideline.setGuidelinePercent(1.0f);
        }
    }

    /**
     * Set the date and the time on the infection layout which is used to indicate when
     * the current infection was first found.
     * @param infection which is used to get the date and time information from.
     */
    public void setInfectionTime(Infection infection) {
        // getFirstFound() is taken as milliseconds since the epoch. New formatters are built per
        // call because SimpleDateFormat keeps mutable state. The output is day.month.year and
        // 24-hour time.
        Date date = new Date(infection.getFirstFound());
        DateFormat dfDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        DateFormat dfTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        binding.tvInfectionDate.setText(dfDate.format(date));
        binding.tvInfectionTime.setText(dfTime.format(date));
    }

    /** Since business has some additional information to show additional information are shown if this flavor is used */
    public void setBusinessLayout() {
        // Only ever sets VISIBLE. The flavor check gives the same answer for every row, so
        // recycled rows stay consistent.
        if (FlavorDecider.isBusiness("business")) {
            binding.cardViewExpanded.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the click listeners for each button in the corresponding view.
     * @param context used for the additional action (e.g. starting other activities).
     * @param leftToRight adapter callback for left to right swipe action which is execute when left ignore/install button is pressed
     * @param rightToLeft adapter callback for right to left swipe action which is execute when right uninstall/delete button is pressed
     * @param helpCallback callback which is executed when the help button is pressed
     */
    public void setButtonClickListener(Context context, InfectionViewHolderSwipeCallback leftToRight, InfectionViewHolderSwipeCallback rightToLeft, InfectionViewHolderHelpCallback helpCallback) {
        // The position is looked up when the button is clicked, not when the row is bound, so it
        // follows moves. It is RecyclerView.NO_POSITION (-1) while the holder is not attached to
        // adapter data.
        binding.buttonScanResultDeleteInfection.setOnClickListener(view -> rightToLeft.onSwipe(context, getAbsoluteAdapterPosition()));
        binding.buttonScanResultIgnoreInfection.setOnClickListener(view -> leftToRight.onSwipe(context, getAbsoluteAdapterPosition()));
        binding.buttonScanResultHelp.setOnClickListener(view -> helpCallback.onClick(binding.tvScanResultInfectionName.getText().toString()));
    }

    /**
     * Set the click listener for the CardView (main element).
     * If the user click on the CardView, additional information is displayed.
     * @param seenInfections list which is used to add all seen infections.
     * @param infection the current infection.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setCardViewClickListener(List<Infection> seenInfections, Infection infection) {
        // Any state other than GONE, including INVISIBLE, collapses the card.
        binding.cardview.setOnClickListener(v -> {
            if (binding.cardViewExpanded.getVisibility() == View.GONE) {
                binding.cardViewExpanded.setVisibility(View.VISIBLE);
            } else {
                binding.cardViewExpanded.setVisibility(View.GONE);
            }
        });

        // Returning false leaves the touch unconsumed, so the click listener above still fires.
        // Every ACTION_DOWN adds the infection again, so the list can hold duplicates.
        binding.cardview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                seenInfections.add(infection);
            }

            return false;
        });
    }

    /**
     * Set the ignore and delete button texts based on the infection type and the scan type.
     * @param infection to check if the current infection is a {@link FileInfection} to set the corresponding button text
     */
    public void setButtonTexts(Infection infection) {
        // Every infection that is not a FileInfection, including AppInfection, is offered
        // uninstall.
        if (infection instanceof FileInfection) {
            binding.buttonScanResultDeleteInfection.setText(R.string._delete);
        } else {
            binding.buttonScanResultDeleteInfection.setText(R.string.scan_result_button_uninstall);
        }

        // The business flavor hides the ignore/install button entirely.
        if (FlavorDecider.isBusiness("business")) {
            binding.buttonScanResultIgnoreInfection.setVisibility(View.GONE);
        } else {
            // For side-load scans the left button installs instead of ignoring, matching
            // ScanResultAdapter.swipeLeftToRight.
            if (infection.getScanType() == ScanType.SIDE_LOAD_SCAN) {
                binding.buttonScanResultIgnoreInfection.setText(R.string.scan_result_button_install_anyway);
            } else {
                binding.buttonScanResultIgnoreInfection.setText(R.string.scan_result_button_ignore);
            }
        }
    }

    /**
     * Set the infection information in the corresponding element based on infection type (e.g. app or file).
     * @param infection containing all main infection information. @See de.melteza.mobilesecurity.scan.results.infection.Infection.java
     * @param context used to get the app name and used to set the stalkerware info
     */
    public void setInfectionInformation(Infection infection, Context context) {
        binding.tvScanResultInfectionName.setText(infection.getName(context));

        if (infection.getDetection().contains("Android.Stalkerware")) {
            binding.buttonScanResultHelp.setVisibility(View.VISIBLE);

            TypedValue typedValue = new TypedValue();
            context.getResources().getValue(R.integer.scan_result_guideline, typedValue, true);
            binding.scanResultGuideline.setGuidelinePercent(typedValue.getFloat());
            binding.tvStalkerwareLabel.setVisibility(View.VISIBLE);
        } else {
            binding.buttonScanResultHelp.setVisibility(View.GONE);
            binding.scanResultGuideline.setGuidelinePercent(1.0f);
            binding.tvStalkerwareLabel.setVisibility(View.GONE);
        }

        binding.tvScanResultDetection.setText(infection.getDetection());
        binding.tvScanResultPath.setText(infection.getPath());
        binding.tvScanResultCategory.setText(infection.getCategory());

        if (infection instanceof AppInfection) {
            binding.tvScanResultPackage.setVisibility(View.VISIBLE);
            binding.tvScanResultPackagePretext.setVisibility(View.VISIBLE);

            String packageName = ((AppInfection) infection).getPackageName(context);
            binding.tvScanResultPackage.setText(packageName);
            // Size of the APK at publicSourceDir. It is 0 when the package is not found.
            binding.tvScanResultSize.setText(getDeclarativeFileSize(getAppInfectionAPKSize(context, packageName)));
        } else {
            binding.tvScanResultPackage.setVisibility(View.GONE);
            binding.tvScanResultPackagePretext.setVisibility(View.GONE);
            binding.tvScanResultSize.setText(getDeclarativeFileSize(getFileInfectionSize(infection)));
        }
    }

    /**
     * Get the file size of a given file infection based on the current file path of the infection
     * @return the file size (long)
     */
    private long getFileInfectionSize(Infection infection) {
        // File.length() returns 0 for a missing file, so the row then shows "0.00 B".
        return new File(infection.getPath()).length();
    }

    /**
     * Get the app size of a given app infection based on the app information.
     * @param context needed to get the package manager which belongs to the corresponding context.
     * @param infectionPackage package used to get all important application information like the application's name, icon, etc..
     * @return the apk size of the given app.
     */
    private long getAppInfectionAPKSize(Context context, String infectionPackage) {
        // A null result means the package could not be resolved, for example after it was
        // uninstalled.
        ApplicationInfo appInfo = new AndroidPackageManager(context.getPackageManager()).getApplicationInfo(infectionPackage);

        if (appInfo == null) {
            Log.error(Flow.SCAN, InfectionViewHolder.class, "Package " + infectionPackage + " not found");
            return 0;
        } else {
            return (new File(appInfo.publicSourceDir)).length();
        }
    }

    /**
     * Set the application icon or a file infection icon to the corresponding element.
     * @param infection needed to check if the current element is a file or app
     * @param context needed for the package manager.
     */
    public void setIcon(Infection infection, Context context) {
        Drawable infectionIcon = infection.getIcon(context);

        if(infectionIcon != null) {
            binding.icon.setImageDrawable(infectionIcon);
        } else {
            binding.icon.setImageResource(R.drawable.ic_scan_file_infection);
        }
    }

    /**
     * Get a nice and declarative file size based on the given size value.
     * @param size is required to get a more presentable file size.
     * @return the file size nice and readable.
     */
    private String getDeclarativeFileSize(double size) {
        // Ten units, so order may reach index 9 at most.
        String[] sizes = {"B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB", "BB"};
        int order = 0;

        // The strict ">" keeps exactly 1024 as "1024.00 B", while 1536 becomes "1.50 KB". The 9
        // cap stops the index from running past the array.
        while(size > 1024 && 9 > order) {
            order += 1;
            size = size / 1024;
        }

        // The default locale decides the decimal separator, so the output may show "1,50 KB".
        return String.format(Locale.getDefault(), "%.2f ", size) + sizes[order];
    }
}
