/*
 * One dasc_user_agent row: a client guid, an agent guid and whether the link is valid.
 */
package com.melnelor.dasc.authentication.api;

import lombok.Data;

@Data
public class UserAgent {
	private String clientGuid;
	private String agentGuid;
	private Boolean valid;
}
