/*
 * Tests that getBjh on an empty T_WF_OFFICE_GZQBMFWRX gives "NTS", today's date and 0001, then the
 * next number after today's highest CASEID, and that SQL failures surface as RuntimeException.
 */
package cn.com.quarelor.serverplugin.bjh;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class BjhTest {

	@Test
	public void followsHighestOfToday() {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Bjh bjh = new Bjh();
		bjh.executeSQL("delete from T_WF_OFFICE_GZQBMFWRX", new Object[0]);
		assertEquals("NTS" + today + "0001", bjh.getBjh(null));
		// The 0010 row must beat 0009, giving 0011, and the 0050 row from another date must be
		// ignored.
		for (String caseid : new String[] {"NTS" + today + "0009", "NTS" + today + "0010", "NTS200001010050"}) {
			bjh.executeSQL("insert into T_WF_OFFICE_GZQBMFWRX(CASEID) values(?)", new Object[] {caseid});
		}
		assertEquals("NTS" + today + "0011", bjh.getBjh(null));
	}

	@Test(expected = RuntimeException.class)
	public void sqlErrorIsThrown() {
		new Bjh().querySQL("select CASEID from NO_SUCH_TABLE", "CASEID", new Object[0]);
	}
}
