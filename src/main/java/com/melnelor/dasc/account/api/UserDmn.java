/*
 * Reads dasc_user rows as User beans: all rows, rows whose guid is in a list, or one row by guid
 * or login name. It also decides whether a user counts as normal from the status column.
 */
package com.melnelor.dasc.account.api;

import com.melnelor.dcc.security.api.account.User;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class UserDmn {

	/**
	 * Maps columns to User properties by name, with underscores turned into camel case, so
	 * login_name fills loginName.
	 */
	private final BeanPropertyRowMapper<User> mapper = new BeanPropertyRowMapper<>(User.class);

	@Autowired
	private JdbcTemplate jdbcTemplate;

	public List<User> findAll() {
		return jdbcTemplate.query("select * from dasc_user", mapper);
	}

	public List<User> findByGuids(List<String> guids) {
		// Builds one placeholder per guid, so three guids give "?,?,?" and bind in list order.
		String in = String.join(",", Collections.nCopies(guids.size(), "?"));
		return jdbcTemplate.query("select * from dasc_user where guid in (" + in + ")", mapper, guids.toArray());
	}

	public User getByGuid(String guid) {
		// queryForObject throws EmptyResultDataAccessException when no row matches and
		// IncorrectResultSizeDataAccessException when more than one does, in this method and the
		// next.
		return jdbcTemplate.queryForObject("select * from dasc_user where guid = ?", mapper, guid);
	}

	public User getUserByLoginName(String loginName) {
		return jdbcTemplate.queryForObject("select * from dasc_user where login_name = ?", mapper, loginName);
	}

	public boolean isNormal(User user) {
		// Only a status of exactly 1 is normal; a null status gives false rather than a
		// NullPointerException.
		return Integer.valueOf(1).equals(user.getStatus());
	}
}
