/*
 * Parses and evaluates simple expressions over event varbind values, with operands separated by &,
 * |, -, +, * or / and no precedence or parentheses. getStatement(String, Vector) replaces $name$
 * parameters with @index@, where index is the varbind's 0-based position from getVarIndex. It then
 * calls getStatement(String), which splits the text into operands in variableList and operator
 * codes in symbolList, one fewer than the operands. caculate folds these from the left: as long
 * arithmetic when any operator other than + or any numeric operand appears, and otherwise as
 * string concatenation.
 */
package com.fenterix.em.broadband.common.util;

import java.util.Vector;

public class Statement {
    private static final String VARBIND = "VarBind";
    /**
     * Operator codes stored in symbolList; 0 from getSymbolAt means no operator was found.
     */
    private static int AND = 1;
    private static char AND_CHAR = '&';
    private static int OR = 2;
    private static char OR_CHAR = '|';
    private static int MINUS = 3;
    private static char MINUS_CHAR = '-';
    private static int PLUS = 4;
    private static char PLUS_CHAR = '+';
    private static int MULTIPLY = 5;
    private static char MULTIPLY_CHAR = '*';
    private static int DIVIDE = 6;
    private static char DIVIDE_CHAR = '/';

    private Vector variableList = new Vector();
    private Vector symbolList = new Vector();

    /**
     * Scans for the index-th operator character, counting from 1, and returns its code. For
     * "a+b*c", index 2 gives MULTIPLY (5). It returns -1 for empty input or an index below 1.
     */
    public static int getSymbolAt(String source, int index) {
        if ((source == null) || (source.length() == 0)) {
            return (-1);
        }

        if (index < 1) {
            return (-1);
        }

        int symbol = 0;
        for (int i = 0; i < source.length(); i++) {
            // Reset on every character, so a scan that ends on a non-operator without reaching the
            // requested operator returns 0.
            symbol = 0;
            if (source.charAt(i) == AND_CHAR) {
                index--;
                symbol = AND;
            }
            else if (source.charAt(i) == OR_CHAR) {
                index--;
                symbol = OR;
            }
            else if (source.charAt(i) == MINUS_CHAR) {
                index--;
                symbol = MINUS;
            }
            else if (source.charAt(i) == PLUS_CHAR) {
                index--;
                symbol = PLUS;
            }
            else if (source.charAt(i) == MULTIPLY_CHAR) {
                index--;
                symbol = MULTIPLY;
            }
            else if (source.charAt(i) == DIVIDE_CHAR) {
                index--;
                symbol = DIVIDE;
            }

            if (index == 0) {
                break; // found
            }
        }

        return (symbol);
    }

