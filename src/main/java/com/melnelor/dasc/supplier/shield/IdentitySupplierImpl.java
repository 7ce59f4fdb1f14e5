/*
 * Delegates identity switching and identity listing for a CurrentAction to userAgentSvc. It adds
 * no logic of its own, so the behaviour of both methods is defined entirely by that service.
 */
package com.melnelor.dasc.supplier.shield;

import com.melnelor.dasc.authentication.api.UserAgentSvc;
import com.melnelor.dcc.security.auth.api.BaseUserDTO;
import com.melnelor.dcc.security.auth.api.CurrentAction;
import com.melnelor.dcc.security.auth.api.IdentitySupplier;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Service
@Component("identitySupplier")
public class IdentitySupplierImpl implements IdentitySupplier {

	protected static final Logger logger = LoggerFactory.getLogger(IdentitySupplierImpl.class);

	@Autowired
	UserAgentSvc userAgentSvc;
	
	@Override
	public void runas(CurrentAction currentAction, String switchToUserIdentity) {
		// Passes the action and the target identity through unchanged. The method returns nothing.
		userAgentSvc.runas(currentAction, switchToUserIdentity);		
	}

	@Override
	public List<BaseUserDTO> getIdentities(CurrentAction currentAction) {
		return userAgentSvc.getIdentities(currentAction);
	}

}
