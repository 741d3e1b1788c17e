/*
 * Static helpers for the rest of the package: byte and string padding and splitting, recursive
 * file copy and delete, JDBC result-set packing and resource closing, connection-URL parsing,
 * charset re-decoding, numeric checks, little-endian byte packing and time-stamped log writing.
 * ResultWrapHashMap turns each row of a ResultSet into a SortHashMap of column label to string
 * value and files those rows in an outer SortHashMap, keyed by row number or by one column's
 * value. The log writers build their stamp through getDateTime, and the file-based writer keeps
 * its target in the static field file, which it clears after each write. Most failures are caught
 * and printed rather than thrown, leaving an empty, null or partial result.
 */
package com.fenterix.common.topo.utmapapi.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so no instance is needed; the only mutable shared state is the static
 * field file used by the path-based log writer.
 */
public class GenericTools
{

    //数据类型常量，取值同 java.sql.Types
    private static final int BIT = -7;

    private static final int TINYINT = -6;

    private static final int SMALLINT = 5;

    private static final int INTEGER = 4;

    private static final int BIGINT = -5;

    private static final int FLOAT = 6;

    private static final int REAL = 7;

    private static final int DOUBLE = 8;

    private static final int NUMERIC = 2;

    private static final int DECIMAL = 3;

    private static final int CHAR = 1;

    private static final int VARCHAR = 12;

    private static final int LONGVARCHAR = -1;

    private static final int DATE = 91;

    private static final int TIME = 92;

    private static final int TIMESTAMP = 93;

    private static final int BINARY = -2;

    private static final int VARBINARY = -3;

    private static final int LONGVARBINARY = -4;

    //NULL型
    private static final int NULL = 0;

    //未知类型
    private static final int OTHER = 1111;

    private static final int JAVA_OBJECT = 2000;

    private static final int DISTINCT = 2001;

    private static final int STRUCT = 2002;

    private static final int ARRAY = 2003;

    private static final int BLOB = 2004;

    private static final int CLOB = 2005;

    private static final int REF = 2006;

    //DATALINK型
    private static final int DATALINK = 70;