    /**
     * Same count as getSymbolAt, but returns the character position: "a+b*c" with index 2 gives 3,
     * and -1 when not found.
     */
    public static int getSymbolIndexAt(String source, int index) {
        if ((source == null) || (source.length() == 0)) {
            return (-1);
        }

        if (index < 1) {
            return (-1);
        }

        int ret = -1;
        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) == AND_CHAR) {
                index--;
            }
            else if (source.charAt(i) == OR_CHAR) {
                index--;
            }
            else if (source.charAt(i) == MINUS_CHAR) {
                index--;
            }
            else if (source.charAt(i) == PLUS_CHAR) {
                index--;
            }
            else if (source.charAt(i) == MULTIPLY_CHAR) {
                index--;
            }
            else if (source.charAt(i) == DIVIDE_CHAR) {
                index--;
            }

            if (index == 0) {
                ret = i;
                break; // found
            }
        }

        return (ret);
    }

    /**
     * A VARBIND operand holds a 0-based index into varbindValues, and Integer or Long values are
     * widened to long. Literal operands go through Integer.parseInt, so a literal outside int
     * range throws. Every throw here is caught in caculate, which then returns null.
     */
    private long parserVariableInt(Vector varbindValues, Variable variable) throws
        Exception {
        long ret = -1;
        if (variable.type == Variable.VARBIND) {
            int index = Integer.parseInt(variable.value);
            // An index outside the vector throws ArrayIndexOutOfBoundsException, which caculate
            // also turns into null.
            Object obj = varbindValues.get(index);
            if (obj instanceof Integer) {
                ret = ( (Integer) obj).intValue();
            }
            else if (obj instanceof Long) {
                ret = ( (Long) obj);
            }
            else {
                throw (new Exception("Wrong value type"));
            }
        }
        else if (variable.type == Variable.LONG) {
            ret = Integer.parseInt(variable.value);
        }
        else {
            throw (new Exception("Wrong value type"));
        }

        return (ret);
    }

    /**
     * Accepts only String values; a numeric varbind or literal throws, which caculate turns into
     * null.
     */
    private String parserVariableString(Vector varbindValues,
                                        Variable variable) throws Exception {
        String ret = null;
        if (variable.type == Variable.VARBIND) {
            int index = Integer.parseInt(variable.value);
            Object obj = varbindValues.get(index);
            if (obj instanceof String) {
                ret = (String) obj;
            }
            else {
                throw (new Exception("Wrong value type"));
            }
        }
        else if (variable.type == Variable.STRING) {
            ret = variable.value;
        }
        else {
            throw (new Exception("Wrong value type"));
        }

        return (ret);
    }

    /**
     * With a single operand, numbers are returned bare and strings are wrapped in double quotes.
     * Concatenated results are returned without quotes, and arithmetic results as decimal text.
     */
    public String caculate(Vector varbindValues) {
        String ret = null;
        if (variableList.size() == 0) {
            return (null);
        }

        int type = Variable.STRING; // default
        if (symbolList.size() == 0) {
            Variable variable = (Variable) variableList.get(0);
            if (variable.type == Variable.LONG) {
                return (variable.value);
            }
            else if (variable.type == Variable.STRING) {
                return ("\"" + variable.value + "\"");
            }
            else if (variable.type == Variable.VARBIND) {
                try {
                    int index = Integer.parseInt(variable.value);
                    Object value = varbindValues.get(index);
                    if (value instanceof Integer) {
                        int val = ( (Integer) value).intValue();
                        return (String.valueOf(val));

                    }
                    else if (value instanceof Long) {
                        long val = ( (Long) value).longValue();
                        return (String.valueOf(val));

                    }
                    else {
                        // Non-numeric varbind values are quoted through toString; a null value
                        // throws inside the try and yields null.
                        return ("\"" + value.toString() + "\"");
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return (null);
                }
            }
            else {
                return (null);
            }
        }
        else {
            for (int i = 0; i < symbolList.size(); i++) {
                int symbol = ( (Integer) symbolList.get(i)).intValue();
                // PLUS is left out, so + on its own does not force numeric mode.
                if ( (symbol == AND) || (symbol == OR) || (symbol == MINUS) ||
                    (symbol == MULTIPLY) || (symbol == DIVIDE)) {
                    type = Variable.LONG;
                }
            }

            if (type != Variable.LONG) {
                for (int i = 0; i < variableList.size(); i++) {
                    Variable variable = (Variable) variableList.get(i);
                    if (variable.type == Variable.LONG) {
                        type = Variable.LONG;
                        break;
                    }
                    else if (variable.type == Variable.VARBIND) {
                        // This lookup is outside any try, so a non-numeric index or one out of
                        // range throws to the caller of caculate.
                        int index = Integer.parseInt(variable.value);
                        if ( (varbindValues.get(index) instanceof Integer) ||
                            (varbindValues.get(index) instanceof Long)) {
                            type = Variable.LONG;
                            break;
                        }
                    }
                }
            }

            if (type == Variable.LONG) {

                try {
                    Variable variable = (Variable) variableList.get(0);
                    // Folds strictly left to right, so "2+3*4" gives (2+3)*4 = 20.
                    long rrr = parserVariableInt(varbindValues, variable);
                    long tmp;
                    for (int i = 0; i < symbolList.size(); i++) {
                        int symbol = ((Integer) symbolList.get(i)).intValue();
                        variable = (Variable) variableList.get(i + 1);
                        tmp = parserVariableInt(varbindValues, variable);

                        if (symbol == AND) {
                            rrr &= tmp;
                        }
                        else if (symbol == OR) {
                            rrr |= tmp;
                        }
                        else if (symbol == MINUS) {
                            rrr -= tmp;
                        }
                        else if (symbol == PLUS) {
                            rrr += tmp;
                        }
                        else if (symbol == MULTIPLY) {
                            rrr *= tmp;
                        }
                        else if (symbol == DIVIDE) {
                            // Long division truncates, so 7/2 gives 3. Dividing by zero throws
                            // ArithmeticException and the method returns null.
                            rrr /= tmp;
                        }
                        else {
                            return (null);
                        }
                    }

                    ret = String.valueOf(rrr);
                    return (ret);

                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return (null);
                }
            }
            else {
                try {
                    Variable variable = (Variable) variableList.get(0);
                    String rrr = parserVariableString(varbindValues, variable);
                    String tmp;
                    for (int i = 0; i < symbolList.size(); i++) {
                        int symbol = ((Integer) symbolList.get(i)).intValue();
                        variable = (Variable) variableList.get(i + 1);
                        tmp = parserVariableString(varbindValues, variable);

                        if (symbol != PLUS) {
                            return (null);
                        }
                        // Joins the operand texts directly, so "ab" + "cd" gives abcd.
                        rrr += tmp;
                    }

                    ret = String.valueOf(rrr);
                    return (ret);

                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return (null);
                }
            }

        }
    }

    /**
     * Takes the first operator and turns the text to its left into an operand, then repeats on the
     * text to its right until no operator remains. "a+b*c" gives operands a, b, c and symbols
     * PLUS, MULTIPLY. Returns null for empty input or for any operand that createVariable rejects.
     */
    public static Statement getStatement(String statement) {
        Statement ret = new Statement();

        if ( (statement == null) || (statement.length() == 0)) {
            return (null);
        }

        int i = 1;
        do {
            // Get the symbol at index i
            int symbol = getSymbolAt(statement, 1);
            // Zero means the remaining text holds no operator, so it all becomes the last operand.
            if (symbol == 0) {
                // no more symbols found
                Variable variable = Variable.createVariable(statement);

                if (variable == null) {
                    return (null);
                }

                ret.variableList.add(variable);
                return (ret);
            }
            else { // found
                // get the index of the symbol
                int indexOfSymbol = getSymbolIndexAt(statement, 1);

                // get the left string of the symbol
                String leftStr = statement.substring(0, indexOfSymbol);

                // create a variable for the symbol's left string
                Variable variable = Variable.createVariable(leftStr);

                if (variable == null) {
                    return (null);
                }

                ret.variableList.add(variable);

                // add the symbol
                ret.symbolList.add(new Integer(symbol));

                // get the rest string for next loop
                statement = statement.substring(leftStr.length() + 1,
                                                statement.length());

                i++;

            }
        }
        while (true);
    }

    public static Statement getStatement(String statement, Vector varBindNames) {
        if ( (statement == null) || (statement.length() == 0)) {
            return (null);
        }

        String ret = "";
        int i = 1;
        String paraName;
        do {
            paraName = Judgement.getParaNameAt(i, statement);
            if (paraName == null) { // have got over
                break;

            }
            else { // found the paraName
                int beginIndex = Judgement.indexOfParaName(statement, paraName);
                // Text before the parameter is copied unchanged.
                ret += statement.substring(0, beginIndex);

                // An unknown name gives -1 and is written as "@-1@".
                int index = getVarIndex(paraName, varBindNames);
                ret += ("@" + index + "@");

                // Cuts past the closing '$'; sizeOfParaName adds 2 to the name length for the two
                // dollar signs.
                statement = statement.substring(beginIndex +
                    Judgement.sizeOfParaName(paraName));
            }
        }
        while (true);

        // Appends whatever text follows the last parameter.
        ret += statement;
        return (getStatement(ret));
    }

    /**
     * A "VarBind" name ending in a number is treated as 1-based, so "VarBind3" gives 2, and a
     * non-numeric suffix gives -1. Any other name is matched case-insensitively against
     * varBindNames: the first match wins, and -1 is returned when nothing matches.
     */
    public static int getVarIndex(String paraName, Vector varBindNames) {
        int result = -1;

        // The prefix check is case-sensitive, so "varbind1" goes to the name lookup instead.
        if (paraName.startsWith(VARBIND)) { // it is a form like this
            // "VarBind1", "VarBind2"

            // "VarBind1", the index of the vector starts at 0
            try {
                result = Integer.parseInt(paraName.substring(VARBIND.length())) - 1;
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            return (result);
        }
        else {
            // else try to find the name from the VarNames
            for (int i = 0; i < varBindNames.size(); i++) {
                String varBindName = (String) varBindNames.get(i);
                if (paraName.compareToIgnoreCase(varBindName) == 0) {
                    result = i;
                    break;
                }
            }

            return (result);
        }
    }

}
