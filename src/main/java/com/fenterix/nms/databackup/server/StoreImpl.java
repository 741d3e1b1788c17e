/*
 * Backs up database tables to CSV files in a directory and restores them from it, with a
 * serialized record file holding the BackupInfo followed by an OperateResult. doStore orders the
 * modules by dependency, removes old CSV files, writes the BackupInfo, dumps each table through
 * storeOneTable and writes the outcome last. getBackupInfo and getOperateResult read that pair
 * back in the same order. doRestore refuses a backup whose recorded outcome holds an error, then
 * empties and refills each table through restoreOneTable in the stored module order, running
 * module and table callbacks around each step. BackupState marks a table with 1 while it is
 * processed and 0 afterwards.
 */
package com.fenterix.nms.databackup.server;

import com.fenterix.nms.databackup.BackupState;
import com.fenterix.nms.databackup.CsvReader;
import com.fenterix.nms.databackup.CsvWriter;
import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.inf.IModuleRestoreCallBack;
import com.fenterix.nms.databackup.common.inf.IPersistence;
import com.fenterix.nms.databackup.common.inf.ITableRestoreCallBack;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;
import com.fenterix.nms.databackup.common.model.Column;
import com.fenterix.nms.databackup.common.model.OperateResult;
import com.fenterix.nms.databackup.common.model.TableInfo;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class StoreImpl implements IPersistence{
	/**
	 * 备份BackupInfo信息的文件的文件名称
	 */
	public static final String BACKUPINFO_FILENAME="BackupInfo.bakdat";
	public static final String BACKUPRESULT_FILENAME="BackupResult.bakdat";
	/**
	 * Returns null when the record file is missing, when the stored OperateResult carries an error
	 * message, or when reading fails, so null means no usable backup in that directory. The two
	 * reads follow the order doStore writes them in.
	 */
	public BackupInfo getBackupInfo(File fParent){
		ObjectInputStream ois=null;
		try{
			File f=new File(fParent,BACKUPINFO_FILENAME);
			if(!f.exists())
				return null;
			ois=new ObjectInputStream(new FileInputStream(f));
			BackupInfo bi=(BackupInfo)ois.readObject();
			OperateResult or=(OperateResult)ois.readObject();
			if(or.getErrorMsg()!=null)
				return null;
			return bi;
		}catch(Exception e){
			System.err.println(this.getClass().getName()+"/getBackupInfo:"+e);
			e.printStackTrace();
			return null;
		}finally{
			close(ois);
		}

	}
	/**
	 * Stops at the first table that fails. The result lists the labels of fully stored modules in
	 * dependency order, and on any error the partial backup files are removed.
	 */
	public OperateResult doStore(BackupInfo bi,Connection cn,ObjectOutputStream oosClient){
		OperateResult or=new OperateResult();
		bi.setPlatformVersion(LiteReleaseInfoReader.getPlatformVersion());
		bi.setProducetVersion(LiteReleaseInfoReader.getProductVersion());
		// sort puts the items of bi in dependency order before bi is serialized, so the stored
		// BackupInfo carries the order that doRestore later walks.
		String sSortResult=sort(bi);
		if(sSortResult!=null){
			or.setErrorMsg(sSortResult);
			return or;
		}
		
		ObjectOutputStream oos=null;
		try{
			// canWrite also creates the directory and leaves a TestCanWrite file behind;
			// deleteBackupInfo removes it on failure.
			if(!canWrite(bi.getDirectory())){
				or.setErrorMsg("Directory "+bi.getDirectory()+" can not write or is not existed.");
				return or;
			}
			
			File f=new File(bi.getDirectory(),BACKUPINFO_FILENAME);
			if(f.exists())
				f.delete();
			
			//将目录中的csv文件删除
			File[]arrFile=f.getParentFile().listFiles();
			List<File> lstFileToDelete=new ArrayList();
			for(int i=0;i<arrFile.length;i++){
				if(arrFile[i].getName().toUpperCase().endsWith(CVS_SUFFIX.toUpperCase()))
					lstFileToDelete.add(arrFile[i]);
			}
			for(int i=0;i<lstFileToDelete.size();i++){
				lstFileToDelete.get(i).delete();
			}
			
			oos=new ObjectOutputStream(new FileOutputStream(f));
			// The BackupInfo goes first; the OperateResult is appended in the finally block, and
			// both readers expect exactly this order.
			oos.writeObject(bi);
			List<BackupItem>lstBackupItem=bi.getBackupItems();
			for(int i=0;i<lstBackupItem.size();i++){
				BackupItem item=lstBackupItem.get(i);
				List<String> lstTableName=item.getTableNams();
				String sBackupResult=null;
				String sMessage=MgProperties.getResourceString("Storing")+MgProperties.getResourceString("module")+item.getLabel();
				// The client gets a module message before its tables and a table message only
				// after that table was stored.
				oosClient.writeObject(sMessage);
				for(int j=0;j<lstTableName.size();j++){
					String sTableName=lstTableName.get(j);
					File fTable=new File(bi.getDirectory(),sTableName+CVS_SUFFIX);
					sBackupResult=storeOneTable(cn,sTableName,fTable);
					if(sBackupResult!=null){
						or.setErrorMsg("Fail to store table "+sTableName+" in module "+item.getLabel()+":"+sBackupResult);
						return or;
					}
					oosClient.writeObject("   "+MgProperties.getResourceString("Storing")+MgProperties.getResourceString("table")+sTableName);
				}
				or.getSuccessModuleLables().add(item.getLabel());
			}
		}catch(Exception e){
			or.setErrorMsg("Exception:"+e.getMessage());
			e.printStackTrace();
		}finally{
			try{
				// The outcome is written even after an exception, so the record file ends with the
				// real result; if the stream was never opened, this call fails and is ignored.
				oos.writeObject(or);		
			}catch(Exception e){}
			close(oos);
		}
		// On error deleteBackupInfo removes the table files, the record file, the test file and
		// the directory if it is then empty.
		if(or.getErrorMsg()!=null)
			deleteBackupInfo(bi);
		return or;
		
	}
	/**
	 * 根据依赖关系进行排序，要求不能有两个模块有循环依赖关系，否则返回错误信息
	 * m1依赖m2时，那么会由于m2是被依赖模块所以排在更前面
	 * @param bi
	 * @return
	 */
	public static String sort(BackupInfo bi){
		// Each outer pass takes the first remaining item none of whose dependencies is still
		// unplaced. A dependency on a module not in this backup is never in htTemp and so is
		// ignored. Example: items [m1 depends on m2, m2]; pass one skips m1 and takes m2, pass two
		// takes m1, giving [m2, m1].
		List<BackupItem>lstBackupItem=bi.getBackupItems();
		List<BackupItem>lstNewBackupItem=new ArrayList(lstBackupItem.size());
		Hashtable<String,BackupItem>htBackupItem=new Hashtable();
		Hashtable<String,BackupItem>htTemp=new Hashtable();
		for(int i=0;i<lstBackupItem.size();i++){
			BackupItem item=lstBackupItem.get(i);
			htBackupItem.put(item.getName(),item);
			htTemp.put(item.getName(),item);
		}
		// The count is taken before the loop because items are removed from the list during it, so
		// exactly one item is placed per pass.
		int nModuleCount=lstBackupItem.size();
		for(int i=0;i<nModuleCount;i++){
			boolean blFind=false;
			for(int j=0;j<lstBackupItem.size();j++){
				BackupItem item=lstBackupItem.get(j);
				List<String>lstDependence=item.getDependItems();
				if(existsDependence(htTemp,lstDependence))
					continue;
				lstNewBackupItem.add(item);
				lstBackupItem.remove(item);
				htTemp.remove(item.getName());
				blFind=true;
				break;
			}
			// No placeable item in a pass means every remaining item waits on another remaining
			// one, so a cycle exists; the remaining items are printed with their dependencies run
			// together.
			if(!blFind){
				System.err.println("Circle dependence:");
				for(int j=0;j<lstBackupItem.size();j++){
					BackupItem item=lstBackupItem.get(j);
					List<String>lstDependence=item.getDependItems();
					String s="Name:"+item.getName()+",Label:"+item.getLabel()+",dependence(";
					for(int k=0;k<lstDependence.size();k++){
						s+=lstDependence.get(k);
					}
					s+=")";
					System.err.println(s);
				}
				return "Circle dependence,pls get detail information from stderr log";
			}
		}
		bi.setBackupItems(lstNewBackupItem);
		return null;
	}
	/**
	 * True as soon as any named dependency is still in the table of unplaced items; a null or
	 * empty list means no dependency.
	 */
	private static boolean existsDependence(Hashtable<String, BackupItem> htBackupItem,
			List<String> lstDependence) {
		if(lstDependence==null||lstDependence.size()==0)
			return false;
		for(int i=0;i<lstDependence.size();i++){
			String sName=lstDependence.get(i);
			if(htBackupItem.get(sName)!=null)
				return true;
		}
		return false;
	}
	/**
	 * Writes a header row of column names and then every row as strings. Returns null on success,
	 * or the exception message on failure.
	 */
	public static String storeOneTable(Connection cn,String sTableName,File f){
		CsvWriter cw=null;
		try{
			BackupState.getInstance().setTableState(sTableName,1);
			
			
			// GBK is used when the JVM provides it, else the default charset; restoreOneTable
			// makes the same choice, so a file reads back with the charset it was written in.
			Charset charset=Charset.defaultCharset();
			try{
				charset=Charset.forName("gbk");
			}catch(Exception e){
				
			}
			
			cw=new CsvWriter(f.getAbsolutePath(),DELIMITER,charset);
			TableInfo ti=getTableInfo(sTableName,cn);
			int nColumnCount=ti.getColumns().size();
			String[]arrField=new String[nColumnCount];
			for(int i=0;i<nColumnCount;i++){
				arrField[i]=ti.getColumns().get(i).getColumnName();
				// The leading space on the first header name is removed again by the trim in
				// restoreOneTable.
				if(i==0)
					arrField[0]=" "+arrField[0];//第一个字段名前加一个空格
			}
			cw.writeRecord(arrField,true);
			int nCount=DBUtil.getCount(cn, sTableName);
			// Rows are fetched in pages: with BATCHSQL_COUNT 1000 and 2500 rows, the queries start
			// at 1, 1001 and 2001, each asking for up to 1000 rows.
			for(int i=0;i<nCount;i+=BATCHSQL_COUNT){
				ResultSet rsData=DBUtil.query(cn,ti.getFieldNames(),
						" FROM "+ti.getTableName(),i+1,BATCHSQL_COUNT);
				while(rsData.next()){
					String[]arrData=new String[nColumnCount];
					for(int j=0;j<nColumnCount;j++){
						arrData[j]=rsData.getString(j+1);
					}
					cw.writeRecord(arrData,true);
				}
				rsData.close();
			}
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}finally{
			// Reset in finally so a failed table does not stay marked as busy.
			BackupState.getInstance().setTableState(sTableName,0);
			close(cw);
		}
		return null;
	}
	
	public OperateResult doRestore(BackupInfo bi,Connection cn,ObjectOutputStream oosClient){
		ObjectInputStream ois=null;
		OperateResult or=new OperateResult();
		try{
			// Null means the record file could not be read; an error message means the backup
			// itself had failed, and both stop the restore before any table is touched.
			OperateResult orTemp=getOperateResult(bi);
			if(orTemp==null){
				or.setErrorMsg("Can not get the backup result information");
				return or;
			}
			if(orTemp.getErrorMsg()!=null){
				or.setErrorMsg("There is some error in the old backup:"+orTemp.getErrorMsg());
				return or;
			}
			
			
			Hashtable<String,IModuleRestoreCallBack> htModuleCallBack=RestoreCallBackParser.getInstance().getModuleRestoreCallBack();
			Hashtable<String,ITableRestoreCallBack> htTableCallBack=RestoreCallBackParser.getInstance().getTableRestoreCallBack();
			List<BackupItem>lstBackupItem=bi.getBackupItems();
			for(int i=0;i<lstBackupItem.size();i++){
				BackupItem item=lstBackupItem.get(i);
				List<String> lstTableName=item.getTableNams();
				// Callbacks are found by module name and by table name. predeal runs before the
				// work; afterdeal runs only when the table or module finished without error.
				IModuleRestoreCallBack mcb=htModuleCallBack.get(item.getName());
				if(mcb!=null)
					mcb.predeal(bi);
				oosClient.writeObject(MgProperties.getResourceString("Restoring")+MgProperties.getResourceString("module")+item.getLabel());
				for(int j=0;j<lstTableName.size();j++){
					String sTableName=lstTableName.get(j);
					ITableRestoreCallBack tcb=htTableCallBack.get(sTableName);
					
					if(tcb!=null)
						tcb.predeal(bi);
					// The file name is built as in doStore: table name plus .csv in the backup
					// directory.
					String sRestoreResult=restoreOneTable(cn,sTableName,new File(bi.getDirectory(),lstTableName.get(j)+CVS_SUFFIX));
					if(sRestoreResult!=null){
						or.setErrorMsg("Fail to store table "+sTableName+" in module "+item.getLabel()+":"+sRestoreResult);
						return or;
					}
					oosClient.writeObject("   "+MgProperties.getResourceString("Restoring")+MgProperties.getResourceString("table")+sTableName);
					if(tcb!=null)
						tcb.afterdeal(bi);
				}
				or.getSuccessModuleLables().add(item.getLabel());
				if(mcb!=null)
					mcb.afterdeal(bi);
			}
		}catch(Exception e){
			or.setErrorMsg("Exception:"+e.getMessage());
			e.printStackTrace();
		}finally{
			close(ois);
		}
		return or;		
	}
	/**
	 * Matches the CSV header against the current table columns, inserts only the columns found in
	 * both, empties the table and inserts the rows in batches. Returns null on success, or an
	 * error message.
	 */
	public static String restoreOneTable(Connection cn,String sTableName,File f){
		CsvReader cr=null;
		PreparedStatement pstmt=null;
		Statement stmt=null;
		try{
			BackupState.getInstance().setTableState(sTableName,1);
			Charset charset=Charset.defaultCharset();
			try{
				charset=Charset.forName("gbk");
			}catch(Exception e){
				
			}
			cr=new CsvReader(f.getAbsolutePath(),DELIMITER,charset);
		
			// The first record is the header; an empty file returns an error before the table is
			// emptied.
			boolean bl=cr.readRecord();
			
			if(!bl){
				System.err.println("No column header  in file:"+f.getAbsolutePath());
				return "No column header in file:"+f.getAbsolutePath();
			}
			
			TableInfo ti=getTableInfo(sTableName,cn);
			Hashtable<String,Column>htColumn=new Hashtable();
			for(int i=0;i<ti.getColumns().size();i++)
				htColumn.put(ti.getColumns().get(i).getColumnName(),ti.getColumns().get(i));
			
			String[]arrColumnName=cr.getValues();
			for(int i=0;i<arrColumnName.length;i++)
				arrColumnName[i]=arrColumnName[i].trim();
			List<String>lstColumnName=new ArrayList();//准备Insert时候使用的字段
			List<Integer>lstColumnIndex=new ArrayList();//字段在文件中的位置
			// Header names unknown to the table are skipped, and table columns missing from the
			// file are left out of the INSERT. The match is case sensitive. For header [A, X, B]
			// with X unknown, the names become [A, B] and the file positions [0, 2].
			for(int i=0;i<arrColumnName.length;i++){
				if(htColumn.get(arrColumnName[i])==null){
					System.err.println("Field "+arrColumnName[i]+" does exist in table:"+sTableName);
					continue;
				}
				lstColumnName.add(arrColumnName[i]);
				lstColumnIndex.add(i);
			}
			
			
			String sPSQL="INSERT INTO "+sTableName;
			String sFieldNames=null;
			String sQuestionMarks=null;
			// For names [A, B] this yields "INSERT INTO T(A,B)VALUES(?,?)".
			for(int i=0;i<lstColumnName.size();i++){
				if(sFieldNames==null)
					sFieldNames=lstColumnName.get(i);//因为不能够按照当前文件的字段顺序来备份，所以根据列名来决定字段名称
				else
					sFieldNames+=","+lstColumnName.get(i);
				
				if(sQuestionMarks==null)
					sQuestionMarks="?";
				else
					sQuestionMarks+=",?";
			}
			sPSQL+="("+sFieldNames+")VALUES("+sQuestionMarks+")";
			System.out.println("sPSQL="+sPSQL);
			pstmt=cn.prepareStatement(sPSQL);
			stmt=cn.createStatement();
			// The table is emptied only after the header was read and the statement prepared, and
			// before the first data row is inserted.
			stmt.execute("TRUNCATE TABLE "+sTableName);
			
			int nRecordCount=0;
			while(cr.readRecord()){
				nRecordCount++;
				String[]arrData=cr.getValues();
				for(int i=0;i<lstColumnName.size();i++){
					Column cl=htColumn.get(lstColumnName.get(i));
					
					String s=arrData[lstColumnIndex.get(i)];
					// For example, an empty field in an INTEGER column is bound as NULL, while in
					// a VARCHAR column it stays an empty string.
					if("".equals(s)&&cl.getDataType()!=Types.CHAR&&cl.getDataType()!=Types.VARCHAR&&cl.getDataType()!=Types.LONGVARCHAR)
						s=null;//NULL was stored as an empty field; only a text column takes it as a value
					// Each value is parsed by the column's JDBC type. NUMERIC and DECIMAL use Long
					// when the column has zero decimal digits, else Double, so "12.5" in a
					// two-digit column is set as a double. DATE, TIME and TIMESTAMP take the
					// java.sql valueOf formats. A parse error aborts the table with the exception
					// message.
					switch(cl.getDataType()){
						case Types.LONGVARCHAR: if(s==null)
															pstmt.setNull(i+1, Types.LONGVARCHAR);
														else
															pstmt.setString(i+1, s);
														break;
						case Types.CHAR:if(s==null)
											pstmt.setNull(i+1, Types.VARCHAR);
										else
											pstmt.setString(i+1, s);
										break;
						case Types.NUMERIC: if(s==null)
														pstmt.setNull(i+1, Types.NUMERIC);
													else if(cl.getDecimalDigit()==0)
														pstmt.setLong(i+1, Long.parseLong(s));
													else
														pstmt.setDouble(i+1, Double.parseDouble(s));
													break;
						case Types.DECIMAL: if(s==null)
														pstmt.setNull(i+1, Types.DECIMAL);
													else if(cl.getDecimalDigit()==0)
														pstmt.setLong(i+1, Long.parseLong(s));
													else
														pstmt.setDouble(i+1, Double.parseDouble(s));
													break;
						case Types.INTEGER: if(s==null)
														pstmt.setNull(i+1, Types.INTEGER);
													else
														pstmt.setInt(i+1, Integer.parseInt(s));
														break;
						case Types.FLOAT: if(s==null)
														pstmt.setNull(i+1, Types.FLOAT);
													else
														pstmt.setFloat(i+1, Float.parseFloat(s));
													break;
						case Types.VARCHAR:if(s==null)
											pstmt.setNull(i+1, Types.VARCHAR);
										else
											pstmt.setString(i+1, s);
										break;
						case Types.DATE: if(s==null)
														pstmt.setNull(i+1, Types.DATE);
													else
														pstmt.setDate(i+1,Date.valueOf(s));
													break;
						case Types.TIME: if(s==null)
														pstmt.setNull(i+1, Types.TIME);
													else
														pstmt.setTime(i+1,Time.valueOf(s));
													break;
						case Types.TIMESTAMP:if(s==null)
														pstmt.setNull(i+1, Types.TIMESTAMP);
													else
														pstmt.setTimestamp(i+1,Timestamp.valueOf(s));
													break;
											default:System.err.println("Unkonw type:"+cl.getDataType()+" in field:"+lstColumnName.get(i));
													pstmt.setString(i+1,s);
													break;
					}
				}
				pstmt.addBatch();
				// Batches run every BATCHSQL_COUNT rows: 2500 rows run at 1000 and 2000, and the
				// last 500 run after the loop.
				if(nRecordCount%BATCHSQL_COUNT==0)
					pstmt.executeBatch();
				arrData=null;
			}
			// Zero rows, or an exact multiple of the batch size, needs no final run.
			if(nRecordCount%BATCHSQL_COUNT!=0)
				pstmt.executeBatch();
		}catch(Exception e){
			e.printStackTrace();
			return e.getMessage();
		}finally{
			BackupState.getInstance().setTableState(sTableName,0);
			close(cr);
			close(pstmt);
			close(stmt);
		}
		return null;
	}
	/**
	 * Closes the first known type that o matches, swallowing any exception; null and other types
	 * are ignored. A PreparedStatement is closed by the Statement branch.
	 */
	private static void close(Object o){
		if(o==null)
			return;
		try{
			if(o instanceof CsvReader){
				((CsvReader)o).close();
				return;
			}
		}catch(Exception e){}
		try{
			if(o instanceof CsvWriter){
				((CsvWriter)o).close();
				return;
			}
		}catch(Exception e){}
		
		try{
			if(o instanceof Statement){
				((Statement)o).close();
				return;
			}
		}catch(Exception e){}
		
		try{
			if(o instanceof ResultSet){
				((ResultSet)o).close();
				return;
			}
		}catch(Exception e){}
		
		try{
			if(o instanceof Connection){
				((Connection)o).close();
				return;
			}
		}catch(Exception e){}
		
		try{
			if(o instanceof ObjectOutputStream){
				((ObjectOutputStream)o).close();
				return;
			}
		}catch(Exception e){}
		
		try{
			if(o instanceof ObjectInputStream){
				((ObjectInputStream)o).close();
				return;
			}
		}catch(Exception e){}
	}
	/**
	 * 获得结果信息
	 * @param bi
	 * @return
	 */
	public OperateResult getOperateResult(BackupInfo bi){
		// Reads past the BackupInfo and returns the second object; a missing file or a bad read
		// gives null.
		ObjectInputStream ois=null;
		try{
			File f=new File(bi.getDirectory(),BACKUPINFO_FILENAME);
			ois=new ObjectInputStream(new FileInputStream(f));
			ois.readObject();
			return (OperateResult)ois.readObject();
		
		}catch(Exception e){
			System.err.println(this.getClass().getName()+"/getOperateResult:"+e);
			e.printStackTrace();
			return null;
		}finally{
			close(ois);
		}
	}
	/**
	 * Columns come from JDBC metadata for the schema named by the connection's user and the given
	 * table name; in getColumns the name is a pattern, where "_" and "%" act as wildcards. An
	 * unknown table gives an empty column list.
	 */
	public static TableInfo getTableInfo(String sTableName,Connection cn) throws SQLException{
		ResultSet rsColumn=null;
		try{
			
			DatabaseMetaData dmd=cn.getMetaData();
			String sUserName=dmd.getUserName();
			rsColumn=dmd.getColumns(null, sUserName, sTableName, null);
			TableInfo ti=new TableInfo();
			ti.setTableName(sTableName);
			while(rsColumn.next()){
				String sColumnName=rsColumn.getString("COLUMN_NAME");
				int nDataType=rsColumn.getInt("DATA_TYPE");
				int nDecimalDigit=rsColumn.getInt("DECIMAL_DIGITS");
				String sTypeName=rsColumn.getString("TYPE_NAME");
				Column cl=new Column();
				cl.setColumnName(sColumnName);
				cl.setDataType(nDataType);
				cl.setDecimalDigit(nDecimalDigit);
				cl.setTypeName(sTypeName);
				ti.getColumns().add(cl);
			}
			return ti;
		}finally{
			close(rsColumn);
		}
	}
	/**
	 * 测试目录是否可写入
	 * @param sDirectory
	 * @return
	 */
	public static boolean canWrite(String sDirectory){
		// createNewFile returns true only when a new file was made, so the result is false on any
		// failure, including an exception. The test file is left in place.
		boolean bl=false;
		try{
			File fTemp=new File(sDirectory,"TestCanWrite");
			fTemp.getParentFile().mkdirs();
			if(fTemp.exists())
				fTemp.delete();
			bl=fTemp.createNewFile();
		}catch(Exception e){
			
		}
		return bl;
	}
	/**
	 * 当备份时出错时候调用，删除原来已经备份的文件
	 */
	public void deleteBackupInfo(BackupInfo bi){
		// Only the CSV files named by this backup's tables are removed; the final directory delete
		// succeeds only if nothing else is left in it.
		File fParent=new File(bi.getDirectory());
		if(!fParent.exists())
			return;
		List<BackupItem>lstBackupItem=bi.getBackupItems();
		for(int i=0;i<lstBackupItem.size();i++){
			BackupItem item=lstBackupItem.get(i);
			List<String> lstTableName=item.getTableNams();
			for(int j=0;j<lstTableName.size();j++){
				File fData=new File(fParent,lstTableName.get(j)+CVS_SUFFIX);
				fData.delete();
			}
		}
		File fRecord=new File(fParent,BACKUPINFO_FILENAME);
		fRecord.delete();
		
		File fTestFile=new File(fParent,"TestCanWrite");//这个文件是由canWrite产生的
		fTestFile.delete();
		
		fParent.delete();
	}
	/**
	 * Used both as the page size when reading tables for backup and as the batch size when
	 * inserting during restore.
	 */
	public static int BATCHSQL_COUNT=1000;//从数据库取数据数据的时候试用，将一个表中的数据切分成若干段，每个查询的记录数是BATCHSQL_COUNT
	public final static String CVS_SUFFIX=".csv";
	/**
	 * Shared by CsvWriter and CsvReader so the files are written and read with the same separator.
	 */
	public final static char DELIMITER=',';
}
