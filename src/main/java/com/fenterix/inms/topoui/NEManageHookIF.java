package com.fenterix.inms.topoui;

import javax.swing.JFrame;

/**
 * 网元管理操作的钩子接口
 */
public interface NEManageHookIF 
{
	/**
	 * 操作类型
	 */
	public static final int OT_CREATE = 1;		//新建
	/**
	 * Operation codes 1 to 4 passed as op to judge and perform.
	 */
	public static final int OT_MODIFY = 2;		//修改
	public static final int OT_VIEW = 3;		//浏览
	public static final int OT_DELETE = 4;		//删除
	
	/**
	 * 动作执行的返回值 
	 */
	public static final int RT_NOT_CARE = 0;	//不关心
	/**
	 * Results judge may return; no other value is defined here.
	 */
	public static final int RT_CUSTOM = 1;		//自定义
	
	/**
	 * 判断是否允许执行此动作
	 * @param info 所有上下文信息
	 * @param op 操作类型
	 * @return 判断结果
	 */
	public int judge(UINEContextInfo info, int op);
	
	
	/**
	 * 执行此动作
	 * @param owner 父窗口
	 * @param info 所有上下文信息
	 * @param op 操作类型
	 * @return 执行结果
	 */
	public Object perform(JFrame owner, UINEContextInfo info, int op);	
}
