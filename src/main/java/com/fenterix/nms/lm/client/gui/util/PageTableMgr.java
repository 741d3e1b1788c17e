package com.fenterix.nms.lm.client.gui.util;

/**
 * Paging state for a table view: page size, requested page, row and page counts, and the 1-based
 * first record of the shown page.
 */
public class PageTableMgr {
	
	private int m_iPageSize = 20; /*每页显示记录数*/
	private int m_iShowPage = 1; /*请求显示的页号*/
	private int m_iRowCount = 0; /*表中实际记录数*/
	private int m_iPageCount = 0; /*表中实际页数*/
	private int m_iStartRecord = 1; /*起始记录号*/
	private int m_iStartIndex = 0; /*显示页页码起始索引值*/
	private int m_iEndIndex = 50; /*显示页页码终止索引值*/
	/**
	 * Constructor.
	 */
	public PageTableMgr(){
	}
	
	/**
	 * Constructor.
	 */
	public PageTableMgr(int rowcount){
		m_iRowCount = rowcount;
		this.change();
	}
	
	/**
	 * Constructor.
	 */
	public PageTableMgr(int pagesize,int showpage,int rowcount){
		m_iPageSize = pagesize;
		m_iShowPage = showpage;
		m_iRowCount = rowcount;
		this.change();
	}
	
	/**
	 * Constructor.
	 */
	public PageTableMgr(int pagesize,int showpage,int rowcount, int startindex, int endindex){
		m_iStartIndex = startindex;
		m_iEndIndex = endindex;
		m_iPageSize = pagesize;
		m_iShowPage = showpage;
		m_iRowCount = rowcount;
		this.change();
	}
	
	/**
	 * 重新计算总页数和起始记录号
	 */
	private void change(){
		// Constructors reach only this and do not clamp the requested page. Only setShowPage and
		// its callers clamp it.
		computerPageCount();
		computerStartRecord();
	}
	
	/**
	 * 计算起始记录号
	 */
	private void computerStartRecord(){
		if (m_iRowCount == 0){
			m_iStartRecord = 1;
		}else{
			// Record numbers are 1-based, so page 3 with 20 rows per page starts at record 41.
			m_iStartRecord = (m_iShowPage - 1)*m_iPageSize + 1;
		}
	}
	
	/**
	 *计算总页数
	 */
	private void computerPageCount(){
		// A zero size becomes 1 to avoid division by zero. A negative size passed to a constructor
		// is kept.
		if (m_iPageSize == 0){
			m_iPageSize = 1;
		}
		// Ceiling division: 45 rows at 20 per page gives 3 pages, and 0 rows gives 0 pages.
		m_iPageCount = (m_iRowCount%m_iPageSize == 0)
			?m_iRowCount/m_iPageSize:m_iRowCount/m_iPageSize+1;	
	}
	
	/**
	 * setter of pageSize 
	 * @param   pagesize
	 */
	public void setPageSize(int pagesize){
		if (pagesize <= 0) pagesize = 1;
		m_iPageSize = pagesize;
		// The page count must be recomputed before setShowPage, because its clamping reads
		// m_iPageCount.
		computerPageCount();
		this.setShowPage(m_iShowPage);
	}
	
	/**
	 * getter of pageSize 
	 * @return   pageSize
	 */
	public int getPageSize(){
		return m_iPageSize;
	}
	
	/**
	 * getter of pageCount 
	 * @return   pageCount
	 */
	public int getPageCount(){
		return this.m_iPageCount;
	}
	
	/**
	 * getter of startRecord 
	 * @return   startRecord
	 */
	public int getStartRecord(){
		return m_iStartRecord;
	}
	
	/**
	 * setter of showPageNum 
	 * @param   showpage
	 */
	public void setShowPage(int showpage){
		// Clamps the page to 1..pageCount. With no rows the page is 1.
		if ((showpage <= 1) || (m_iPageCount == 0)){
			m_iShowPage = 1;
		}else{
			if (showpage >= m_iPageCount){
				m_iShowPage = m_iPageCount;
			} else if((showpage > 1) && (showpage < m_iPageCount)){
				m_iShowPage = showpage;
			}
		}
		this.computerStartRecord();
	}
	
	/**
	 * getter of showPageNum 
	 * @return   showPageNum
	 */
	public int getShowPage(){
		return m_iShowPage;
	}
	
	/**
	 * setter of rowCount 
	 * @param   rowcount
	 */
	public void setRowCount(int rowcount){
		m_iRowCount = rowcount;
		this.computerPageCount();
		this.setShowPage(m_iShowPage);
	}
	
	/**
	 * getter of rowCount 
	 * @return   rowCount
	 */
	public int getRowCount(){
		return m_iRowCount;
	}
	
	/**
	 * 获取下一页页号 
	 * @return   String
	 */
	public String getNextPageNum(){
		// Not clamped: on the last page this returns pageCount+1, and getPrevPageNum returns "0"
		// on page 1.
		return Integer.toString(m_iShowPage+1);
	}
	
	/**
	 * 获取上一页页号 
	 * @return   String
	 */
	public String getPrevPageNum(){
		return Integer.toString(m_iShowPage-1);
	}
	
	/**
	 * 获取第一页页号 1 
	 * @return   String
	 */
	public String getFristPageNum(){
		return "1";
	}
	
	/**
	 * 获取最后页页号 
	 * @return   String
	 */
	public String getLastPageNum(){
		return Integer.toString(m_iPageCount);
	}
	
	/**
	 * getter of startIndex 
	 * @return   startIndex
	 */
	public int getStartIndex(){
		// Start and end index are only stored. No computation in this class reads them.
		return this.m_iStartIndex;
	}
	
	/**
	 * setter of startIndex 
	 * @param   startindex
	 */
	public void setStartIndex(int startindex){
		m_iStartIndex = startindex;
	}
	
	/**
	 * getter of endIndex 
	 * @return   endIndex
	 */
	public int getEndIndex(){
		return this.m_iEndIndex;
	}
	
	/**
	 * setter of endIndex 
	 * @param   endindex
	 */
	public void setEndIndex(int endindex){
		m_iEndIndex = endindex;
	}
	
	/**
	 * 根据请求的页号设置显示 
	 * @return void
	 */
	public void processRequest(int showpage){
		this.setShowPage(showpage);
	}	

}
