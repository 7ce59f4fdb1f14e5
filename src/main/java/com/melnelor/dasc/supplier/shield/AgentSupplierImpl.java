/*
 * Supplies delegation data to the security layer: the agents acting for a user, the grantors a
 * user acts for, and a check of one grantor–agent pair. Both list methods fetch UserAgent records
 * from userAgentSvc and pass them through convertToBaseUser. That method loads the users involved
 * in one userDmn call and, when any are found, drops records whose client or agent is not a normal
 * user. getAgents then builds each BaseUserDTO from the agent side of a record, and getGrantors
 * builds it from the client side.
 */
package com.melnelor.dasc.supplier.shield;

import com.melnelor.bdf.util.base.StringUtil;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.authentication.api.UserAgent;
import com.melnelor.dasc.authentication.api.UserAgentDTO;
import com.melnelor.dasc.authentication.api.UserAgentSvc;
import com.melnelor.dasc.util.CollectionUtil;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.auth.api.AgentSupplier;
import com.melnelor.dcc.security.auth.api.BaseUserDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("agentSupplier")
public class AgentSupplierImpl implements AgentSupplier {

	protected static final Logger logger = LoggerFactory.getLogger(AgentSupplierImpl.class);

	@Autowired
	private UserAgentSvc userAgentSvc;
	@Autowired
	UserDmn userDmn;

	/**
	 * 获取用户的代理人
	 *
	 * @see com.melnelor.dcc.security.auth.api.AgentSupplier#getAgents(java.lang.String)
	 */
	@Override
	public List<BaseUserDTO> getAgents(String username) {
		// The second argument is passed as true in both list methods.
		List<UserAgent> userAgents = userAgentSvc.findAgentsOfClientByLoginname(username, true);
		List<UserAgentDTO> agents = convertToBaseUser(userAgents);
		// Takes login name, name and guid from the agent fields, so each result describes a user
		// acting on behalf of the given user.
		return agents.stream().map(userAgentDTO -> new BaseUserDTO(userAgentDTO.getAgentLoginName(), userAgentDTO.getAgentName(), userAgentDTO.getAgentGuid())).collect(Collectors.toList());
	}

	/**
	 * 获取委托给该用户的委托人
	 *
	 * @see com.melnelor.dcc.security.auth.api.AgentSupplier#getGrantors(java.lang.String)
	 */
	@Override
	public List<BaseUserDTO> getGrantors(String username) {
		List<UserAgent> userGrantors = userAgentSvc.findClientsOfAgentByLoginname(username, true);
		List<UserAgentDTO> grantors = convertToBaseUser(userGrantors);
		// Takes the client fields, so each result is a user who delegated to the given login name.
		return grantors.stream().map(userAgentDTO -> new BaseUserDTO(userAgentDTO.getClientLoginName(), userAgentDTO.getClientName(), userAgentDTO.getClientGuid())).collect(Collectors.toList());
	}

	/**
	 * Returns a new empty list for null or empty input; otherwise the result comes from
	 * userAgentSvc.convertToVo.
	 */
	List<UserAgentDTO> convertToBaseUser(List<UserAgent> userAgents) {
		List<UserAgentDTO> dtos = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(userAgents)) {
			// Collects every agent and client guid, skipping null records and any record with a
			// blank guid, so the users can be fetched in one call. For example, records (agent X,
			// client C) and (agent Y, client C) yield [X, C, Y] after distinct.
			List<String> userGuids = userAgents.stream()
					.filter(userAgent -> Objects.nonNull(userAgent) && StringUtil.isNotBlank(userAgent.getAgentGuid()) && StringUtil.isNotBlank(userAgent.getClientGuid()))
					.flatMap(userAgent -> {
						return Stream.of(userAgent.getAgentGuid(), userAgent.getClientGuid());
					})
					.distinct()
					.collect(Collectors.toList());
			List<User> users = userDmn.findByGuids(userGuids);
			// If no users come back, no filtering happens and the unfiltered records reach
			// convertToVo along with the empty user list.
			if(CollectionUtil.isNotEmpty(users)) {
				// 只保留委托人和代理人均为正常状态的记录
				userAgents = userAgents.stream()
						.filter(grantor -> {
							// Scans the loaded users linearly for the client guid. A record whose
							// client was not loaded is dropped, as is one whose client userDmn
							// does not call normal.
							Optional<User> op = users.stream().filter(u -> StringUtil.equals(u.getGuid(), grantor.getClientGuid())).findAny();
							if(op.isPresent()){
								return userDmn.isNormal(op.get());
							}
							return false;
						})
						.filter(agent -> {
							// Runs the same test on the agent guid. Each record must pass both
							// filters to survive.
							Optional<User> op = users.stream().filter(u -> StringUtil.equals(u.getGuid(), agent.getAgentGuid())).findAny();
							if(op.isPresent()){
								return userDmn.isNormal(op.get());
							}
							return false;
						})
						.collect(Collectors.toList());
			}
			dtos = userAgentSvc.convertToVo(userAgents, users);
		}
		return dtos;

	}

	/**
	 * 判断agentLoginname是否是grantorLoginname的代理人
	 *
	 * @see com.melnelor.dcc.security.auth.api.AgentSupplier#existsAgent(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean existsAgent(String grantorLoginname, String agentLoginname) {
		// Delegates to userAgentSvc and does not apply the normal-status filter used by the list
		// methods.
		return userAgentSvc.existsAgentByLoginname(grantorLoginname, agentLoginname);
	}

}
