/*
 * Finds the dasc_function rows whose url starts with any of the given prefixes.
 */
package com.melnelor.dasc.authorization.api;

import com.melnelor.dcc.security.api.authorization.Function;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class FunctionDmn {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	public List<Function> getByPrefixes(List<String> prefixes) {
		// Joins one condition per prefix, so ["/api", "/admin"] gives "url like ? or url like ?"
		// bound to "/api%" and "/admin%". A % or _ inside a prefix also acts as a wildcard.
		String where = String.join(" or ", Collections.nCopies(prefixes.size(), "url like ?"));
		return jdbcTemplate.query("select * from dasc_function where " + where, new BeanPropertyRowMapper<>(Function.class),
				prefixes.stream().map(prefix -> prefix + "%").toArray());
	}
}
