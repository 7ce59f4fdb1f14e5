// stand-in
package com.melnelor.dcc.security.auth.api;

import lombok.Data;

@Data
public class CurrentAction {
	private String loginName;
	private BaseUser runasUser;
}
