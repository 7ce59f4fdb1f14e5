// stand-in
package com.melnelor.dcc.security.auth.api;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BasePermissionDTO implements BasePermission {
	private String resourceGuid;
	private Integer operationMasks;
}
