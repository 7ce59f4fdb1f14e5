// stand-in
package com.melnelor.dcc.security.api.authorization;

import lombok.Data;

@Data
public class Function {
	private String guid;
	private String name;
	private String url;
	private Boolean needLog;
}
