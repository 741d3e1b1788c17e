/*
 * Turns a received SNMP trap into a ParseEntity using a per-trap configuration made of varbind
 * OIDs, derived variables, and conditional message and severity templates. Setters and the add
 * methods load the rule first. execute then extracts values from the trap's varbinds in configured
 * order, appends the computed variables and a trailing proxy flag, and expands templates for
 * severity, message, source, entity and sequence number. The names in varBindNames, then
 * variables, then the final isFromProxy entry form one name index, allVariables. Its positions
 * match the value vector that execute builds, so templates and conditions resolve a name to a
 * value by position.
 */
package com.fenterix.em.broadband.common.alarm.parser.config;

import com.fenterix.em.broadband.common.alarm.FaultUtils;
import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.infomodel.MoNaming;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.em.broadband.common.util.Judgement;
import com.fenterix.em.broadband.common.util.Statement;
import com.fenterix.snmp.snmp2.SnmpCounter;
import com.fenterix.snmp.snmp2.SnmpCounter64;
import com.fenterix.snmp.snmp2.SnmpGauge;
import com.fenterix.snmp.snmp2.SnmpInt;
import com.fenterix.snmp.snmp2.SnmpString;
import com.fenterix.snmp.snmp2.SnmpTimeticks;
import com.fenterix.snmp.snmp2.SnmpUnsignedInt;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.util.HashMap;
import java.util.Vector;

public class SnmpTrapParserRule implements IRule {
	private String nodeVersion;

	/**
	 * Sequence-number template; getSeqNO reads the first $name$ placeholder in it.
	 */
	private String fSeqNO;

	private String fFME;

	private String productName;

	private String productID;

	private String fSysOID;

	public String clearTag;

	/**
	 * Fixed severity. Any value of 0 or more bypasses severityRule in applySeverityDefn, while -1
	 * leaves the choice to the rules.
	 */
	public int severityDefn = -1;

	public String entityDefn;

	public String categoryDefn;

	public String sourceDefn;

	private String alarmIDDefn;

	private String proCause;

	private String sepCause;

	private String notifyDefn;

	private String entityType;

	private String trapID;

	/**
	 * varBindOids, varBindNames and varBindDisTypes are parallel: addVarBind appends to all three
	 * together, so index i describes the same configured varbind in each.
	 */
	private Vector varBindOids = new Vector();

	private Vector varBindNames = new Vector();

	private Vector varBindDisTypes = new Vector();

	/**
	 * variables and variableValues are parallel; each value is an expression text that
	 * getAllVariableValues evaluates.
	 */
	private Vector variables = new Vector();

	private Vector variableValues = new Vector();

	/**
	 * Name index filled lazily on the first addTextDefn, addSeverityRule or template expansion:
	 * varbind names, then variable names, then isFromProxy. It is filled only while empty, so
	 * varbinds and variables added afterwards never enter it; every addVarBind and addVariable
	 * call must come before.
	 */
	private Vector allVariables = new Vector();

	/**
	 * Rule lists checked in insertion order; a rule whose judgement is null acts as the fallback.
	 */
	private Vector textDefn = new Vector();

	private Vector severityRule = new Vector();

	/**
	 * Maps a varbind OID to a map from a raw value's string form to the text that replaces it.
	 */
	private HashMap varMaps = null;

	/**
	 * When set, source and entity naming use this rule or otherEntityDefnRule instead of
	 * sourceDefn and entityDefn.
	 */
	public EntityDefnRule entityDefnRule = null;

	public EntityDefnRule otherEntityDefnRule = null;

	private String fPCode;

	private String fSPCode;

	private String fETCode;

	private final static String AGENT = "Agent";

	private final static String PRODUCTNAME = "ProductName";

	private final static String MONAME = "MoName";

	public final static String VARBIND = "VarBind";

	private final static String TRAPOID = "TrapOID";

	public final static String COMM_VAR = "CommVar";

