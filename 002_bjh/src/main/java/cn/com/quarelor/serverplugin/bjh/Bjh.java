/*
 * Issues case numbers made of the prefix NTGZ, today's date as yyyyMMdd and a sequence padded to
 * at least four digits. It reads the highest case ID already stored for today in T_WF_CORE_CASEID
 * and stores each new number back there.
 */
package cn.com.quarelor.serverplugin.bjh;

import cn.com.quarelor.base.util.JDBCBase;
import cn.com.quarelor.base.util.UuidGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Bjh  extends JDBCBase{
	
	public static void main(String[] args) {
		Bjh bjh = new Bjh();
		System.out.println(bjh.getBjh(null));
	}


	/**
	 * Synchronized, so concurrent calls on one instance cannot both read the same maximum before
	 * either inserts.
	 */
	public synchronized String getBjh(Map map) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String today = sdf.format(new Date());
		StringBuilder max_caseid_sql = new StringBuilder();
		max_caseid_sql.append("select *").append("\n");
		max_caseid_sql.append("  from (select b.*, rownum r").append("\n");
		max_caseid_sql.append("          from (select CASEID").append("\n");
		max_caseid_sql.append("                  from T_WF_CORE_CASEID").append("\n");
		// Only IDs for today match, and the rownum window below keeps the first row of the
		// descending sort, which is the largest.
		max_caseid_sql.append("                 where CASEID like 'NTGZ").append(today).append("%'\n");
		max_caseid_sql.append("                 order by CASEID desc) b)").append("\n");
		max_caseid_sql.append(" where r > 0").append("\n");
		max_caseid_sql.append("   and r <= 1");
		String mapColumn = "CASEID";
		List<Map<String, Object>> list = querySQL(max_caseid_sql.toString(), mapColumn, new Object[0]);
		String returnBjh = null;
		if(list!=null&&list.size()>0){
			String lastBjh = list.get(0).get("CASEID").toString();
			// Index 12 skips the four-letter prefix and the eight-digit date; a suffix 0009 parses
			// to 9, becomes 10, and is padded to 0010.
			Integer lastIndex = Integer.parseInt(lastBjh.substring(12, lastBjh.length()));
			String newIndexStr = lastIndex+1+"";
			returnBjh = newIndexStr;
			if(newIndexStr.length()<4){
				for(int i = newIndexStr.length();i<4;i++){
					returnBjh = "0"+returnBjh;
				}
			}
			returnBjh = "NTGZ"+today+returnBjh;
			
			
		}else{
			// No ID exists yet today, so the sequence starts at 0001.
			returnBjh = "NTGZ"+today+"0001";
		}
		String insertSql = "insert into T_WF_CORE_CASEID(id,caseid) values(?,?)";
		// Inserting the issued ID makes it the maximum that the next call reads.
		executeSQL(insertSql, new Object[]{UuidGenerator.generate36UUID(),returnBjh});
		return returnBjh;
	}
}
