/*
 * Reads client–agent links from dasc_user_agent and turns them into the identities a logged-in
 * user may act as. Lookups join the links to dasc_user and match by login name, on either the
 * client or the agent side. getIdentities starts from the current login and adds the user itself.
 * If that user is normal, it then adds every grantor that is also normal. runas rebuilds that list
 * from the database on every call and stores the matching entry on the CurrentAction.
 */
package com.melnelor.dasc.authentication.api;

import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.auth.api.BaseUserDTO;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class UserAgentSvc {

	@Autowired
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private UserDmn userDmn;

	public List<UserAgent> findAgentsOfClientByLoginname(String loginname, boolean onlyValid) {
		return findByLoginname("client_guid", loginname, onlyValid);
	}

	public List<UserAgent> findClientsOfAgentByLoginname(String loginname, boolean onlyValid) {
		return findByLoginname("agent_guid", loginname, onlyValid);
	}

	/**
	 * column chooses the side of the link matched against the login name. client_guid returns
	 * links where the user is the client, and agent_guid links where the user is the agent. It is
	 * concatenated into the SQL, and both callers pass fixed literals. onlyValid adds a filter on
	 * a.valid.
	 */
	private List<UserAgent> findByLoginname(String column, String loginname, boolean onlyValid) {
		return jdbcTemplate.query("select a.* from dasc_user_agent a join dasc_user u on u.guid = a." + column
				+ " where u.login_name = ?" + (onlyValid ? " and a.valid" : ""), new BeanPropertyRowMapper<>(UserAgent.class), loginname);
	}

	public List<UserAgentDTO> convertToVo(List<UserAgent> userAgents, List<User> users) {
		// Collectors.toMap throws IllegalStateException if two users share a guid.
		Map<String, User> usersByGuid = users.stream().collect(Collectors.toMap(User::getGuid, user -> user));
		List<UserAgentDTO> dtos = new ArrayList<>();
		for (UserAgent userAgent : userAgents) {
			User client = usersByGuid.get(userAgent.getClientGuid());
			User agent = usersByGuid.get(userAgent.getAgentGuid());
			// A link whose client or agent is absent from users is dropped without error.
			if (client != null && agent != null) {
				dtos.add(new UserAgentDTO(client.getGuid(), client.getLoginName(), client.getUserName(),
						agent.getGuid(), agent.getLoginName(), agent.getUserName()));
			}
		}
		return dtos;
	}

	public boolean existsAgentByLoginname(String grantorLoginname, String agentLoginname) {
		// Counts valid links where the first login is the client and the second is the agent; any
		// count above zero is true.
		return jdbcTemplate.queryForObject("select count(*) from dasc_user_agent a join dasc_user c on c.guid = a.client_guid"
				+ " join dasc_user g on g.guid = a.agent_guid where a.valid and c.login_name = ? and g.login_name = ?",
				Integer.class, grantorLoginname, agentLoginname) > 0;
	}

	public List<BaseUserDTO> getIdentities(CurrentAction currentAction) {
		// Throws from queryForObject when the login name matches no user, so an unknown login
		// fails here.
		User user = userDmn.getUserByLoginName(currentAction.getLoginName());
		List<BaseUserDTO> identities = new ArrayList<>();
		// The caller always comes first, even when the caller is not normal.
		identities.add(new BaseUserDTO(user.getLoginName(), user.getUserName(), user.getGuid()));
		// A user who is not normal gets only their own identity.
		if (userDmn.isNormal(user)) {
			// Takes only valid links where this user is the agent. For example, if bob granted
			// alice, alice's list gets bob's guid.
			List<String> grantorGuids = findClientsOfAgentByLoginname(user.getLoginName(), true).stream()
					.map(UserAgent::getClientGuid).collect(Collectors.toList());
			for (User grantor : userDmn.findByGuids(grantorGuids)) {
				// Each grantor's own status is checked too, so a disabled grantor is left out.
				if (userDmn.isNormal(grantor)) {
					identities.add(new BaseUserDTO(grantor.getLoginName(), grantor.getUserName(), grantor.getGuid()));
				}
			}
		}
		return identities;
	}

	public void runas(CurrentAction currentAction, String switchToUserIdentity) {
		// Matches on identity, which holds the guid. An identity not in the list throws a
		// SecurityException with no message, and currentAction is then left as it was.
		BaseUserDTO identity = getIdentities(currentAction).stream()
				.filter(baseUser -> baseUser.getIdentity().equals(switchToUserIdentity)).findAny()
				.orElseThrow(SecurityException::new);
		// Only runasUser changes; loginName still names the user who logged in.
		currentAction.setRunasUser(identity);
	}
}