	private final static String MODULE_INDEX = ".1.3.6.1.4.1.40476.1.3.4.1.2.1.2.1.1";

	public String getNotifyDefn() {
		return notifyDefn;
	}

	public void setNotifyDefn(String aNotifyDefn) {
		this.notifyDefn = aNotifyDefn;
	}

	public String getProCause() {
		return proCause;
	}

	public void setProCause(String aProCause) {
		this.proCause = aProCause;
	}

	public String getSepCause() {
		return sepCause;
	}

	public void setSepCause(String aSepCause) {
		this.sepCause = aSepCause;
	}

	public String getAlarmIDDefn() {
		return alarmIDDefn;
	}

	public void setAlarmIDDefn(String anAlarmIDDefn) {
		this.alarmIDDefn = anAlarmIDDefn;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String anEntityType) {
		this.entityType = anEntityType;
	}

	public String getTrapID() {
		return trapID;
	}

	public void setTrapID(String aTrapID) {
		this.trapID = aTrapID;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String aProductID) {
		this.productID = aProductID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String aProductName) {
		this.productName = aProductName;
	}

	public String getSysOID() {
		return fSysOID;
	}

	public void setSysOID(String sysOID) {
		this.fSysOID = sysOID;
	}

	public String getNodeVersion() {
		return nodeVersion;
	}

	public void setNodeVersion(String aNodeVersion) {
		this.nodeVersion = aNodeVersion;
	}

	public String getFME() {
		return fFME;
	}

	public void setFME(String aFME) {
		this.fFME = aFME;
	}

	public String getPCode() {
		return fPCode;
	}

	public void setPCode(String aPCode) {
		this.fPCode = aPCode;
	}

	public String getETCode() {
		return fETCode;
	}

	public void setETCode(String aETCode) {
		this.fETCode = aETCode;
	}

	public String getSPCode() {
		return fSPCode;
	}

	public void setSPCode(String aSPCode) {
		this.fSPCode = aSPCode;
	}

	/**
	 * @return the sequence number.if -1 means no sequence number.
	 */
	public int getSeqNO(Vector varbindValues) {

		// Returns -1 when no template is set, 0 when the template lacks a pair of $ signs, and
		// otherwise the integer value of the first $name$ placeholder. Example: template "$seq$"
		// with allVariables [VarBind1, seq, isFromProxy] reads varbindValues index 1.
		int seqResult = -1;

		if ((fSeqNO == null) || (fSeqNO.length() == 0)) {
			return seqResult;
		}

		int beginIndex = fSeqNO.indexOf("$");
		int endIndex = fSeqNO.indexOf("$", beginIndex + 1);

		if ((beginIndex < 0) || (endIndex < 0)) {
			return 0;
		}

		String paraName = fSeqNO.substring(beginIndex + 1, endIndex);

		String result = null;
		int paraIndex = -1;
		String varBindName = null;

		// Case-insensitive lookup; the position in allVariables is the position of the value in
		// varbindValues.
		for (int i = 0; i < allVariables.size(); i++) {
			varBindName = (String) allVariables.get(i);
			if (paraName.equalsIgnoreCase(varBindName)) {
				paraIndex = i;
				break;
			} else {
				varBindName = null;
				paraIndex = -1;
			}
		}

		if (paraIndex >= 0) {
			try {
				result = varbindValues.get(paraIndex).toString();
			} catch (Exception e) {
				// value missing, so keep the placeholder
				result = "$" + varBindName + "$";
			}
		}

		if (result == null) {
			return seqResult;
		}

		// A value that is not an integer, including the kept placeholder, gives -1.
		try {
			return Integer.parseInt(result);
		} catch (NumberFormatException e) {
			return seqResult;
		}

	}

	public void setSeqNO(String seqNO) {
		this.fSeqNO = seqNO;
	}

	public void setVarMaps(HashMap variableMaps) {

		if (variableMaps != null) {
			varMaps = variableMaps;
		} else {
			FmLogUtil.writeErrLog("setVarMaps " + ":varMaps is null!");
		}
	}

