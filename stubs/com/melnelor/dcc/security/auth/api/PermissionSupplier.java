// stand-in
package com.melnelor.dcc.security.auth.api;

import java.util.Set;

public interface PermissionSupplier {
	Set<BasePermission> getPermissions(String loginName);
}
