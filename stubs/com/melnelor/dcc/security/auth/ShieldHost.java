// stand-in
package com.melnelor.dcc.security.auth;

import com.melnelor.dasc.DascApplication;
import com.melnelor.dcc.security.auth.api.AgentSupplier;
import com.melnelor.dcc.security.auth.api.AuthUserSupplier;
import com.melnelor.dcc.security.auth.api.CurrentAction;
import com.melnelor.dcc.security.auth.api.IdentitySupplier;
import com.melnelor.dcc.security.auth.api.PermissionSupplier;
import com.melnelor.dcc.security.auth.api.UrlResourceSupplier;

import java.io.PrintStream;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ApplicationContext;

public class ShieldHost {

	public static void main(String[] args) {
		ApplicationContext context = SpringApplication.run(DascApplication.class);
		UrlResourceSupplier urlResourceSupplier = context.getBean(UrlResourceSupplier.class);
		AuthUserSupplier authUserSupplier = context.getBean(AuthUserSupplier.class);
		AgentSupplier agentSupplier = context.getBean(AgentSupplier.class);
		IdentitySupplier identitySupplier = context.getBean(IdentitySupplier.class);
		PrintStream out = System.out;
		out.println(urlResourceSupplier.getManagedResources());
		out.println(urlResourceSupplier.getPassedResources());
		out.println(authUserSupplier.getUsers());
		out.println(context.getBean(PermissionSupplier.class).getPermissions(args[0]));
		out.println(agentSupplier.getAgents(args[0]));
		out.println(agentSupplier.getGrantors(args[0]));
		out.println(authUserSupplier.getUserByLoginName(args[0]));
		CurrentAction currentAction = new CurrentAction();
		currentAction.setLoginName(args[0]);
		out.println(identitySupplier.getIdentities(currentAction));
		if (args.length > 2) {
			out.println(authUserSupplier.getUserByIdentity(args[1]));
			identitySupplier.runas(currentAction, args[1]);
			out.println(currentAction);
			out.println(agentSupplier.existsAgent(args[2], args[0]));
		}
	}
}
