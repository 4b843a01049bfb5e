/*
 * Carries a paging request: a page number, a page size, and a total row count that stays -1 until
 * setTotalRecordCnt stores it. isTotalRecord reports the page number 0 (TOTALRECORD) case.
 */
package CytaTo.WorkFlow;

public class SsoWorkflowPageing {
	public static int TOTALRECORD = 0;
	private int pageNum = 0;
	private int recordCnt = 0;
	private int totalRecordCnt = -1;
	
	public SsoWorkflowPageing(int pageNum, int recordCnt) {
		this.pageNum = pageNum;
		this.recordCnt = recordCnt;
	}
	
	public int getPageNum() {return this.pageNum;}
	public int getRecordCnt() {return this.recordCnt;}
	public boolean isTotalRecord() {return pageNum == TOTALRECORD;}
	public int getTotalRecordCnt() {return this.totalRecordCnt;}
	public void setTotalRecordCnt(int totalRecordCnt) {this.totalRecordCnt = totalRecordCnt;}
}
