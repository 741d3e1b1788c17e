package com.fenterix.nms.lite.persistence;

import com.fenterix.nms.lite.momodel.MOIntf;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Database access for MOs keyed by model name and DN. Because it extends MoTransactionAPI, a
 * caller can group several add, update and delete calls between begin() and commit(), or undo them
 * with rollback(). By contract, lookups return null rather than an empty collection when nothing
 * matches, so callers must check for null.
 */
public interface MoPersistenceAPI extends MoTransactionAPI{
	/**
	 * Add a mo to db, mo has this followed attributes:modelname,DN and it's attributes.
	 * @param mo the mo should be added to database
	 *	assume that each mo type named 'modelname' has a same attribute hash.
	 * @b.Model:MOIntf
	 * @b.Post add the related mo into OMC database.
	 * @throws: non
   		MoSyntaxException
   		Throw when data in MO doesnt match the model           
	 * @b.TestCase: see DBUpdater.close()
	 */
	public void addMO(MOIntf mo)	throws MoSyntaxException, SQLException;

	/**
	 * delete a mo from db.
 	 * @b.PreCondition mo modelname and dn shall match
 	 * @b.Post The mo of given dn and it's children shall be deleted.
 	 * @throws: non
 	 * @b.TestCase: see DBUpdater.close()
 	 */
	public void deleteMO(MOIntf mo) throws SQLException;
	/**
	 * Variant of deleteMO(MOIntf) that takes the model name and DN as strings, so no MO object has
	 * to be built first. The two are expected to match, as in that overload.
	 */
	public void deleteMO(String moModel,String moDn) throws SQLException;
	/**
	 * 输入一个mo，删除这个mo对应数据库条目，除了dn，moStatus之外其余属性跟MO中都对应为一致。
	 * @param mo	MoIntf 所要更新的mo, modelname/dn指定了查找，其余属性必须都跟MO中一致。
	 * @b.PreCondition mo modelname and dn shall match
 	 * @b.Post The mo of given dn shall be modified.
 	 * @throws: non
 	 * @b.TestCase: see DBUpdater.close()
	 */
	public void updateMO(MOIntf mo) throws MoSyntaxException ,SQLException;
	
	/**
	 * 返回MO表，所有这个type的mo，并把它们封装成Vector返回
	 * 这个mo仅仅是要保证dn，modelname设置为正确，而不用得到每个条目按属性值进去的靠谱信息。
	 * @param modelname string ModelName
	 * @return Vector of MOIntf or null if not exist.
	 * @b.invariant:no modification for DB.
	 * @b.Model:no
	 * @b.Post null or Vector of MOIntf
	 * @b.TestCase:testCRUD
   * @throws SQLException if any fatal error
     *
     */
   public Vector getMOList(String modelname) throws SQLException;
  /**
   * to retrieve all the children of the same model type of the mo specified by parent dn
   * @param parentDn the parent mo the client want to retrieve. should be unique in DB.
   * @param modelName the type of the children of client want to retrieve.
   * @return null if the parent mo not there, or Vector of MOIntf clz which stands for children.
	 * @b.invariant:no modification for DB.
	 * @b.TestCase:testCRUD
   * @throws SQLException if any fatal error
   */
  public Vector getChildrenMOList(String parentDn,String modelName) throws SQLException;
  
  /**
   * b.format:get more than one mo, with simple sql syntax. eg.  select * from table where name = "alex"  
   * to especially retrieve any mo[s] the client 
   * want to retrieve. This GUI should have sql compose tips when client compose sql.
   * But once wrong sql from the GUI, here, every record selected out is an illegal mo.
   * one record, one illegal mo. So a pre-defined mo is not needed here, and just build from database is ok.
   * illegal mo[s] is a shared through all this class. so provide an getIllegalMos to allow client to know 
   *
   * @param condition sql string the client want to retrieve
   * @return List of LinkMO instance,or null if nothing found
   * @b.Post may illegal mo found and recorded.
   * @b.TestCase:testCRUD
   * @throws SQLException if db error. note that every mo not match syntax is not thrown
   * in format.
   */
  public List getMoreMOByCondition(String condition) throws SQLException;
  
	/**
 	 * get a mo from database.
 	 * @param modelname ,dn
 	 * @return MoIntf or null
	 */
	public MOIntf getMOByModelNameDN(String modelname, String dn)	throws SQLException;
	
	/**
	 * get MO DNs from database.
	 * @return List
	 */
	public List getDNListByModelName(String modelName) throws SQLException;

	/**
	 * 对于一个type的所有mo， 获得其父子dn对
	 *
	 * @param modelname String 约定：一个modle的父modle名字通过bean的接口模板中关键字LinkManegedElement获得
	 * @return List of DNPair
	 * @throws SQLException
	 */
	public List getParentChildDNPair(String modelname) throws SQLException;
	
}
