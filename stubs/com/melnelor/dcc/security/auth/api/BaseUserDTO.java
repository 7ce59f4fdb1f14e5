// stand-in
package com.melnelor.dcc.security.auth.api;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BaseUserDTO implements BaseUser {
	private String loginName;
	private String userName;
	private String identity;
}
