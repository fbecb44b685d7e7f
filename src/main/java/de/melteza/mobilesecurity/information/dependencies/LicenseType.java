/*
 * Maps license name strings onto a fixed set of licenses. Each constant pairs a display-name
 * string resource with the HTML asset that holds the license text. Lookup walks the constants in
 * declaration order and returns the first whose identifier list holds an exact, case-sensitive
 * match. An unknown name raises IllegalArgumentException rather than returning null.
 */
package de.melteza.mobilesecurity.information.dependencies;

import de.melteza.mobilesecuritybusiness.R;

import java.util.ArrayList;
import java.util.Arrays;

public enum LicenseType {

    /**
     * Spelling variants are listed separately because matching is exact. One variant includes
     * literal quotation marks, so a quoted name also matches.
     */
    APACHE_2(R.string.dependency_license_apache2_name, "licenses/apache2.html", new String[]{"The Apache Software License, Version 2.0", "\"The Apache Software License, Version 2.0\"", "Apache License, Version 2.0", "Apache License 2.0", "Apache 2.0", "Apache-2.0", "The Apache License, Version 2.0"}),
    ANDROID_LICENSE(R.string.dependency_license_android_name, "licenses/android_software_development_kit_license.html", new String[]{"Android Software Development Kit License"}),
    MIT_LICENSE(R.string.dependency_license_mit_name, "licenses/mit_license.html", new String[]{"MIT", "MIT License"}),
    MIT_0_LICENSE(R.string.dependency_license_mit_0_name, "licenses/mit-0-license.html", new String[]{"MIT-0"}),
    ECLIPSE_DISTRIBUTION_LICENSE_1(R.string.dependency_license_edl_1_name, "licenses/eclipse_distribution_license_1.html", new String[]{"EDL 1.0"}),
    ECLIPSE_PUBLIC_LICENSE_1(R.string.dependency_license_epl_1_name, "licenses/eclipse_public_license_1.html", new String[]{"Eclipse Public License - v 1.0"}),
    ECLIPSE_PUBLIC_LICENSE_2(R.string.dependency_license_epl_2_name, "licenses/eclipse_public_license_2.html", new String[]{"EPL 2.0", "Eclipse Public License v2.0"}),
    GNU_LESSER_GENERAL_PUBLIC_LICENSE(R.string.dependency_license_lgpl_name, "licenses/gnu_lesser_general_public_license_2_1.html", new String[]{"GNU Lesser General Public License"}),
    GPL2_W_CPE(R.string.dependency_license_gpl2_name, "licenses/gpl2_w_cpe.html", new String[]{"GPL2 w/ CPE"}),
    BSD_2_CLAUSE(R.string.dependency_license_bsd_2_clause_name, "licenses/bsd_2_clause.html", new String[]{"Simplified BSD License"}),
    BSD_3_CLAUSE(R.string.dependency_license_bsd_3_clause_name, "licenses/bsd_3_clause.html", new String[]{"BSD-3 Clause", "New BSD license"});

    public final int licenseNameId;
    public final String assetFilePath;
    private final ArrayList<String> licenseIdentifier;

    LicenseType(final int licenseNameId, final String assetFilePath, final String[] licenseIdentifier) {
        this.licenseNameId = licenseNameId;
        this.assetFilePath = assetFilePath;
        // The array is wrapped in a list so that contains gives an equals-based membership test.
        this.licenseIdentifier = new ArrayList<>(Arrays.asList(licenseIdentifier));
    }

    public boolean licenseTypeHasIdentifier(final String identifier) {
        return licenseIdentifier.contains(identifier);
    }

    /**
     * For example, "MIT" returns MIT_LICENSE and "MIT-0" returns MIT_0_LICENSE, because only whole
     * strings match. "mit" or "Apache 2" find nothing and throw.
     */
    public static LicenseType getLicenseTypeByIdentifier(final String identifier) {
        for (LicenseType licenseType : LicenseType.values()) {
            if (licenseType.licenseTypeHasIdentifier(identifier)) {
                return licenseType;
            }
        }
        throw new IllegalArgumentException("License with name \"" + identifier + "\" not found.");
    }

}
