/*
 * Supplies app-wide values to the graph: default SharedPreferences, the version name under the
 * "appVersionName" qualifier, and a GUID under the "guid" qualifier.
 */
package de.melteza.mobilesecurity.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.util.MSAVersionProvider;

@Module
public class AppModule {

    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        // Going through the application context means the same preferences come back whichever
        // Context, such as an Activity, was injected.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    @Provides
    @Named("appVersionName")
    String provideAppVersionName(Context context){
        return new MSAVersionProvider(context).getMSAVersionName();
    }

    @Provides
    @Named("guid")
    String provideGuid(SecurePreferences securePreferences){
        // A null calculated GUID is turned into an empty string, since Dagger rejects null from a
        // provider not marked @Nullable. Otherwise a second getCalculatedGuid call supplies the
        // returned value.
        if(securePreferences.getCalculatedGuid() == null)
            return "";
        else
            return securePreferences.getCalculatedGuid();
    }
}
