/*
 * Starts the full Spring Boot context and checks the five supplier beans against fixed users
 * alice, bob and dave. The expected values show that bob has granted agency to alice. Equality
 * comes from the @Data DTOs, so the DTOs' fields must match exactly.
 */
package com.melnelor.dasc.supplier.shield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melnelor.dcc.security.auth.api.AgentSupplier;
import com.melnelor.dcc.security.auth.api.AuthUserSupplier;
import com.melnelor.dcc.security.auth.api.BasePermissionDTO;
import com.melnelor.dcc.security.auth.api.BaseUserDTO;
import com.melnelor.dcc.security.auth.api.CurrentAction;
import com.melnelor.dcc.security.auth.api.IdentitySupplier;
import com.melnelor.dcc.security.auth.api.PermissionSupplier;
import com.melnelor.dcc.security.auth.api.UrlResourceDTO;
import com.melnelor.dcc.security.auth.api.UrlResourceSupplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class SupplierTest {

	/**
	 * The third constructor argument is the identity, which equals the user's guid.
	 */
	static final BaseUserDTO ALICE = new BaseUserDTO("alice", "Alice", "g-alice");
	static final BaseUserDTO BOB = new BaseUserDTO("bob", "Bob", "g-bob");

	@Autowired
	AgentSupplier agentSupplier;
	@Autowired
	AuthUserSupplier authUserSupplier;
	@Autowired
	IdentitySupplier identitySupplier;
	@Autowired
	PermissionSupplier permissionSupplier;
	@Autowired
	UrlResourceSupplier urlResourceSupplier;

	@Test
	void agents() {
		// List equality, so both order and count matter.
		assertEquals(Arrays.asList(BOB), agentSupplier.getGrantors("alice"));
		assertTrue(agentSupplier.getAgents("alice").isEmpty());
		// The grantor comes first and the agent second: bob granted alice, not the reverse.
		assertTrue(agentSupplier.existsAgent("bob", "alice"));
		assertFalse(agentSupplier.existsAgent("alice", "bob"));
		// An unknown login gives an empty list rather than an exception.
		assertTrue(agentSupplier.getAgents("nobody").isEmpty());
	}

	@Test
	void users() {
		// Set equality, so the order the supplier returns users in does not matter.
		assertEquals(new HashSet<>(Arrays.asList(ALICE, BOB, new BaseUserDTO("dave", "Dave", "g-dave"))), authUserSupplier.getUsers());
		assertEquals(ALICE, authUserSupplier.getUserByLoginName("alice"));
		assertEquals(BOB, authUserSupplier.getUserByIdentity("g-bob"));
	}

	@Test
	void identities() {
		CurrentAction currentAction = new CurrentAction();
		currentAction.setLoginName("alice");
		// Expects the caller first, then the grantors.
		assertEquals(Arrays.asList(ALICE, BOB), identitySupplier.getIdentities(currentAction));
		// dave is not among alice's identities, so runas refuses him.
		assertThrows(SecurityException.class, () -> identitySupplier.runas(currentAction, "g-dave"));
		// runas changes currentAction in place, which the next assertion reads.
		identitySupplier.runas(currentAction, "g-bob");
		assertEquals(BOB, currentAction.getRunasUser());
	}

	@Test
	void permissions() {
		assertEquals(new HashSet<>(Arrays.asList(new BasePermissionDTO("f-users", 1), new BasePermissionDTO("f-menu", 3))),
				permissionSupplier.getPermissions("alice"));
	}

	@Test
	void urlResources() {
		// One URL is under management and none is passed through.
		assertEquals(Collections.singleton(new UrlResourceDTO("GET /api/users", "Users", "f-users", true)), urlResourceSupplier.getManagedResources());
		assertTrue(urlResourceSupplier.getPassedResources().isEmpty());
	}
}
