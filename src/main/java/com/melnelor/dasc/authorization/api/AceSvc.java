/*
 * Loads the access-control entries whose sid_guid is the guid of the user with the given login
 * name. Columns map to Ace by property name, and an unknown login gives an empty list.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.authorization.Ace;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class AceSvc {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	public List<Ace> getByLoginName(String loginName) {
		return jdbcTemplate.query("select a.* from dasc_ace a join dasc_user u on u.guid = a.sid_guid where u.login_name = ?",
				new BeanPropertyRowMapper<>(Ace.class), loginName);
	}
}
