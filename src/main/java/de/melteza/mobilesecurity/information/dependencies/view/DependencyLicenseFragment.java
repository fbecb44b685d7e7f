/*
 * Shows the third-party license list by using the inflated layout as a vertical RecyclerView. The
 * list is fed with the report's dependencies, minus those whose dependencyName starts with
 * "de.melteza.mobile".
 */
package de.melteza.mobilesecurity.information.dependencies.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.DaggerFragment;

import de.melteza.mobilesecurity.information.dependencies.json.Report;
import de.melteza.mobilesecuritybusiness.R;

/**
 * Fragment to show the third party licenses.
 */
public class DependencyLicenseFragment extends DaggerFragment {

    Report dependencyReport;

    public static DependencyLicenseFragment newInstance() {
        return new DependencyLicenseFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dependency_license, container, false);

        // If the layout root is not a RecyclerView or no report has been set, the view is returned
        // without an adapter and has no items.
        if (view instanceof RecyclerView && dependencyReport != null) {
            Context context = requireContext();
            RecyclerView recyclerView = (RecyclerView) view;

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new DependencyViewAdapter(dependencyReport.getFilteredDependencies()));
        }
        return view;
    }
}