    //BOOLEAN型
    private static final int BOOLEAN = 16;

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: If string length less then given len, will fill
    //							: this string at the right hand side with given
    //							: char, in order to make this string's length to
    //							: the given len.
    //
    //
    // Name						: FillStr
    // Scope					: public
    // Parameters				: String Content, char cChar, int iLen
    // Return Type				: String
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static String FillStr(String Content, char cChar, int iLen)
    {
        String Reture = null;
        byte[] buffer;

        // A negative length or null content gives an empty string, so the method never returns
        // null.
        if ((iLen >= 0) && (Content != null))
        {
            try
            {
                // Content is encoded with the platform default charset, so iLen counts bytes
                // rather than characters: "ab" padded with '0' to length 5 gives "ab000".
                buffer = new byte[iLen];

                // If the encoded content is longer than iLen this copy indexes past the buffer;
                // the exception is caught below and the result is an empty string.
                for (int iIndex = 0; iIndex < Content.getBytes().length; iIndex++)
                {
                    buffer[iIndex] = Content.getBytes()[iIndex];
                }

                for (int iIndex = Content.getBytes().length; iIndex < iLen; iIndex++)
                {
                    // The char is cast to its low eight bits, and the whole buffer is decoded
                    // again with the default charset on the next step.
                    buffer[iIndex] = (byte) cChar;
                }

                Reture = new String(buffer);
            }
            catch (NegativeArraySizeException e)
            {
                e.printStackTrace();
                return "";
            }
            catch (Exception ee)
            {
                ee.printStackTrace();
                return "";
            }

        }
        else
            return "";

        return Reture;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: If byte array length less then given len, will fill
    //							: this array at the right hand side with given
    //							: char, in order to make this array's length to
    //							: the given len.
    //
    //
    // Name						: FillStr
    // Scope					: public
    // Parameters				: byte[] Content, char cChar, int iLen
    // Return Type				: byte[]
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static byte[] FillStr(byte[] Content, char cChar, int iLen)
    {
        byte[] buffer;

        // iLen must be at least Content.length; a shorter or negative length throws, since nothing
        // here catches the index or size exception. For example {1, 2} padded with '0' to 4 gives
        // {1, 2, 48, 48}.
        buffer = new byte[iLen];

        for (int iIndex = 0; iIndex < Content.length; iIndex++)
        {
            buffer[iIndex] = Content[iIndex];
        }

        for (int iIndex = Content.length; iIndex < iLen; iIndex++)
        {
            buffer[iIndex] = (byte) cChar;
        }

        return buffer;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: Change the StringBuffer object's
    //							: content with given new string.
    //
    //
    // Name						: changeStringBuffer
    // Scope					: public
    // Parameters				: StringBuffer strb, String Content
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void changeStringBuffer(StringBuffer strb, final String Content)
    {
        // The caller's buffer is changed in place; a null Content appends the text "null", as
        // StringBuffer.append does.
        strb.delete(0, strb.length()).append(Content);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 此函数用于将已符号为分隔符的字符串分割成
    //							: 由每个子字符串构成的序列，如果相邻两个分隔符没有
    //							: 包含有字符，将在列表中加入一个空字符
    //
    //
    // Name						: SplitString
    // Scope					: public
    // Parameters				: String str, char cSplit
    // Return Type				: List
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static List SplitString(String str, char cSplit)
    {
        ArrayList list = new ArrayList();

        // blank counts delimiters since the last word, starting at 1: one delimiter only separates
        // words (blank 2), and each further delimiter in the same run (blank above 2) stands for
        // an empty field.
        int blank = 1;

        // Null or empty input gives an empty list, not a list holding one empty string.
        if ((str == null) || str.equals(""))
            return list;

        try
        {
            StringReader isr = new StringReader(str);

            StreamTokenizer stk = new StreamTokenizer(isr);

            stk.resetSyntax(); // 将所有的处理清空
            stk.wordChars(0, 255); // 使255以下的ASCII码都可以组成字符串
            // Only the delimiter is left ordinary, so it comes back as its own char token while
            // every run of other characters is one word; StreamTokenizer treats characters above
            // 255 as word characters, and ordinaryChar has no effect on a delimiter above 255.
            stk.ordinaryChar(cSplit);

            loop: while (stk.nextToken() != StreamTokenizer.TT_EOF)
            {
                switch (stk.ttype)
                {
                    case StreamTokenizer.TT_WORD:
                        blank = 1;
                        list.add(stk.sval);
                        break;

                    // After resetSyntax no number or end-of-line tokens are produced, so these two
                    // cases are never reached.
                    case StreamTokenizer.TT_NUMBER:
                        break;

                    case StreamTokenizer.TT_EOF:
                        break loop;

                    case StreamTokenizer.TT_EOL:
                        break;

                    // Trace for "a,,b" with ',': a is added, the first ',' makes blank 2, the
                    // second makes 3 and adds "", then b is added, giving [a, "", b]. A single
                    // leading delimiter adds nothing, so ",a" gives [a].
                    default:
                        blank++;
                        if (blank > 2)
                            list.add("");
                } // switch
            } // while

            // A trailing run is padded once more here: "a,," gives [a, "", ""] because the loop
            // added one empty string and this adds another, while "a," gives just [a].
            if (blank > 2)
                list.add("");
        }
        catch (IOException e)
        {
            // On an IOException the words gathered so far are returned.
            e.printStackTrace();
        }

        return list;

    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 与SplitString相同，相邻两个分隔符之间没有
    //							: 字符时加入空字符，但不在末尾追加空字符
    //
    //
    // Name						: SplitStringWithBlank
    // Scope					: public
    // Parameters				: String str, char cSplit
    // Return Type				: List
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static List SplitStringWithBlank(String str, char cSplit)
    {
        ArrayList list = new ArrayList();

        // Counts delimiters exactly as SplitString does; the only difference is that a trailing
        // run of delimiters is not padded again after the loop, so "a,," gives [a, ""].
        int blank = 1;

        if ((str == null) || str.equals(""))
            return list;

        try
        {
            StringReader isr = new StringReader(str);

            StreamTokenizer stk = new StreamTokenizer(isr);

            stk.resetSyntax(); // 将所有的处理清空
            stk.wordChars(0, 255); // 使255以下的ASCII码都可以组成字符串
            stk.ordinaryChar(cSplit);

            loop: while (stk.nextToken() != StreamTokenizer.TT_EOF)
            {
                switch (stk.ttype)
                {
                    case StreamTokenizer.TT_WORD:
                        blank = 1;
                        list.add(stk.sval);
                        break;

                    case StreamTokenizer.TT_NUMBER:
                        break;

                    case StreamTokenizer.TT_EOF:
                        break loop;

                    case StreamTokenizer.TT_EOL:
                        break;

                    default:
                        blank++;
                        if (blank > 2)
                            list.add("");
                } // switch
            } // while
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return list;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 此函数用于创建前面给出的路径，如果路径不存在
    //							: 先创建路径. 如果路径存在，返回路径下的所有文件名，
    //							: 如果无文件，返回一长度为0的字符串.
    //
    //
    // Name						: MakeDir
    // Scope					: public
    // Parameters				: String FilePath
    // Return Type				: String[]
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static String[] MakeDir(String FilePath)
    {
        File filepath = new File(FilePath);

        if (!filepath.exists())
        {
            // A newly created directory returns null rather than an empty array, so callers have
            // to handle both null and zero-length results; the mkdirs result is not checked.
            filepath.mkdirs();
            return null;
        }

        // For an existing path the names are passed through FilenameFilterFile; File.list returns
        // null when the path is not a directory.
        return filepath.list(new FilenameFilterFile());

    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 拷贝文件函数,如果含此文件,是否覆盖或在文件内
    //							: 追加根据flag字段，0:覆盖，1:追加.
    //
    //
    // Name						: CopyFiles
    // Scope					: public
    // Parameters				: String Fromfilename, String Tofilename, boolean flag,
    //							  boolean value
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void CopyFiles(String Fromfilename, String Tofilename, boolean flag,
            boolean value)
    {
        File Frm = new File(Fromfilename);
        File Tof = new File(Tofilename);
        // A missing source is skipped silently.
        if (!Frm.exists())
            return;
        try
        {
            FileInputStream instream = new FileInputStream(Frm);
            // flag is the append switch of FileOutputStream: false overwrites the target, true
            // appends to it. value true removes the source once it has been copied.
            FileOutputStream outstream = new FileOutputStream(Tof, flag);
            // Copies in 512-byte chunks, writing only the count each read actually returned.
            byte[] buf = new byte[512];
            int flen = 0;
            while ((flen = instream.read(buf)) != -1)
            {
                outstream.write(buf, 0, flen);
            }
            instream.close();
            outstream.close();
            // The source is deleted only after both streams are closed.
            if (value)
            {
                Frm.delete();
            }
        }
        catch (FileNotFoundException e)
        {
            // Opening a directory with FileInputStream throws FileNotFoundException, so
            // directories are handled here by copying each child recursively to the same name
            // under Tofilename; for a plain file, for example a target whose parent folder is
            // missing, the exception is only printed.
            if (Frm.isDirectory())
            {

                File[] openFiles = Frm.listFiles();
                for (int i = 0; i < openFiles.length; i++)
                {
                    // The target directory is made inside the loop, so an empty source directory
                    // produces no target directory.
                    Tof.mkdirs();
                    CopyFiles(Frm + File.separator + openFiles[i].getName(),
                            Tofilename + File.separator + openFiles[i].getName(), flag, value);
                }
                // File.delete removes a directory only when it is empty, so the source directory
                // disappears only if every child was deleted by its recursive call.
                if (value)
                {
                    Frm.delete();
                }
            }
            else
                e.printStackTrace();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 拷贝文件函数,如果含此文件,是否覆盖或在文件内
    //							: 追加根据flag字段，0:覆盖，1:追加.
    //
    //
    // Name						: CopyFiles
    // Scope					: public
    // Parameters				: String Fromfilename, String Tofilename, boolean value
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void CopyFiles(String Fromfilename, String Tofilename, boolean value)
    {
        // Overwrites the target; value decides whether the source is removed afterward.
        CopyFiles(Fromfilename, Tofilename, false, value);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 拷贝文件函数,如果含此文件,是否覆盖或在文件内
    //							: 追加根据flag字段，0:覆盖，1:追加.
    //
    //
    // Name						: CopyFiles
    // Scope					: public
    // Parameters				: String Fromfilename, String Tofilename
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void CopyFiles(String Fromfilename, String Tofilename)
    {
        // Plain copy: the target is overwritten and the source kept.
        CopyFiles(Fromfilename, Tofilename, false, false);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 删除所给路径下所有文件及文件夹
    //
    //
    // Name						: DeleteFiles
    // Scope					: public
    // Parameters				: String src
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void DeleteFiles(String src)
    {
        File newfile = new File(src);

        if (!newfile.exists())
            return;

        // One trailing backslash is dropped so the joins below do not double the separator: "dir\"
        // becomes "dir".
        if (src.lastIndexOf("\\") + 1 == src.length())
        {
            src = src.substring(0, src.length() - 1);
        }

        // src is expected to name a directory; File.list returns null for a plain file.
        String[] s = newfile.list();

        for (int i = 0; i < s.length; i++)
        {
            // Children are addressed by joining with a backslash, which resolves to them only
            // where backslash is the file separator.
            File file = new File(src + "\\" + s[i]);

            if (file.isDirectory())
            {
                // Recursion clears the subdirectory depth first, because a directory can be
                // deleted only once it is empty.
                DeleteFiles(src + "\\" + s[i]);
                file.delete();
            }
            else
                file.delete();
        }

        // The root goes last, after its children; if any child could not be deleted, the root
        // stays too.
        newfile.delete();
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 删除给所给路径下所有文件及文件夹,保留该文件夹
    //
    //
    // Name						: DeleteFilesWithoutDirectory
    // Scope					: public
    // Parameters				: String src
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void DeleteFilesWithoutDirectory(String src)
    {
        File newfile = new File(src);

        if (!newfile.exists())
            return;

        if (src.lastIndexOf("\\") + 1 == src.length())
        {
            src = src.substring(0, src.length() - 1);
        }
        // Same walk as DeleteFiles except that the directory named by src is kept and only its
        // contents are removed; subdirectories are handed to DeleteFiles, which removes them
        // whole.
        String[] s = newfile.list();
        for (int i = 0; i < s.length; i++)
        {
            File file = new File(src + "\\" + s[i]);
            if (file.isDirectory())
            {
                DeleteFiles(src + "\\" + s[i]);
                file.delete();
            }
            else
                file.delete();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 将结果集包装入HashMap中以便传递
    //
    //
    // Name						: ResultWrapHashMap
    // Scope					: public
    // Parameters				: ResultSet rst
    // Return Type				: HashMap
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static HashMap ResultWrapHashMap(ResultSet rst)
    {
        // Keys rows by their zero-based index as the strings "0", "1", ..., with no key column.
        return ResultWrapHashMap(rst, 1, 0);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 将结果集包装入SortHashMap中以便传递
    //							: 根据第二个参数也就是itype的值有不同组装
    //							: itype==1 以数字为键值 iColumn为无用参数
    //							: itype==2 以数据库字段为键   iColumn为数据库字段在结果集中的位置
    //
    //
    //
    // Name						: ResultWrapHashMap
    // Scope					: public
    // Parameters				: ResultSet rst,int iType,int iColumn
    // Return Type				: HashMap
    //
    ////////////////////////////////////////////////////////////////////////////////
    public static HashMap ResultWrapHashMap(ResultSet rst, int iType, final int iColumn)
    {

        // iType is handed to SortHashMap as its ordering type and also selects the keying mode
        // applied after each row.
        SortHashMap table = new SortHashMap(true, iType);
        // Starting at -1 makes the first row's key "0".
        int iRow = -1;
        String columnName = "";

        try
        {
            ResultSetMetaData md = rst.getMetaData();
            // next reads forward from the current cursor, so rows already passed are not included;
            // GetRstCount leaves the cursor before the first row.
            while (rst.next())
            {
                SortHashMap record = new SortHashMap();
                iRow++;
                for (int i = 1; i <= md.getColumnCount(); i++)
                {
                    // Each value is stored as a String under its column label; column types
                    // without a case here, for example TINYINT, BIGINT, REAL, NUMERIC or the
                    // binary types, are left out of the record.
                    switch (md.getColumnType(i))
                    {
                        case BIT:
                        case BOOLEAN:
                            // A SQL NULL reads as false, so it is stored as "false".
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getBoolean(i)));
                            break;

                        case VARCHAR:
                        case CHAR:
                        case LONGVARCHAR:
                            // NULL text becomes an empty string; other text is turned into its
                            // ISO-8859-1 bytes and decoded again with the platform default
                            // charset.
                            if (rst.getString(i) == null)
                                record.put(md.getColumnLabel(i), "");
                            else
                                record.put(md.getColumnLabel(i), new String(rst.getString(i)
                                        .getBytes("ISO-8859-1")));

                            // For a character column columnName is set here; other types set it
                            // after the switch. It keeps its value from the previous row until
                            // that column is read again.
                            if (i == iColumn)
                            {
                                if (rst.getString(i) == null)
                                {
                                    columnName = "";
                                    break;
                                }
                                else
                                {
                                    columnName = new String(rst.getString(i).getBytes(
                                            "ISO-8859-1"));
                                    break;
                                }
                            }
                            break;

                        case DECIMAL:
                        case DOUBLE:
                            // Numeric NULLs read as 0 or 0.0 through getDouble, getInt and
                            // getFloat, so they are stored as "0.0" or "0" rather than empty.
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getDouble(i)));
                            break;

                        case SMALLINT:
                        case INTEGER:
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getInt(i)));
                            break;

                        case FLOAT:
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getFloat(i)));
                            break;

                        case DATE:
                            // String.valueOf of a null date gives the text "null"; the same holds
                            // for the time, timestamp, BLOB and CLOB cases below.
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getDate(i)));
                            break;

                        case TIME:
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getTime(i)));
                            break;

                        case TIMESTAMP:
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getTimestamp(i)));
                            break;

                        case BLOB:
                            // Stores String.valueOf of the Blob object, that is its toString text;
                            // CLOB columns are handled the same way.
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getBlob(i)));
                            break;

                        case CLOB:
                            record.put(md.getColumnLabel(i), String.valueOf(rst.getClob(i)));
                            break;
                    }
                    // For a non-character key column the key is the driver's getString text, with
                    // NULL giving an empty key.
                    int colType = md.getColumnType(i);
                    if (i == iColumn && colType != VARCHAR && colType != CHAR
                            && colType != LONGVARCHAR)
                    {
                        String keyValue = rst.getString(i);
                        columnName = (keyValue == null) ? "" : keyValue;
                    }
                }
                // iType 1 keys by row index; iType 2 keys by the key column's text and drops rows
                // whose key is empty; any other iType stores no rows. With iType 2 and iColumn 1,
                // a row whose first column is "A" is filed under "A", and a later row with the
                // same key replaces it in the map.
                if (iType == 1)
                    table.put(String.valueOf(iRow), record);
                else if (iType == 2)
                {
                    if (!columnName.equals(""))
                        table.put(columnName, record);
                }
            }
        }
        catch (SQLException ex)
        {
            // On a SQL or encoding error, the rows stored so far are still returned.
            ex.printStackTrace();
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }
        return table;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: close cnn
    //
    //
    // Name						: closeCnn
    // Scope					: public
    // Parameters				: Connection cnn
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeCnn(Connection cnn)
    {
        try
        {
            // Closes only a connection that is still open and prints any SQLException; the null
            // assignment changes this local parameter, not the caller's variable.
            if (cnn != null)
            {
                if (!cnn.isClosed())
                {
                    cnn.close();
                }
                cnn = null;
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: close cnn
    //
    //
    // Name						: closeWithoutreturn
    // Scope					: public
    // Parameters				: Connection cnn
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeWithoutreturn(Connection cnn)
    {
        try
        {
            // Performs exactly the same steps as closeCnn.
            if (cnn != null)
            {
                if (!cnn.isClosed())
                {
                    cnn.close();
                }
                cnn = null;
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 获得结果集记录数目并移动游标至第一条之前
    //
    //
    // Name						: GetRstCount
    // Scope					: public
    // Parameters				: ResultSet rst
    // Return Type				: int
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static int GetRstCount(ResultSet rst)
    {
        int i = 0;
        try
        {
            // The ResultSet has to be scrollable: last and beforeFirst throw SQLException on a
            // forward-only set, which is printed here and leaves the count at 0.
            if (rst != null)
            {
                rst.last();
                // getRow on the last row equals the row count; for an empty set last returns false
                // and getRow returns 0.
                i = rst.getRow();
                // Rewinding lets the caller, or ResultWrapHashMap, read every row from the first
                // one with next().
                rst.beforeFirst();
            }
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
        return i;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 关闭 statement
    //
    //
    // Name						: closeStatememnt
    // Scope					: public
    // Parameters				: Statement st
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static synchronized void closeStatememnt(Statement st)
    {
        // Synchronized on the GenericTools class, and a failed close is discarded without any
        // output.
        try
        {
            if (st != null)
            {
                st.close();
            }
            st = null;
        }
        catch (SQLException ex)
        {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 关闭 result
    //
    //
    // Name						: closeResult
    // Scope					: public
    // Parameters				: ResultSet rst
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeResult(ResultSet rst)
    {
        try
        {
            // Closes a non-null ResultSet and prints a failed close; the caller's reference is
            // left as it was.
            if (rst != null)
            {
                rst.close();
            }
            rst = null;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 关闭调用过程CallableStatement对象
    //
    //
    // Name						: closeCallableStatement
    // Scope					: public
    // Parameters				: CallableStatement cst
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeCallableStatement(CallableStatement cst)
    {
        try
        {
            // Closes a non-null CallableStatement and prints a failed close; the caller's
            // reference is left as it was.
            if (cst != null)
            {
                cst.close();
            }
            cst = null;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 关闭 statement，失败时抛出GenericException
    //
    //
    // Name						: closeStatememntException
    // Scope					: public
    // Parameters				: Statement st
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeStatememntException(Statement st) throws GenericException
    {

        try
        {
            if (st != null)
            {
                st.close();
            }

        }
        catch (SQLException ex)
        {
            // A failed close surfaces as a new GenericException; the SQLException itself is not
            // attached to it.
            GenericException e = new GenericException();
            throw e;
        }
        st = null;

    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 关闭 result，失败时抛出GenericException
    //
    //
    // Name						: closeResultException
    // Scope					: public
    // Parameters				: ResultSet rst
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeResultException(ResultSet rst) throws GenericException
    {
        try
        {
            if (rst != null)
            {
                rst.close();
            }

        }
        catch (SQLException ex)
        {
            // Same handling as closeStatememntException: a new GenericException without the
            // SQLException.
            GenericException e = new GenericException();
            throw e;
        }
        rst = null;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 关闭调用过程CallableStatement对象，失败时抛出GenericException
    //
    //
    // Name						: closeCallableStatementException
    // Scope					: public
    // Parameters				: CallableStatement cst
    // Return Type				: void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static void closeCallableStatementException(CallableStatement cst)
            throws GenericException
    {
        try
        {
            if (cst != null)
            {
                cst.close();
            }

        }
        catch (SQLException ex)
        {
            // Same handling as closeStatememntException: a new GenericException without the
            // SQLException.
            GenericException e = new GenericException();
            throw e;
        }
        cst = null;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 根据url获得数据库的IP port 名称
    //
    //
    // Name						: getInfoFromUrl
    // Scope					: public
    // Parameters				: String url,int dbType,String type
    // Return Type				: String
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static String getInfoFromUrl(String url, int dbType, String type)
    {
        String ip = "";
        String port = "";
        String dbname = "";

        if (dbType == 1)
        {
            int i = url.indexOf("//");
            int j = url.indexOf(":", i);
            ip = url.substring(i + 2, j);
            i = j;
            j = url.indexOf(";", i);
            port = url.substring(i + 1, j);
            i = url.indexOf("=");
            dbname = url.substring(i + 1, url.length());
        }
        else if (dbType == 2)
        {

            // dbType 2 expects "...@host:port:db": host lies between '@' and the next ':', port
            // runs up to the following ':', and the rest is the database name, so
            // "jdbc:a:b:@host:1000:db" gives host, 1000 and db.
            int i = url.indexOf("@");
            int j = url.indexOf(":", i);
            ip = url.substring(i + 1, j);
            i = j;
            j = url.indexOf(":", i + 1);
            port = url.substring(i + 1, j);
            i = j;
            dbname = url.substring(i + 1, url.length());
        }
        else if (dbType == 3)
        {
            int i = url.indexOf("//");
            int j = url.indexOf(":", i);
            ip = url.substring(i + 2, j);
            i = j;
            j = url.indexOf("/", i);
            port = url.substring(i + 1, j);
            i = j;
            dbname = url.substring(i + 1, url.length());
        }

        // type is matched case-insensitively against "ip", "port" and "dbname"; an unknown type,
        // or a dbType other than 1 to 3, yields an empty string.
        if (type.equalsIgnoreCase("ip"))
            return ip;
        if (type.equalsIgnoreCase("port"))
            return port;
        if (type.equalsIgnoreCase("dbname"))
            return dbname;

        return "";
    }

    ////////////////////////////////////////////////////////////
    //
    // Function Description		: 中文转换为GB2312
    //
    //
    // Name						: toGb
    // Scope					: public
    // Parameters				: String str
    // Return Type				: String
    //
    ////////////////////////////////////////////////////////////

    public static String toGb(String str)
    {
        try
        {
            // Each char becomes one ISO-8859-1 byte, with characters above 255 replaced by '?',
            // and the bytes are then decoded as GB2312; toUnicode applies the opposite conversion.
            return new String(str.getBytes("ISO-8859-1"), "GB2312");
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
            return "";
        }
    }

    ////////////////////////////////////////////////////////////
    //
    // Function Description		: 转换为unicode
    //
    //
    // Name						: toUnicode
    // Scope					: public
    // Parameters				: String str
    // Return Type				: String
    //
    ////////////////////////////////////////////////////////////

    public static String toUnicode(String str)
    {
        try
        {
            // Encodes in GB2312, then maps each byte to the char of the same value, so the result
            // holds only characters below 256, one per byte.
            return new String(str.getBytes("GB2312"), "ISO-8859-1");
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
            return "";
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment:判断一个字符串是否为合法整型
    //
    //
    // Name						: isInteger
    // Scope					: public
    // Parameters				: String str
    // Return Type				: boolean
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static boolean isInteger(String str)
    {
        // Accepts an optional sign and decimal digits within int range: "2147483647" is true,
        // while "2147483648", "1.0", "" and null are false.
        boolean bReturn = true;
        try
        {
            Integer.valueOf(str); //看是否可以转型。转型的话为合法的整型
        }
        catch (NumberFormatException e)
        {
            bReturn = false;
        }
        return bReturn;
    }

    ////////////////////////////////////////////////////////////////
    //
    // Function Description		: 判断一个字符串是否为合法float
    //
    //
    // Name						: isFloat
    // Scope					: public
    // Parameters				: String str
    // Return Type				: boolean
    //
    /////////////////////////////////////////////////////////////////

    public static boolean isFloat(String str)
    {
        boolean bReturn = true;
        try
        {
            // Float.valueOf also accepts forms such as "NaN", "1e3" and "1.5f", which count as
            // valid; a value beyond float range, such as "1e39", parses as infinity and is
            // rejected. A null string throws NullPointerException, which is not caught.
            Float a = Float.valueOf(str);
            if (a.isInfinite())
            {
                bReturn = false;
            }
        }
        catch (NumberFormatException e)
        {
            bReturn = false;
        }
        return bReturn;
    }

    ////////////////////////////////////////////////////////////////
    //
    // Function Description		: 判断一个字符串是否为合法double
    //
    //
    // Name						: isDouble
    // Scope					: public
    // Parameters				: String str
    // Return Type				: boolean
    //
    /////////////////////////////////////////////////////////////////

    public static boolean isDouble(String str)
    {
        boolean bReturn = true;
        try
        {
            // Same test at double range: "1e309" becomes infinity and is rejected, and null throws
            // NullPointerException.
            Double a = Double.valueOf(str);
            if (a.isInfinite())
            {
                bReturn = false;
            }
        }
        catch (NumberFormatException e)
        {
            bReturn = false;
        }
        return bReturn;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: 将4个字节的byte数组转换为一个int(低字节在前)
    //
    //
    // Name						: BytesToInt
    // Scope					: public
    // Parameters				: byte[] tempBuffer
    // Return Type				: int
    //
    /////////////////////////////////////////////////////////////////////////////

    public static int BytesToInt(byte[] tempBuffer)
    {
        int index = 0;
        // Adding 256 to a negative byte gives its unsigned value 0 to 255; the first four bytes
        // are combined low byte first, so the array needs at least four elements and {1, 2, 0, 0}
        // gives 1 + 2 * 256 = 513.
        int n1 = ((tempBuffer[index]) < 0 ? ((int) tempBuffer[index] + 256)
                : (int) (tempBuffer[index]));
        int n2 = ((tempBuffer[index + 1]) < 0 ? ((int) tempBuffer[index + 1] + 256)
                : (int) (tempBuffer[index + 1]));
        int n3 = ((tempBuffer[index + 2]) < 0 ? ((int) tempBuffer[index + 2] + 256)
                : (int) (tempBuffer[index + 2]));
        int n4 = ((tempBuffer[index + 3]) < 0 ? ((int) tempBuffer[index + 3] + 256)
                : (int) (tempBuffer[index + 3]));

        // The top term can overflow int, which yields the two's-complement result: four bytes of
        // -1 give 16777215 + 255 * 16777216, which wraps to -1.
        return n1 + n2 * 256 + n3 * 65536 + n4 * 16777216;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Function Description		: 将int转换成byte[4]
    //
    //
    // Name						: IntToBytes
    // Scope					: public
    // Parameters				: int nInput
    // Return Type				: byte[]
    //
    /////////////////////////////////////////////////////////////////////

    public static byte[] IntToBytes(int nInput)
    {
        byte[] tmpBuf = new byte[4];
        // Inverse of BytesToInt, low byte first, so 513 gives {1, 2, 0, 0}; the unsigned shift and
        // mask keep each byte to its own eight bits.
        tmpBuf[0] = (byte) ((nInput >>> 0) & 0xFF);
        tmpBuf[1] = (byte) ((nInput >>> 8) & 0xFF);
        tmpBuf[2] = (byte) ((nInput >>> 16) & 0xFF);
        tmpBuf[3] = (byte) ((nInput >>> 24) & 0xFF);

        return tmpBuf;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Function Description		: 将float转换成byte[4]
    //
    //
    // Name						: FloatToBytes
    // Scope					: public
    // Parameters				: float f
    // Return Type				: byte[]
    //
    /////////////////////////////////////////////////////////////////////

    public static byte[] FloatToBytes(float f)
    {
        byte[] tmpBuf = new byte[4];
        // Packs the raw IEEE 754 bit pattern low byte first: 1.0f, whose bits are 0x3F800000,
        // gives {0, 0, -128, 63}.
        int n = Float.floatToIntBits(f);
        tmpBuf = IntToBytes(n);
        return tmpBuf;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: 将byte[4]转换成一个int(低字节在前)
    //
    //
    // Name						: BytesToInt
    // Scope					: public
    // Parameters				: byte[] tmpBuf, int off
    // Return Type				: int
    //
    /////////////////////////////////////////////////////////////////////////////

    public static int BytesToInt(byte[] tmpBuf, int off)
    {
        // Reads tmpBuf[off] to tmpBuf[off + 3], so off + 3 must lie inside the array; the shifts
        // give the same value as the multiplications in the one-argument form.
        int n1 = tmpBuf[off] < 0 ? (int) tmpBuf[off] + 256 : (int) tmpBuf[off];
        int n2 = tmpBuf[off + 1] < 0 ? (int) tmpBuf[off + 1] + 256 : (int) tmpBuf[off + 1];
        int n3 = tmpBuf[off + 2] < 0 ? (int) tmpBuf[off + 2] + 256 : (int) tmpBuf[off + 2];
        int n4 = tmpBuf[off + 3] < 0 ? (int) tmpBuf[off + 3] + 256 : (int) tmpBuf[off + 3];

        return (n1 << 0) + (n2 << 8) + (n3 << 16) + (n4 << 24);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: 将byte[4]转换成一个float(低字节在前)
    //
    //
    // Name						: BytesToFloat
    // Scope					: public
    // Parameters				: byte[] tmpBuf, int off
    // Return Type				: float
    //
    /////////////////////////////////////////////////////////////////////////////

    public static float BytesToFloat(byte[] tmpBuf, int off)
    {
        // Reverses FloatToBytes when reading its output at off 0.
        int n = BytesToInt(tmpBuf, off);
        return Float.intBitsToFloat(n);
    }

    ////////////////////////////////////////////////////////////////
    //
    // Function Description		: 判断一种类型是否为字符型
    //
    //
    // Name						: DBTypeJudgeString
    // Scope					: public
    // Parameters				: int iType
    // Return Type				: boolean
    //
    ////////////////////////////////////////////////////////////////

    public static boolean DBTypeJudgeString(int iType)
    {
        // Only the ten codes listed here give false; every other code, including DATE, TIMESTAMP,
        // BLOB and unknown values, gives true.
        int typeList[] =
        { BIT, TINYINT, SMALLINT, INTEGER, BIGINT, FLOAT,
        REAL, DOUBLE, NUMERIC, DECIMAL };
        for (int iIndex = 0; iIndex < typeList.length; iIndex++)
        {
            if (iType == typeList[iIndex])
                return false;
        }
        return true;
    }

    ////////////////////////////////////////////////////////////////
    //
    // Function Description		: 根据传入值转化为int,long,float,double,boolean,string 类型
    //
    //
    // Name						: transferType
    // Scope					: public
    // Parameters				: String type;String value
    // Return Type				: Object
    //
    ////////////////////////////////////////////////////////////////
    public static Object transferType(String type, String value)
    {

        // A null type returns value unchanged and a null value returns null, before any parsing.
        if (type == null || value == null)
            return value;

        try
        {
            // Type names match case-insensitively; an unrecognised name gives null, and a parse
            // failure such as ("integer", "x") is printed and also gives null. Boolean.valueOf
            // never fails: anything but a case-insensitive "true" gives false.
            if (type.equalsIgnoreCase("string"))
                return value;
            else if (type.equalsIgnoreCase("integer"))
                return Integer.valueOf(value);
            else if (type.equalsIgnoreCase("double"))
                return Double.valueOf(value);
            else if (type.equalsIgnoreCase("float"))
                return Float.valueOf(value);
            else if (type.equalsIgnoreCase("long"))
                return Long.valueOf(value);
            else if (type.equalsIgnoreCase("boolean"))
                return Boolean.valueOf(value);
            else
                return null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: format the given time, or the current
    //							: system time when cal is null
    //
    //
    // Name						: getDateTime
    // Scope					: public
    // Parameters				: Calendar cal, int iType
    // Return Type				: String
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static String getDateTime(Calendar cal, int iType)
    {

        String sDate = "";
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        int millisecond;

        if (cal == null) // first get the server system's time
        {
            cal = Calendar.getInstance();
            long lDate = System.currentTimeMillis();
            cal.setTime(new Date(lDate));
        }

        if (cal != null) // assembly the current date string
        {
            year = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the + 1.
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DAY_OF_MONTH);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
            second = cal.get(Calendar.SECOND);
            millisecond = cal.get(Calendar.MILLISECOND);
        }
        else
            return "";

        // Fields are not zero-padded, so 9 h 5 min 7 s gives "9:5:7"; date parts are joined by a
        // single backslash, and an iType other than 0 to 3 returns an empty string.
        if (iType == 1) // time only
        {
            sDate = hour + ":" + minute + ":" + second;
        }

        if (iType == 0) // date only
        {
            sDate = year + "\\" + month + "\\" + day;
        }

        if (iType == 2) // date and time
        {
            sDate = year + "\\" + month + "\\" + day + " " + hour + ":" + minute + ":" + second;
        }

        if (iType == 3) // date and time with milliseconds
        {
            // Milliseconds follow a comma and are not padded either.
            sDate = year + "\\" + month + "\\" + day + " " + hour + ":" + minute + ":" + second
                    + "," + millisecond;
        }

        return sDate;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 将时和分换算为分钟数
    //
    //
    // Name						: DateToMinute
    // Scope					: public
    // Parameters				: String hour, String minute
    // Return Type				: int
    //
    ////////////////////////////////////////////////////////////////////////////////
    public static int DateToMinute(String hour, String minute)
    {
        // "1" and "30" give 90; non-numeric text throws NumberFormatException, which is not
        // caught, and there is no range check, so "25" and "70" give 1570.
        return 60 * Integer.parseInt(hour) + Integer.parseInt(minute);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: 将时和分换算为分钟数
    //
    //
    // Name						: DateToMinute
    // Scope					: public
    // Parameters				: int hour, int minute
    // Return Type				: int
    //
    ////////////////////////////////////////////////////////////////////////////////
    public static int DateToMinute(int hour, int minute)
    {
        return 60 * hour + minute;
    }

    /**
     * 判断给定的字符串是否为整数或者为小数点数
     * @param sNum
     *            String
     * @return boolean
     */
    public static boolean isDigit(String sNum)
    {
        // Accepts digits and any number of dots: "" and "1.2.3" are true, "-1" and "1e3" are
        // false. Character.isDigit also counts non-ASCII Unicode digits, and a null string throws.
        boolean bReturn = true;
        for (int iIndex = 0; iIndex < sNum.length(); iIndex++)
        {
            if (Character.isDigit(sNum.charAt(iIndex)) || (sNum.charAt(iIndex) == '.'))
            {

            }
            else
            {
                bReturn = false;
                break;
            }
        }
        return bReturn;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: write string to writer
    //
    //
    // Name						: WriteLog
    // Scope					: public
    // Parameters				: FileWriter writer, String str
    // Return Type				: synchronized void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public static synchronized void WriteLog(FileWriter writer, String str)
    {
        // Writes str as given: no line end is added, the writer is neither flushed nor closed, and
        // the method is synchronized on the class.
        if (writer == null)
            return;

        try
        {
            writer.write(str);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    public static final String sCrlb = "\r\n";

    ////////////////////////////////////////////////////////////////////////////////
    //
    // Function Description		: comment: write log line to the given file
    //
    //
    // Name						: WriteLog
    // Scope					: public
    // Parameters				: String sLogPath, String sFile, String sClassName,
    //							  int iLine, String sLog
    // Return Type				: synchronized void
    //
    ////////////////////////////////////////////////////////////////////////////////

    public synchronized static void WriteLog(String sLogPath, String sFile, String sClassName,
            int iLine, String sLog)
    {
        // Always writes, because bShow is passed as true.
        WriteLogAndShow(sLogPath, sFile, sClassName, iLine, sLog, true);
    }

    /**
     * Shared target of the path-based WriteLogAndShow: set from the first call's arguments when
     * null and cleared after each write, so while it stays set, as after a call with bShow false,
     * later calls write to that earlier path and ignore their own sLogPath and sFile.
     */
    static File file = null;

    public static void WriteLogAndShow(String sLogPath, String sFile, String sClassName,
            int iLine, String sLog, boolean bShow)
    {

        if (file == null)
            file = new File(sLogPath, sFile);

        // The lock is the File object current at entry; since file is cleared after a write, the
        // next call creates and locks a new instance.
        synchronized (file)
        {
            try
            {
                if (file != null)
                {
                    Calendar cal = null;

                    // A null Calendar makes getDateTime stamp the current time in its
                    // date-and-time form; the entry reads "System time:<stamp> [class:line] -
                    // message" with no line end added.
                    sLog = "System time:" + GenericTools.getDateTime(cal, 2) + " [" + sClassName
                            + ":" + iLine + "] - " + sLog;

                    if (bShow)
                    {
                        if (!file.exists())
                            file.createNewFile();

                        // Append mode keeps earlier entries; one writer is opened and closed for
                        // each message.
                        FileWriter writer = new FileWriter(file, true);

                        writer.write(sLog);

                        if (writer != null)
                            writer.close();
                        writer = null;
                        // Clearing file makes the next call rebuild it from its own arguments.
                        file = null;
                    }

                }
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public static void WriteLogAndShow(OutputStream out, String sClassName, int iLine, String sLog,
            boolean bShow)
    {
        synchronized (out)
        {
            try
            {
                if (out != null)
                {
                    Calendar cal = null;

                    // Same entry format as the file version; the bytes use the platform default
                    // charset, and out is neither flushed nor closed here.
                    sLog = "System time:" + GenericTools.getDateTime(cal, 2) + " [" + sClassName
                            + ":" + iLine + "] - " + sLog;

                    out.write((sLog).getBytes());
                }
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public static String StringRight(String sString, int iLen)
    {

        // Returns the first iLen characters, or the whole string when it is shorter: ("abcdef", 3)
        // gives "abc"; a negative iLen throws.
        int iIndex = iLen;

        if (sString.length() < iLen)
            iIndex = sString.length();

        return sString.substring(0, iIndex);
    }

    public static String ParsePath(String sRet)
    {
        // Appends a backslash unless the string already ends with one, so "a\b" gives "a\b\"; an
        // empty string comes back unchanged, because lastIndexOf gives -1, which equals its length
        // minus one.
        int iLen = sRet.lastIndexOf("\\");

        if (iLen != (sRet.length() - 1))
            sRet = sRet + "\\";

        return sRet;
    }

    public static String ParseNumber(String sValue, int iInteger, int iDigit)
    {

        String result = "";
        // Truncates without rounding, keeping the last iInteger characters before the dot and the
        // first iDigit after it: ("12345.6789", 3, 2) gives "345.67", ("12345", 3, 2) gives "345",
        // and a sign counts as a character, so ("-12", 2, 0) gives "12".
        int iIndex = sValue.indexOf(".");

        if (iIndex == -1)
        {

            int iLen = sValue.length();

            if (iLen > iInteger)
                iLen = iInteger;

            result = sValue.substring(sValue.length() - iLen, sValue.length());
        }
        else
        {
            String left = sValue.substring(0, iIndex);
            String right = sValue.substring(iIndex + 1);

            int iLen = left.length();

            if (iLen > iInteger)
                iLen = iInteger;

            left = left.substring(left.length() - iLen, left.length());

            iLen = right.length();

            if (iLen > iDigit)
                iLen = iDigit;

            right = right.substring(0, iLen);

            // An empty fraction, from input such as "7." or from iDigit 0, drops the dot as well,
            // so ("1.5", 3, 0) gives "1".
            if (right.equals(""))
                result = left;
            else
            {
                result = left + "." + right;
            }
        }

        return result;
    }

    public static int getLineNum(final Exception ee)
    {
        int iLine = 0;
        // Takes the line of the top frame, where the exception's stack trace was filled in; an
        // empty trace gives 0, and getLineNumber itself returns a negative value when the line is
        // unknown.
        StackTraceElement[] steArray = ee.getStackTrace();
        if (steArray.length > 0)
            iLine = steArray[0].getLineNumber();

        return iLine;
    }

    public static String getClassNameWithoutPackage(String clsName)
    {
        if (clsName != null)
        {
            // Keeps the text after the last dot: "a.b.C" gives "C" and "a.B$C" gives "B$C"; null
            // or dot-free names are returned as they are.
            int index = clsName.lastIndexOf(".");
            if (index != -1)
                clsName = clsName.substring(index + 1, clsName.length());
        }

        return clsName;
    }
}
