// stand-in
package com.melnelor.dcc.security.auth.api;

import java.util.Set;

public interface AuthUserSupplier {
	Set<BaseUser> getUsers();
	BaseUser getUserByIdentity(String identity);
	BaseUser getUserByLoginName(String loginName);
}
