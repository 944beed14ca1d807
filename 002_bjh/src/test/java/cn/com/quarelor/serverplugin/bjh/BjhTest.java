package cn.com.quarelor.serverplugin.bjh;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class BjhTest {

	@Test
	public void recordsEachNumber() {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Bjh bjh = new Bjh();
		bjh.executeSQL("delete from T_WF_CORE_CASEID", new Object[0]);
		assertEquals("NTGZ" + today + "0001", bjh.getBjh(null));
		assertEquals("NTGZ" + today + "0002", bjh.getBjh(null));
	}
}