	/**
	 * Empty text and conditions that Judgement rejects are ignored silently. A condition flagged
	 * as the other case goes into otherJudgement, leaving judgement null, which is how
	 * applyTextDefn recognizes the fallback.
	 */
	public void addTextDefn(String condition, String text) {
		if ((text == null) || (text.length() == 0)) {
			return;
		}
		Judgement judgement = new Judgement();
		if (allVariables.size() == 0) {
			allVariables.addAll(varBindNames);
			allVariables.addAll(variables);

			allVariables.add("isFromProxy");
		}
		if (!judgement.setCondition(condition, allVariables)) {
			return;
		}
		Rule rule = new Rule();
		if (judgement.otherCondition()) {
			rule.otherJudgement = judgement;
		} else {
			rule.judgement = judgement;
		}

		rule.templateDefn = text;

		textDefn.add(rule);
	}

	/**
	 * Same as addTextDefn, but the template should expand to an integer severity, which
	 * applySeverityDefn parses.
	 */
	public void addSeverityRule(String condition, String text) {
		if ((text == null) || (text.length() == 0)) {
			return;
		}
		Judgement judgement = new Judgement();
		if (allVariables.size() == 0) {
			allVariables.addAll(varBindNames);
			allVariables.addAll(variables);

			allVariables.add("isFromProxy");
		}
		if (!judgement.setCondition(condition, allVariables)) {
			return;
		}
		Rule rule = new Rule();
		if (judgement.otherCondition()) {
			rule.otherJudgement = judgement;
		} else {
			rule.judgement = judgement;
		}

		rule.templateDefn = text;

		severityRule.add(rule);
	}

	/**
	 * A null OID adds nothing, so the three parallel lists keep equal lengths. An unnamed varbind
	 * is named after its 1-based position, e.g. the third becomes VarBind3, and a missing display
	 * type becomes String.
	 */
	public void addVarBind(String varBindOid, String varBindName, String disType) {
		if (varBindOid == null) {
			return;
		}
		varBindOids.add(varBindOid);

		String varBindNameTmp = null;
		if ((varBindName == null) || (varBindName.length() == 0)) {
			varBindNameTmp = VARBIND + String.valueOf(varBindOids.size());
		} else {
			varBindNameTmp = varBindName;
		}

		varBindNames.add(varBindNameTmp);

		if (disType == null) {
			varBindDisTypes.add("String");
		} else {
			varBindDisTypes.add(disType);
		}
	}

	/**
	 * Both arguments must be non-null, or neither list grows.
	 */
	public void addVariable(String variableName, String value) {
		if ((variableName == null) || (value == null)) {
			return;
		}
		variables.add(variableName);

		variableValues.add(value);
	}

	/**
	 * Returns a copy of the varbind values followed by one value per variable, in the order added.
	 * Each expression is evaluated against the list built so far, so a variable can refer to
	 * varbinds and to earlier variables. If the expression cannot be parsed or evaluated, the raw
	 * expression text is stored instead.
	 */
	public Vector getAllVariableValues(Vector varBindValues) {
		Vector tmp = new Vector();
		tmp.addAll(varBindValues);

		for (int i = 0; i < variables.size(); i++) {
			Statement stat = Statement.getStatement((String) variableValues
					.get(i), allVariables);
			if (stat == null) {
				tmp.add(variableValues.get(i));
				continue;
			}
			String value = stat.caculate(tmp);
			if (value == null) {
				tmp.add(variableValues.get(i));
				continue;
			}

			// A quoted result is kept as text; any other result must be an integer literal,
			// because new Integer throws NumberFormatException otherwise.
			if (value.startsWith("\"")) {
				tmp.add(value);
			} else {
				tmp.add(new Integer(value));
			}

		}
		return tmp;
	}

	public int getVarBindSize() {
		return varBindOids.size();
	}

