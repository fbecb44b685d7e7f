package de.melteza.mobilesecurity.permission.view;

import de.melteza.mobilesecurity.permission.PermissionMapper;

public final class PermissionFragment_MembersInjector {
  public static void injectPermissionMapper(PermissionFragment instance, PermissionMapper permissionMapper) {
    instance.permissionMapper = permissionMapper;
  }
}
