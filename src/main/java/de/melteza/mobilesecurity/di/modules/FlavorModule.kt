/*
 * Dagger module that provides a single BusinessPreferences, built from the injected Context and
 * scoped as a singleton within its component.
 */
package de.melteza.mobilesecurity.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import javax.inject.Singleton

@Module
class FlavorModule {
    @Singleton
    @Provides
    fun provideBusinessPreferences(context: Context): BusinessPreferences {
        return BusinessPreferences(context)
    }
}
