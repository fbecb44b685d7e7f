package de.melteza.mobilesecurity.di.modules;

import dagger.internal.Preconditions;

import de.melteza.mobilesecurity.permission.PermissionMapper;

public final class PermissionModule_ProvidePermissionMapperFactory {
  public static PermissionMapper providePermissionMapper(PermissionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionMapper());
  }
}
