// stand-in
package com.melnelor.dcc.security.auth.api;

import java.util.List;

public interface IdentitySupplier {
	void runas(CurrentAction currentAction, String switchToUserIdentity);
	List<BaseUserDTO> getIdentities(CurrentAction currentAction);
}
