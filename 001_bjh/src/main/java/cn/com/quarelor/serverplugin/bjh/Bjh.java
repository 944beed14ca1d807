package cn.com.quarelor.serverplugin.bjh;

import cn.com.quarelor.base.util.JDBCBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Bjh extends JDBCBase {

	public static void main(String[] args) {
		Bjh bjh = new Bjh();
		System.out.println(bjh.getBjh(null));
	}

	/**
	 * Builds the next case number for today: "NTS" + yyyyMMdd + a sequence
	 * zero-padded to at least four digits, following the highest existing one.
	 */
	public String getBjh(Map map) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String today = sdf.format(new Date());

		// The inner query sorts today's CASEIDs descending as strings, and rownum keeps only the
		// first row, the highest one.
		String sql = "select *\n"
				+ "  from (select b.*, rownum r\n"
				+ "          from (select CASEID\n"
				+ "                  from T_WF_OFFICE_GZQBMFWRX\n"
				+ "                 where CASEID like 'NTS" + today + "%'\n"
				+ "                 order by CASEID desc) b)\n"
				+ " where r > 0\n" + "   and r <= 1";
		String mapColumn = "CASEID";
		List<Map<String, Object>> list = querySQL(sql, mapColumn, new Object[] {});
		String bjh = null;
		if (null != list && list.size() > 0) {
			String str = list.get(0).get("CASEID").toString();
			// sequence part follows "NTS" (3 chars) and the date (8 chars)
			Integer num = Integer.parseInt(str.substring(11, str.length()));
			// For example, a suffix of "0041" parses to 41 and gives "42", which is padded to
			// "0042". A value of five or more digits is left unpadded.
			bjh = (num + 1) + "";
			if (bjh.length() < 4) {
				for (int i = bjh.length(); i < 4; i++) {
					bjh = "0" + bjh;
				}
			}
			bjh = "NTS" + today + bjh;
		} else {
			// When there is no CASEID for today yet, the sequence starts at 0001.
			bjh = "NTS" + today + "0001";
		}
		return bjh;
	}

}