	public String getVarBindOid(int index) {
		return (String) varBindOids.get(index);
	}

	public String getVarDisType(int index) {
		return (String) varBindDisTypes.get(index);
	}

	/**
	 * Expands a template by walking its placeholders in order, numbered from 1 by
	 * Judgement.getParaNameAt. It copies the literal text between placeholders and substitutes
	 * each one from the arguments or the value vector.
	 */
	private String parserStringDefn(String templateDefn, String moName,
			String productName, String senderIP, String trapOid,
			Vector varbindValues, Vector commParas) {
		// Same lazy fill as addTextDefn, so expansion works even when no condition rule was added.
		if (allVariables.size() == 0) {
			allVariables.addAll(varBindNames);
			allVariables.addAll(variables);
			allVariables.add("isFromProxy");
		}
		StringBuffer stringBuffer = new StringBuffer();

		int endIndex = 0;
		int beginIndex = 0;
		int index = 1;

		String paraName = null;

		while (true) {

			paraName = Judgement.getParaNameAt(index, templateDefn);

			// No placeholder left: copy the tail after the last one and finish.
			if (paraName == null) {
				stringBuffer.append(templateDefn.substring(endIndex,
						templateDefn.length()));
				break;
			}

			beginIndex = Judgement.indexOfParaName(templateDefn, paraName);

			stringBuffer.append(templateDefn.substring(endIndex, beginIndex));

			// endIndex marks where the next literal segment starts.
			endIndex = beginIndex + Judgement.sizeOfParaName(paraName);

			if (paraName.equalsIgnoreCase(AGENT)) {
				stringBuffer.append(senderIP);

			} else if (paraName.equalsIgnoreCase(PRODUCTNAME)) {
				if (productName != null) {

					stringBuffer.append(productName);

				}
			} else if (paraName.equalsIgnoreCase(MONAME)) {
				if (moName != null) {
					stringBuffer.append(moName);

				}
			} else if (paraName.equalsIgnoreCase(TRAPOID)) {
				stringBuffer.append(trapOid);

			} else if (paraName.startsWith(VARBIND)) {
				// Positional reference: the digits after VarBind form a 1-based index, so VarBind2
				// reads varbindValues index 1. A null value or a bad index leaves the loop, so the
				// rest of the template is not appended.
				try {
					int paraIndex = Integer.parseInt(paraName
							.substring(VARBIND.length()));
					Object obj = varbindValues.get(paraIndex - 1);
					if (obj == null) {
						break;
					}
					stringBuffer.append(obj.toString());

				} catch (Exception ex) {
					ex.printStackTrace();
					break;
				}

			} else if (paraName.startsWith(COMM_VAR)) {
				// 1-based index into commParas. COMM_VAR and VARBIND both have seven characters,
				// so the substring drops the prefix either way. With commParas null, get throws,
				// the catch leaves the loop, and the template is cut at this point.
				try {
					int paraIndex = Integer.parseInt(paraName
							.substring(VARBIND.length()));
					Object obj = commParas.get(paraIndex - 1);
					if (obj == null) {
						break;
					}
					stringBuffer.append(obj.toString());

				} catch (Exception ex) {
					ex.printStackTrace();
					break;
				}

			}

			else {
				// Any other name is looked up case-insensitively in allVariables. An unknown name
				// is dropped from the output, and a known name whose value is absent is written
				// back as its placeholder.
				int paraIndex = -1;
				String varBindName = null;

				for (int i = 0; i < allVariables.size(); i++) {
					varBindName = (String) allVariables.get(i);
					if (paraName.equalsIgnoreCase(varBindName)) {
						paraIndex = i;
						break;
					} else {
						varBindName = null;
						paraIndex = -1;
					}
				}
				if (paraIndex >= 0) {
					try {
						stringBuffer.append(varbindValues.get(paraIndex)
								.toString());
					} catch (Exception e) {
						// value missing, so keep the placeholder
						stringBuffer.append("$" + varBindName + "$");
					}

				}
			}
			index++;
		}
		return stringBuffer.toString();
	}

