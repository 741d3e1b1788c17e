/*
 * Reads, edits and writes an INI-style profile of named sections, each holding tag/value pairs.
 * Parsing fills vinfos with one profileinfo per "[name]" header, in file order. Each following
 * "tag = value" line goes to the section opened last, which m_CurrentSession tracks. Lookups and
 * setValue scan the sections in order and act on the first whose name matches. saveProfile writes
 * the list back in the same line format, to the name given to the file constructor or to
 * saveProfile(String).
 */
package com.fenterix.util;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class ProfileInfo
{

	private class sessioninfo
	{
		String tag;
		String value;
	}
	private class profileinfo
	{
		String sessionname;
		Vector sessioninfos = new Vector();
	}
	private String fileName = null;
	private Vector vinfos = new Vector();
	Vector m_CurrentSession=null;
	public ProfileInfo(InputStream inputstream)
	throws IOException
	{
		DataInputStream in = new DataInputStream(inputstream);

		init(in);

		in.close();
	}

	public ProfileInfo(String filename)
	throws IOException
	{
		fileName = filename.substring(0);
		DataInputStream in =
			new DataInputStream(new FileInputStream(filename));

		init(in);

		in.close();
	}

	/**
	 * Lines are trimmed, and blank or '#' lines are skipped. A line that starts with '[' and ends
	 * with ']' opens a section. Any other line must follow a header and contain '=', or the
	 * IOException is thrown. The split is at the first '=', so "a = b=c" gives tag "a" and value
	 * "b=c".
	 */
	private void init(DataInputStream in) throws IOException
	{
		vinfos = new Vector();
		String s;
		while ((s = in.readLine()) != null)
		{
			s = s.trim();
			if (!s.equals("") && s.charAt(0) != '#')
			{
				if (s.charAt(0) == '['
					&& s.charAt(s.length() - 1) == ']')
				{
					profileinfo infos = new profileinfo();
					infos.sessionname =
						s.substring(1, s.length() - 1);
					// Repeated headers with the same name become separate sections; lookups only
					// ever reach the first of them.
					m_CurrentSession=infos.sessioninfos;
					vinfos.addElement(infos);
				}
				else
				{
					if (m_CurrentSession == null)
						throw new IOException(
							"The Profile Format Error!");
					int index = s.indexOf("=");
					if (index == -1)
						throw new IOException("The Profile Format Error!");

					sessioninfo pro = new sessioninfo();
					pro.tag = s.substring(0, index);
					pro.tag = pro.tag.trim();
					pro.value = s.substring(index + 1);
					pro.value = pro.value.trim();

					m_CurrentSession.addElement(pro);
				}
			}
		}
	}
	public ProfileInfo()
	{
	}
	/**
	 * Case-sensitive, unlike getValue. It returns null when the first section with this name lacks
	 * the tag, without checking later same-named sections.
	 */
	public String getValue2(String session, String tag)
	{
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			if(info.sessionname.equals(session)){
				Vector session_v = info.sessioninfos;
				for(int j=0;j<session_v.size();j++){
					sessioninfo sess_info = (sessioninfo)session_v.elementAt(j);
					if(sess_info.tag.equals(tag)){
						return sess_info.value;
					}
				}
				return null;
			}
		}
		return null;
	}

	public synchronized String getValue(String session, String tag)
	{
		tag = tag.toLowerCase();
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			if (info.sessionname.equalsIgnoreCase(session))
			{
				Vector session_v = info.sessioninfos;
				for (int j = 0; j < session_v.size(); j++)
				{
					sessioninfo sess_info =
						(sessioninfo)session_v.elementAt(j);
					if (sess_info.tag.equalsIgnoreCase(tag))
					{
						return sess_info.value;
					}
				}
				return null;
			}
		}
		return null;
	}
	public Vector getAllSessions(){
		Vector sessions = new Vector();
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			sessions.addElement(info.sessionname);
		}
		return sessions;
	}
	/**
	 * Unlike the lookups, this collects the tags of every section whose name matches, so duplicate
	 * headers yield their tags combined.
	 */
	public Vector getAllTagsOfSession(String session){
		Vector tags = new Vector();
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			if (info.sessionname.equalsIgnoreCase(session))
			{
				Vector session_v = info.sessioninfos;
				for (int j = 0; j < session_v.size(); j++)
				{
					sessioninfo sess_info =
						(sessioninfo)session_v.elementAt(j);
					tags.addElement(sess_info.tag);
				}
				
			}
		}
		return tags;
	}
	
	/**
	 * Updates the tag in the first matching section, or else appends it there, or else creates a
	 * new section at the end. New entries store the lowercased tag, so it is saved lowercased.
	 * Every path returns true.
	 */
	public synchronized boolean setValue(String session, String tag, String value)
	{
		tag = tag.toLowerCase();
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			if (info.sessionname.equalsIgnoreCase(session))
			{
				Vector session_v = info.sessioninfos;
				for (int j = 0; j < session_v.size(); j++)
				{
					sessioninfo sess_info =
						(sessioninfo)session_v.elementAt(j);
					if (sess_info.tag.equalsIgnoreCase(tag))
					{
						sess_info.value = value;
						return true;
					}
				}
				
				sessioninfo sess_info = new sessioninfo();
				sess_info.tag = tag;
				sess_info.value = value;
				
				session_v.addElement(sess_info);
				return true;
			}
		}
		
		profileinfo info = new profileinfo();
		info.sessionname = session;
		
		sessioninfo sess_info = new sessioninfo();
		sess_info.tag = tag;
		sess_info.value = value;
		
		info.sessioninfos.addElement(sess_info);
		vinfos.addElement(info);
		
		return true;
	}
	
	/**
	 * Removes only the first matching section and returns true whether or not one was found.
	 */
	public synchronized boolean deleteSession(String session)
	{
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			if (info.sessionname.equalsIgnoreCase(session))
			{
				vinfos.removeElementAt(i);
				return true;
			}
		}
		return true;
	}
	
	
	/**
	 * Each section is written as "[name]" followed by "\ttag = value" lines with CRLF endings,
	 * which init parses back because it trims the tab and the spaces around '='.
	 */
	public void saveProfile()throws IOException{
		DataOutputStream out = new DataOutputStream(
									new BufferedOutputStream(
										new FileOutputStream(fileName)));
		
		for (int i = 0; i < vinfos.size(); i++)
		{
			profileinfo info = (profileinfo)vinfos.elementAt(i);
			out.writeBytes("[" + info.sessionname + "]\r\n");
			
			Vector session_v = info.sessioninfos;
			for (int j = 0; j < session_v.size(); j++)
			{
				sessioninfo sess_info = (sessioninfo)session_v.elementAt(j);
				out.writeBytes("\t" + sess_info.tag + " = " + sess_info.value  + "\r\n");
			}
		}
		out.close();
		
	}
	
	public void saveProfile(String filename)throws IOException{
		fileName = filename;
		
		
		// The parent directory is created before writing. getFilePath takes the text before the
		// last '/', or before the last '\\' when there is no '/': "conf/app.ini" gives "conf", and
		// "app.ini" gives ".".
		File file = new File(getFilePath(filename));
		try{
			file.mkdirs();
		}catch(Exception ex){
			
		}
		saveProfile();
	}
	
	private String getFilePath(String filename)
	{
		if ( filename == null )
			return null;
		
		int index = filename.lastIndexOf("/");
		if ( index == -1 )
			index = filename.lastIndexOf("\\");
		// no directory part: the file lives in the current directory
		if ( index == -1 )
			return ".";
		
		String path = filename.substring(0, index);
		
		return path;
	}
}
