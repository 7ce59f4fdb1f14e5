/*
 * Exposes the users known to userDmn as BaseUserDTO values holding login name, user name and guid.
 * The security layer can ask for all users, or for one user by guid or by login name. Each lookup
 * makes one userDmn call and copies the three fields.
 */
package com.melnelor.dasc.supplier.shield;

import com.melnelor.bdf.util.base.CollectionUtil;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.auth.api.AuthUserSupplier;
import com.melnelor.dcc.security.auth.api.BaseUser;
import com.melnelor.dcc.security.auth.api.BaseUserDTO;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("authUserSupplier")
public class AuthUserSupplierImpl implements AuthUserSupplier {

	protected static final Logger logger = LoggerFactory.getLogger(AuthUserSupplierImpl.class);

	@Autowired
	private UserDmn userDmn;

	@Override
	public Set<BaseUser> getUsers() {
		List<User> allUsers = userDmn.findAll();
		// A null or empty result from findAll gives an immutable empty set instead of a new
		// HashSet.
		if(CollectionUtil.isEmpty(allUsers)){
			return Collections.emptySet();
		}
		// The set is presized to the user count. Whether two DTOs count as duplicates depends on
		// BaseUserDTO equality.
		Set<BaseUser> users = new HashSet<>(allUsers.size());
		for (User user : allUsers) {
			users.add(new BaseUserDTO(user.getLoginName(), user.getUserName(), user.getGuid()));
		}
		return users;
	}

	@Override
	public BaseUser getUserByIdentity(String identity) {
		// The identity argument is treated as a guid. The returned user is dereferenced at once.
		User user = userDmn.getByGuid(identity);
		return new BaseUserDTO(user.getLoginName(), user.getUserName(), user.getGuid());
	}

	@Override
	public BaseUser getUserByLoginName(String loginName) {
		User user = userDmn.getUserByLoginName(loginName);
		return new BaseUserDTO(user.getLoginName(), user.getUserName(), user.getGuid());
	}
}