	/**
	 * Builds the alarm source name from sourceDefn, or from entityDefnRule when set. Without
	 * either template it falls back to moName and then to a name composed from productName and
	 * senderIP.
	 */
	public String applySourceDefn(String moName, String productName,
			String senderIP, Vector varbindValues, String community) {
		Vector paraList = null;
		String sourceName = null;

		if (sourceDefn != null) {
			sourceName = parserStringDefn(sourceDefn, moName, productName,
					senderIP, null, varbindValues, null);
		}

		// entityDefnRule overrides sourceDefn. A proxy community or non-empty parameters select
		// it. Otherwise otherEntityDefnRule must be non-null.
		if (entityDefnRule != null) {
			paraList = entityDefnRule.getParameters(community);
			if ((paraList != null && paraList.size() != 0)
					|| (community != null && community.indexOf("proxy") >= 0)) {

				// paraList is passed as commParas, so this template can use CommVar placeholders.
				sourceName = parserStringDefn(entityDefnRule.sourceDefn,
						moName, productName, senderIP, null, varbindValues,
						paraList);
			} else {

				sourceName = parserStringDefn(otherEntityDefnRule.sourceDefn,
						moName, productName, senderIP, null, varbindValues,
						null);
			}

		} else {
			// A null or empty sourceDefn means no template; a non-empty one already produced
			// sourceName above.
			if (sourceDefn == null || sourceDefn.length() == 0) {
				if (moName != null && moName.length() > 0) {
					sourceName = moName;
				} else {
					sourceName = MoNaming.composeName(productName, senderIP);
				}
			}
		}

		return sourceName;
	}

	public String applyEntityDefn(String moName, String productName,
			String senderIP, String trapOid, Vector varbindValues,
			String community) {

		// Mirrors applySourceDefn for the entity name, and also passes trapOid so TrapOID
		// placeholders resolve.
		Vector paraList = null;
		String entityName = null;
		if (entityDefn != null) {

			entityName = parserStringDefn(entityDefn, moName, productName,
					senderIP, trapOid, varbindValues, null);

		}
		// The same selection applies as in applySourceDefn, with the same non-null requirement on
		// otherEntityDefnRule.
		if (entityDefnRule != null) {

			paraList = entityDefnRule.getParameters(community);
			if ((paraList != null && paraList.size() != 0)
					|| (community != null && community.indexOf("proxy") >= 0)) {

				entityName = parserStringDefn(entityDefnRule.entityDefn,
						moName, productName, senderIP, trapOid, varbindValues,
						paraList);
			} else {

				entityName = parserStringDefn(otherEntityDefnRule.entityDefn,
						moName, productName, senderIP, trapOid, varbindValues,
						null);
			}
		} else {
			if (entityDefn == null || entityDefn.length() == 0) {
				if (moName != null && moName.length() > 0) {
					entityName = moName;
				} else {
					entityName = MoNaming.composeName(productName, senderIP);
				}
			}
		}

		return entityName;
	}

	/**
	 * Picks the first rule in insertion order whose judgement holds for the values; if none holds,
	 * or the matched template is empty, the first fallback rule is used. It returns No message
	 * definition only when nothing matched and no fallback exists, and an empty string when the
	 * fallback template is empty.
	 */
	public String applyTextDefn(Vector varbindValues) {
		String result = null;
		Rule otherRule = null;
		Vector ruleList = new Vector();
		for (int i = 0; i < textDefn.size(); i++) {
			Rule rule = (Rule) textDefn.get(i);
			if (rule.judgement == null) {
				if (otherRule == null) {
					otherRule = rule;
				}
			} else {
				ruleList.add(rule);
			}
		}
		for (int i = 0; i < ruleList.size(); i++) {
			Rule rule = (Rule) ruleList.get(i);
			Judgement judgement = rule.judgement;
			if (judgement.judgement(varbindValues)) {
				String templateDefn = rule.templateDefn;
				if (templateDefn != null && templateDefn.length() != 0) {
					result = this.parserStringDefn(templateDefn, null, null,
							null, null, varbindValues, null);
				}
				// A match ends the search even with an empty template, leaving result null for the
				// fallback.
				break;
			}
		}
		if (result == null) {
			if (otherRule == null) {
				return "No message definition";
			} else {
				String templateDefn = otherRule.templateDefn;
				if (templateDefn != null && templateDefn.length() > 0) {
					result = this.parserStringDefn(templateDefn, null, null,
							null, null, varbindValues, null);
				}
			}
		}
		if (result == null) {
			result = "";
		}
		return result;
	}

