/*
 * Looks up a row's subviews once, at creation, so binding needs no further lookups. dependency is
 * replaced on every bind, and container keeps the parent RecyclerView from the adapter so license
 * sub-rows can be inflated against it.
 */
package de.melteza.mobilesecurity.information.dependencies.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.melteza.mobilesecurity.information.dependencies.json.Dependency;
import de.melteza.mobilesecuritybusiness.R;

public class DependencyViewHolder extends RecyclerView.ViewHolder {
    public final TextView project;
    public final TextView version;
    public final TextView copyright;
    public final LinearLayout license;
    /**
     * Mutable and package-private: written in onBindViewHolder and read by the adapter's setters.
     */
    Dependency dependency;

    final ViewGroup container;
    final View rootView;

    DependencyViewHolder(View view, ViewGroup container) {
        super(view);
        this.container = container;
        rootView = view;
        project = view.findViewById(R.id.dependency_license_project);
        version = view.findViewById(R.id.dependency_license_version);
        copyright = view.findViewById(R.id.dependency_license_copyright);
        license = view.findViewById(R.id.dependency_license_license_container);
    }
}
