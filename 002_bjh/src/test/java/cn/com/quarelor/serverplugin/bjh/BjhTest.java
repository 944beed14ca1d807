/*
 * Clears T_WF_CORE_CASEID, then expects two sequential "NTGZ" numbers for today: 0001, then 0002.
 * Eight concurrent getBjh calls must then all return different numbers.
 */
package cn.com.quarelor.serverplugin.bjh;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

public class BjhTest {

	@Test
	public void recordsEachNumber() throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Bjh bjh = new Bjh();
		bjh.executeSQL("delete from T_WF_CORE_CASEID", new Object[0]);
		assertEquals("NTGZ" + today + "0001", bjh.getBjh(null));
		assertEquals("NTGZ" + today + "0002", bjh.getBjh(null));
		// A set collapses duplicates, so a size of eight proves that no two threads got the same
		// number.
		Set<String> numbers = ConcurrentHashMap.newKeySet();
		Thread[] threads = new Thread[8];
		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread(() -> numbers.add(bjh.getBjh(null)));
			threads[i].start();
		}
		// All threads are joined first, so the size check sees every result.
		for (Thread thread : threads) {
			thread.join();
		}
		assertEquals(8, numbers.size());
	}
}