	/**
	 * A fixed severityDefn of 0 or more wins, and it becomes the clear notification only when
	 * clearTag equals clear. execute passes clearTag itself as clear, so any non-null clearTag
	 * then yields the clear value. Otherwise severity rules are chosen as in applyTextDefn and the
	 * expanded template is parsed as an integer.
	 */
	public int applySeverityDefn(String clear, Vector varbindValues) {

		if (severityDefn >= 0) {

			if (clearTag != null) {

				if (clearTag.compareTo(clear) == 0)
					return FaultUtils.CLEAR_ALARM_NOTIFICATION;
			}
			return severityDefn;
		}

		String result = null;
		Rule otherRule = null;
		Vector ruleList = new Vector();
		for (int i = 0; i < severityRule.size(); i++) {
			Rule rule = (Rule) severityRule.get(i);
			if (rule.judgement == null) {
				if (otherRule == null) {
					otherRule = rule;
				}
			} else {
				ruleList.add(rule);
			}
		}
		for (int i = 0; i < ruleList.size(); i++) {
			Rule rule = (Rule) ruleList.get(i);
			Judgement judgement = rule.judgement;
			if (judgement.judgement(varbindValues)) {
				String templateDefn = rule.templateDefn;
				if (templateDefn != null && templateDefn.length() != 0) {
					result = this.parserStringDefn(templateDefn, null, null,
							null, null, varbindValues, null);
				}
				break;
			}
		}
		if (result == null && otherRule != null) {
			String templateDefn = otherRule.templateDefn;
			if (templateDefn != null && templateDefn.length() > 0) {
				result = this.parserStringDefn(templateDefn, null, null, null,
						null, varbindValues, null);
			}
		}
		// Default when no rule applies or the expanded text is not an integer; a template
		// expanding to "major" gives 6.
		int severity = 6;
		if (result != null) {
			try {
				severity = Integer.parseInt(result);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return severity;
	}

	/**
	 * @param entity
	 *            traps from senders
	 * @return The common format alarm entity
	 * @throws Exception
	 */
	@Override
	public ParseEntity execute(TrapEntity entity) throws Exception {

		// A null trap yields null instead of an exception.
		if (entity == null) {
			return null;
		}
		String entityType = this.getEntityType();
		if (entityType != null && entityType.length() != 0) {
			entityType = entityType.trim();
		}

		String fme = this.getFME();
		// The alarm ID joins the managed object type and the trap ID with a hyphen: type T and ID
		// 12 give T-12.
		String tAlarmId = entity.getMoType() + "-" + this.getTrapID();
		Vector varbindValues = null;
		String community = entity.getCommunity();
		try {
			// getVarBinds returns varbind values followed by variable values. The proxy flag below
			// must come after them so its index matches isFromProxy, the last name in
			// allVariables.
			varbindValues = getVarBinds(entity.getBindVars());
			// value of the trailing "isFromProxy" variable
			if (community != null) {
				if (community.indexOf("proxy") >= 0) {
					varbindValues.add(Integer.valueOf(1));
				} else {
					varbindValues.add(Integer.valueOf(0));
				}
			} else {
				varbindValues.add(Integer.valueOf(0));
			}
		} catch (Exception e) {
			FmLogUtil.writeErrLog("SnmpTrapParserRule:"
					+ "get the varBind is error " + e.getMessage());
			throw e;
		}

		String moName = entity.getMoName();
		String moType = entity.getMoType();
		String senderIP = entity.getSenderIP();
		String trapOID = entity.getTrapOID();

		// Rules run only once the value vector is complete. moType is passed where the definitions
		// take a product name.
		int severity = this.applySeverityDefn(this.clearTag, varbindValues);

		String message = this.applyTextDefn(varbindValues);

		String source = this.applySourceDefn(moName, moType, senderIP,
				varbindValues, community);

		String tEntity = this.applyEntityDefn(moName, moType, senderIP,
				trapOID, varbindValues, community);

		int seqNO = getSeqNO(varbindValues);

		String utCategory = this.categoryDefn;

		ParseEntity pEntity = new ParseEntity();

		pEntity.setSenderIP(senderIP);
		pEntity.setTrapOID(trapOID);
		pEntity.setMoName(moName);
		pEntity.setMoType(moType);
		pEntity.setAlarmID(tAlarmId);
		pEntity.setProCause(this.getProCause());
		pEntity.setSepCause(this.getSepCause());
		pEntity.setEntityType(entityType);
		pEntity.setCategory(utCategory);
		pEntity.setSeverity(severity);
		pEntity.setEntity(tEntity);
		pEntity.setSource(source);
		// The expanded source serves as both source and entity instance.
		pEntity.setEntityInstance(source);
		pEntity.setMessage(message);
		pEntity.setNotifyStr(this.getNotifyDefn());
		pEntity.setProductID(getProductID());
		pEntity.setFME(fme);
		pEntity.setSeqNO(seqNO);
		pEntity.setPCode(this.getPCode());
		pEntity.setSPCode(this.getSPCode());
		pEntity.setETCode(this.getETCode());
		return pEntity;
	}

	/**
	 * Returns one value per configured varbind, in configured order, then the derived variables.
	 * Each configured OID takes the first received varbind whose OID string starts with it, so it
	 * also matches instance suffixes; .1.2.3 matches .1.2.3.5.
	 */
	public Vector getVarBinds(Vector varbinds) throws Exception {
		Vector varbindValueList = new Vector();

		for (int i = 0; i < this.getVarBindSize(); i++) {
			String varBindOid = this.getVarBindOid(i);
			String varDisplayType = this.getVarDisType(i);
			SnmpVar snmpVar = null;
			for (int j = 0; j < varbinds.size(); j++) {
				SnmpVarBind varbind = (SnmpVarBind) varbinds.elementAt(j);
				String stringVarbind = varbind.getObjectID().toString().trim();

				if (stringVarbind.startsWith(varBindOid)) {
					snmpVar = varbind.getVariable();
					break;
				}
			}
			// A varbind missing from the trap is filled with its configured OID string, so later
			// positions stay aligned with allVariables.
			if (snmpVar == null) {
				FmLogUtil.writeOutLog("************:( Cann't get "
						+ "Variable binding  from NE for: " + varBindOid
						+ ":(*******************");
				varbindValueList.add(varBindOid);
			} else {
				// Conversion runs in this order: SNMP type to Java value, module renaming, then
				// value-map lookup on the renamed value.
				Object obj = getSnmpVariable(snmpVar, varDisplayType);
				Object moduleObj = getModuleID(obj, varBindOid);

				Object varStringObj = getVarStringValue(moduleObj, varBindOid);
				varbindValueList.add(varStringObj);
			}
		}

		varbindValueList = getAllVariableValues(varbindValueList);

		return varbindValueList;
	}

	/**
	 * Returns obj unchanged unless nodeVersion is set and the varbind is MODULE_INDEX on the
	 * product checked below. For versions starting with 1.2.2, 8 and 9 become A and B, values
	 * above 9 drop by two (12 gives 10), and lower values pass through. For versions at or after
	 * 1.2.3, 15 and 16 become A and B; that test uses String.compareTo, which orders versions
	 * character by character.
	 */
	private Object getModuleID(Object obj, String aBindOID) {
		Integer chaObj = null;
		if (nodeVersion == null) {
			return obj;
		}
		// convert the module index to the module name on AN2KB-900 nodes
		if (productName.equals("AN2KB-900") && nodeVersion.startsWith("1.2.2")) {
			if (MODULE_INDEX.equals(aBindOID)) {
				// The cast relies on getSnmpVariable having produced an Integer, which it does for
				// SnmpInt values.
				Integer temp = (Integer) obj;

				int moduleID = temp.intValue();
				String strObj = null;
				if (moduleID == 8) {
					strObj = "A";
					return strObj;
				} else if (moduleID == 9) {
					strObj = "B";
					return strObj;
				} else if (moduleID > 9) {
					moduleID = moduleID - 2;
				}

				chaObj = Integer.valueOf(moduleID);

				return chaObj;
			}
		} else if ((productName.equals("AN2KB-900"))
				&& (nodeVersion.compareTo("1.2.3") >= 0)) {
			if (MODULE_INDEX.equals(aBindOID)) {
				Integer temp = (Integer) obj;

				int moduleID = temp.intValue();
				String strObj = null;
				if (moduleID == 15) {
					strObj = "A";
					return strObj;
				} else if (moduleID == 16) {
					strObj = "B";
					return strObj;
				}
			}
		}
		return obj;
	}

	// get the string value of variable,if necessary.
	private Object getVarStringValue(Object obj, String aBindOID) {
		// Looks up the map for this OID, then the entry for obj.toString(); Integer 2 looks up key
		// "2". Values without an entry pass through unchanged.
		if (varMaps != null) {
			HashMap varMap = (HashMap) varMaps.get(aBindOID);

			if (varMap != null) {
				String strObj = obj.toString();

				String varMapString = (String) varMap.get(strObj);

				if (varMapString != null) {
					return varMapString;
				}
			}
		}
		return obj;
	}

	/**
	 * Converts the SNMP value by type: SnmpInt to Integer; SnmpCounter, SnmpUnsignedInt and
	 * SnmpGauge to Long; timeticks, SnmpCounter64 and other types to their toString text. The
	 * first matching instanceof branch wins.
	 */
	private Object getSnmpVariable(SnmpVar value, String displayType) {
		Object obj = null;
		if (value instanceof SnmpTimeticks) {
			String result = ((SnmpTimeticks) value).toString();

			return result;
		} else if (value instanceof SnmpInt) {
			obj = Integer.valueOf(((SnmpInt) value).intValue());
		} else if (value instanceof SnmpCounter) {
			obj = Long.valueOf(((SnmpCounter) value).longValue());
		} else if (value instanceof SnmpCounter64) {
			obj = ((SnmpCounter64) value).toString();
		} else if (value instanceof SnmpUnsignedInt) {
			obj = Long.valueOf(((SnmpUnsignedInt) value).longValue());
		} else if (value instanceof SnmpGauge) {
			obj = Long.valueOf(((SnmpGauge) value).longValue());
		} else if (value instanceof SnmpString) {
			// HexString writes each byte as unpadded lowercase hex joined by dots. Bytes 10 and -1
			// give a.ff, since masking with 0xff turns -1 into 255.
			if (displayType.equals("HexString")) {
				byte[] values = value.toBytes();
				StringBuilder sb = new StringBuilder();
				for (int x = 0; x < values.length; x++) {
					int v1 = values[x];
					v1 = v1 & 0xff;
					sb.append(Integer.toHexString(v1));
					if (x != values.length - 1) {
						sb.append(".");
					}

				}

				obj = sb.toString();

			} else {
				obj = value.toString();
			}

		} else {
			obj = value.toString();
		}
		return obj;

	}
}
