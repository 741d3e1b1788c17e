/*
 * Builds a Windows batch "set CLASSPATH=" line from the files under a library directory. main
 * chooses which subfolders to scan. When no entry named "a" sits beside the library directory, it
 * uses every entry of that directory; otherwise it uses the EMS names plus the installed tools
 * from the release configuration. getClassPath then lists the library's own files, followed by
 * everything found recursively in each named subfolder, with each entry ending in ";".
 */
package com.fenterix.nms.lite;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.configfilereader.LiteServerInfoReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClassPathBuilder
{
    private List subFolders;
    private String libDir;
    private int rootIndex = 0;

    public ClassPathBuilder(List subFolders, String libDir)
    {
        this.subFolders = subFolders;
        // Drops one trailing backslash before the path is resolved, and the ".\\" test below
        // checks this trimmed local string, not the field.
        if (libDir.endsWith("\\"))
            libDir = libDir.substring(0, libDir.length() - 1);
        this.libDir = new File(libDir).getAbsolutePath();
        // For a relative ".\\" path, rootIndex marks where ".\\" begins in the absolute path. For
        // example, ".\\lib" run from C:\\app resolves to C:\\app\\.\\lib, so entries are cut back
        // to .\\lib\\x.jar.
        if (libDir.startsWith(".\\"))
        {
            rootIndex = this.libDir.lastIndexOf(".\\");
        }
    }

    /**
     * Files directly in the library directory come first and are not scanned recursively. Then
     * each listed name that is an existing directory is scanned with all its nested folders, and
     * names that are not directories are skipped.
     */
    public String getClassPath()
    {

        StringBuffer sb = new StringBuffer();
        File dir = new File(libDir);
        sb.append(getCPInSubfolder(dir, false));
        for (int i = 0; i < subFolders.size(); i++)
        {
            String sub = (String) subFolders.get(i);
            File subFile = new File(dir, sub);
            if (subFile.isDirectory())
                sb.append(getCPInSubfolder(subFile, true));
        }
        return sb.toString();
    }

    /**
     * Returns every file beneath dir as a path followed by ";". Paths stay absolute when rootIndex
     * is 0; otherwise each is cut to start at its ".\\" part. Order follows listFiles.
     */
    private String getCPInSubfolder(File dir, boolean isRecusive)
    {
        StringBuffer sb = new StringBuffer();
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++)
        {
            File file = files[i];
            if (file.isFile())
            {
                if (rootIndex == 0)
                    sb.append(file.getAbsolutePath());
                else
                {
                    sb.append(file.getAbsolutePath().substring(rootIndex));
                }
                sb.append(";");
            }
            if (isRecusive && file.isDirectory())
                sb.append(getCPInSubfolder(file, true));
        }
        return sb.toString();
    }
    
    /**
     * args[0] is the library directory; the optional args[1] is passed to BEFEContext as the
     * server mode.
     */
    public static void main(String[] args)
    {
        if(args.length < 1)
        {
            System.err.println("Usage (at server side): ClassPathBuilder lib_dir BEFE_MODE");
            System.err.println("or Usage (at client side: ClassPathBuilder lib_dir");
            return;
        }
        List subDirs = new ArrayList();

        File libDir = new File(args[0]);
        // With no entry named "a" in the library's parent, every entry name of the library
        // directory is taken as a subfolder.
        if(!(new File(libDir.getParentFile(),"a").exists()))
        {
             File[] subs = libDir.listFiles() ;
                for ( int i = 0; i < subs.length; i ++ )
                {
                    File file = subs[i] ;
                    subDirs.add(file.getName());
                }
        }
        else
        {
        	try
        	{
        		if(args.length > 1)
        			BEFEContext.setServerMode(args[1]);

        		// A failure loading the server info is only printed, so the release info below
        		// still loads.
        		try
        		{
        			LiteServerInfoReader.loadConfiguration();
        		}catch(Exception e)
        		{
        			e.printStackTrace();
        		}

        		com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader.loadConfiguration();
        		List emsids = com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader.getAllEMSNames();
        		List tools  = com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader.getGlobalInstalledTools();

        		// Tools are appended to the EMS list itself, which becomes the subfolder list. If
        		// any step above throws first, subDirs stays empty and only the library's
        		// top-level files are listed.
        		emsids.addAll(tools);

        		subDirs = emsids;
        	}catch(Exception e)
        	{
        		e.printStackTrace();
        	}

        }
        try
		{
       
          ClassPathBuilder builder = new ClassPathBuilder(subDirs, args[0]);

          // .\\classes always leads the printed classpath, ahead of the built entries.
          System.out.println("set CLASSPATH=.\\classes;" + builder.getClassPath() + "");         
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }
}
