package com.fenterix.nms.lite.omc;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.inms.countserver.AC;
import com.fenterix.nms.lite.momodel.LinkMO;

/**
 * Keeps per-MO alarm counters in memory, updated from update events and from MO creation and
 * deletion. OMCInterfaceConfigReader picks the implementation at runtime under the key
 * LinkMOAlarmStat.
 */
public interface MOAlarmStat {
  /**
   * MO[] = {dn1,dn2,...,dnN}
   * AlarmType,N*SUM*Num[]='{dn1SUMNum,dn2SUMNum,...,dnNSUMNum}
   * AlarmType,severity,N*num[]={dn1num,dn2num,...,dnNnum} 
   * @param dn 这个为null表示当前OMC设备的 获得整个网络下的alarm nummber,也就是第一个N，如果上层是省级或者OMC， 就是下面N个OMC或者MOMGR
   */
	public int[][] getAlarmNum(String dn);
	/**
	 * Returns one total per dn, following the N*SUM*Num layout described above.
	 */
	public int[] getAlarmSumNum(String dn);
  /**
   * 通过Update事件，分析维护cache
   * @param ev
   * @b.Pre 一定知道是什么类型的Update事件（消息，设备，告警），一定清楚这一个事件的 原始dn/最终sdn
   * @b.Post 维护的本管辖的内存
   */
	public void maintainMoAlarmCache(UpdateEvent ev);
  /**
   * 清除所有Mo和alarm的Cache. 仅仅打印Cache Table到日志.
   * @b.Post 维护的本管辖的内存
   */
  public void clearAllAlarmCache();
  /**
   * 设备被创建则把这个dn,及上层dn的OMC等的告警清单都要被新加
   * @param dn
   * @b.Post 维护的本管辖的内存
   */
	public void maintainCache4MoAdding(String dn);
  /**
   * 设备被删除则把这个dn,及上层dn的OMC等的告警清单都要载减除
   * @param mo
   * @b.Post 维护的本管辖的内存
   */
	public void maintainCache4MoDeleting(LinkMO mo);
  /**
   * 根据MO更新OMC上的cache.
   * @param dn String mo dn
   * @param MOType String MO类型
   * @param almType String 告警类型
   * @param su String 告警严重性 
   * @param n int 数量增加或减少[负数]
   * @param isNewALM boolean 当n <0，是否把ACKC=Y的告警也一起算做active
   * @b.Post 维护的本管辖的内存
   */
	public void cacheAlarm(String dn,String MOType,String almType,String su ,int n ,boolean isNewALM,String dateTime);
	/**
	 * @b.TestCase testGetAC
	 * @param almSourcedn
	 * @return ac 当前不存在此四级告警源，则返回一个新的 ac唯一被改动的地方。
	 */
	public AC getAC(String almSourcedn);
}
