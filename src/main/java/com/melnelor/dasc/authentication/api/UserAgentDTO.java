/*
 * Pairs a client and an agent, each with guid, login name and user name; the constructor takes
 * them in field order.
 */
package com.melnelor.dasc.authentication.api;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserAgentDTO {
	private String clientGuid;
	private String clientLoginName;
	private String clientName;
	private String agentGuid;
	private String agentLoginName;
	private String agentName;
}
