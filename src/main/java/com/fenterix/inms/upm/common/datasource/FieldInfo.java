package com.fenterix.inms.upm.common.datasource;

public class FieldInfo
{
	public FieldInfo(String fieldName)
	{
		m_fieldName=fieldName;
	}
	
	public FieldInfo(String fieldName, int seq)
	{
		m_fieldName=fieldName;
		m_seq= seq;
	}

	/**
	 * @return the m_fieldName
	 */
	public String getFieldName()
	{
		return m_fieldName;
	}

	/**
	 * @param name the m_fieldName to set
	 */
	public void setFieldName(String name)
	{
		m_fieldName = name;
	}

	/**
	 * @return the m_seq
	 */
	public int getSequence()
	{
		return m_seq;
	}

	/**
	 * @param seq the m_seq to set
	 */
	public void setSequence(int seq)
	{
		m_seq = seq;
	}
	
	private String m_fieldName ="";
	/**
	 * -1 marks a sequence that was never set, which is what the one-argument constructor leaves.
	 */
	private int m_seq = -1;
}
