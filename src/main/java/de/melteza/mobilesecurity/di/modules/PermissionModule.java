/*
 * Binds the PermissionMapper interface to a new PermissionMapperImpl, created with no arguments on
 * each injection.
 */
package de.melteza.mobilesecurity.di.modules;

import dagger.Module;
import dagger.Provides;

import de.melteza.mobilesecurity.permission.PermissionMapper;
import de.melteza.mobilesecurity.permission.PermissionMapperImpl;

@Module
class PermissionModule {

    @Provides
    PermissionMapper providePermissionMapper(){
        return new PermissionMapperImpl();
    }
}
