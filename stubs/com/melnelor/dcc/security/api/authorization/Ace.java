// stand-in
package com.melnelor.dcc.security.api.authorization;

import lombok.Data;

@Data
public class Ace {
	private String resourceGuid;
	private Integer operationMasks;
}
