/*
 * Turns the access-control entries that aceSvc returns for a login name into a set of permissions.
 * Each permission pairs a resource guid with its operation masks.
 */
package com.melnelor.dasc.supplier.shield;

import com.melnelor.dasc.authorization.api.AceSvc;
import com.melnelor.dcc.security.api.authorization.Ace;
import com.melnelor.dcc.security.auth.api.BasePermission;
import com.melnelor.dcc.security.auth.api.BasePermissionDTO;
import com.melnelor.dcc.security.auth.api.PermissionSupplier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("permissionSupplier")
public class PermissionSupplierImpl implements PermissionSupplier {

	@Autowired
	AceSvc aceSvc;

	@Override
	public Set<BasePermission> getPermissions(String loginName) {
        List<Ace> userFuncs = aceSvc.getByLoginName(loginName);
        Set<BasePermission> perms = new HashSet<>();
        for(Ace ace : userFuncs){
           // One BasePermissionDTO is added per Ace. Entries that compare equal under
           // BasePermissionDTO equality collapse into one.
           perms.add(new BasePermissionDTO(ace.getResourceGuid(), ace.getOperationMasks())); 
        }
		return perms;
	}

}
