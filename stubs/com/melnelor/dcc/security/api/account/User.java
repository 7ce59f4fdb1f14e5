// stand-in
package com.melnelor.dcc.security.api.account;

import lombok.Data;

@Data
public class User {
	private String guid;
	private String loginName;
	private String userName;
	private Integer status;
}
