/*
 * Builds the set of URL resources the security layer manages from the functions that functionDmn
 * returns for a fixed list of prefixes. Each function becomes a UrlResourceDTO carrying its url,
 * name, guid and needLog flag. The whitelist method always returns an empty set.
 */
package com.melnelor.dasc.supplier.shield;

import com.melnelor.bdf.util.base.CollectionUtil;
import com.melnelor.dasc.authorization.api.FunctionDmn;
import com.melnelor.dcc.security.api.authorization.Function;
import com.melnelor.dcc.security.auth.api.UrlResource;
import com.melnelor.dcc.security.auth.api.UrlResourceDTO;
import com.melnelor.dcc.security.auth.api.UrlResourceSupplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("urlResourceSupplier")
public class UrlResourceSupplierImpl implements UrlResourceSupplier {

	protected static final Logger logger = LoggerFactory.getLogger(UrlResourceSupplierImpl.class);

	@Autowired
    FunctionDmn functionDmn;
	
	@Override
	public Set<UrlResource> getManagedResources() {
		// The prefixes are the HTTP method names. Functions are selected by prefix through
		// getByPrefixes.
		List<String> prefixes = Arrays.asList(new String[]{"GET", "POST", "PUT", "DELETE", "PATCH"});
		List<Function> allFuncs = functionDmn.getByPrefixes(prefixes);
		// A null or empty result gives an immutable empty set.
		if(CollectionUtil.isEmpty(allFuncs)) {
            return Collections.emptySet();
		};
		Set<UrlResource> resources = new HashSet<>(allFuncs.size());
		for(Function function : allFuncs){
			resources.add(new UrlResourceDTO(function.getUrl(), function.getName(), function.getGuid(),function.getNeedLog()));
		}
		return resources;
	}

	/*
	 * 权限验证的白名单
	 */
	@Override
	public Set<UrlResource> getPassedResources() {
		// Returns an empty set, so no resource is listed as exempt from permission checks.
		return Collections.emptySet();
	}

}
