// stand-in
package com.melnelor.dcc.security.auth.api;

import java.util.List;

public interface AgentSupplier {
	List<BaseUserDTO> getAgents(String username);
	List<BaseUserDTO> getGrantors(String username);
	boolean existsAgent(String grantorLoginname, String agentLoginname);
}
