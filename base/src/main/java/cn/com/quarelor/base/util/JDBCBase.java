/*
 * Gives small JDBC helpers. Each call opens its own connection from /jdbc.properties on the
 * classpath and binds the parameters in order. It runs the statement and closes everything through
 * try-with-resources. Any failure is rethrown as an unchecked RuntimeException.
 */
package cn.com.quarelor.base.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class JDBCBase {

	/**
	 * Reads the properties anew on every call. The file must supply the keys url, user and
	 * password.
	 */
	protected Connection getConnection() throws Exception {
		Properties props = new Properties();
		props.load(JDBCBase.class.getResourceAsStream("/jdbc.properties"));
		return DriverManager.getConnection(props.getProperty("url"), props.getProperty("user"), props.getProperty("password"));
	}

	/** One map a row, holding the comma-separated columns of mapColumn. */
	public List<Map<String, Object>> querySQL(String sql, String mapColumn, Object[] params) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				Map<String, Object> row = new HashMap<String, Object>();
				// The split trims the spaces around commas, so "CASEID , NAME" reads two columns.
				// A column missing from the result makes getObject throw.
				for (String column : mapColumn.split("\\s*,\\s*")) {
					row.put(column, rs.getObject(column));
				}
				list.add(row);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return list;
	}

	public void executeSQL(String sql, Object[] params) {
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params)) {
			ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private PreparedStatement prepare(Connection conn, String sql, Object[] params) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		// JDBC indexes start at one, so params[0] fills the first "?". Pass an empty array when
		// there are no parameters.
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
}
