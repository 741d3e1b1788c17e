package com.fenterix.broadband.cft.provider.hznode.got6000;

import com.fenterix.broadband.cft.board.BoardFindService;
import com.fenterix.broadband.cft.board.IBoard;
import com.fenterix.broadband.cft.board.IBoardFinder;
import com.fenterix.broadband.cft.context.Context;
import com.fenterix.broadband.cft.loader.EraseContext;
import com.fenterix.broadband.cft.loader.IEraser;
import com.fenterix.broadband.cft.loader.ILoadHandler;
import com.fenterix.broadband.cft.loader.INodeLoader;
import com.fenterix.broadband.cft.loader.LoadContext;
import com.fenterix.broadband.cft.mounter.IMounter;
import com.fenterix.broadband.cft.mounter.MountException;
import com.fenterix.broadband.cft.provider.dirparser.DirParseException;
import com.fenterix.broadband.cft.provider.dirparser.DirParserFactory;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.impl.NodeFile;
import com.fenterix.broadband.cft.unit.impl.NodeFileUnit;
import com.fenterix.broadband.cft.unit.impl.NodeLoadPara;
import com.fenterix.broadband.tftp.protocol.DefaultTFTPClient;
import com.fenterix.broadband.tftp.protocol.ITFTPProgressNotify;

import java.io.File;
import java.io.IOException;

import org.apache.commons.net.tftp.TFTP;

/**
 * The config file transfer plug-in of a GOT6000 (nodes.xml names it for each role): the node has
 * one board, its flash, served by the node's TFTP server (port: system property
 * nfms.ne.tftp.port, as for the NE file management, default 69), whose files the listing dir.txt
 * gives in HZ dir format. Files move by TFTP, in binary mode, with the paths of the node taken
 * from its TFTP root (without the leading "/"); erasing sends the file empty. Results are the
 * TFTP client's (0 for success).
 */
public class GOT6000Provider implements IBoardFinder, IMounter, INodeLoader, ILoadHandler, IEraser
{
    /**
     * Shared by all client-only transfers of this instance; each reports to the notify injected
     * last.
     */
    private ITFTPProgressNotify notify;

    public IBoard[] find(Context context)
    {
        // Integer.getInteger gives 69 when the property is unset or not a number.
        return new IBoard[] { new GOT6000Board(Integer.getInteger("nfms.ne.tftp.port", 69).intValue(),
                "flash", "/dir.txt", "/") };
    }

    /**
     * Hangs a folder unit per board under the node's unit, holding the files of its listing, in
     * place of the one an earlier mount of the same unit hung there.
     */
    public void mount(Context context, IMutableUnit root) throws MountException
    {
        // Boards are mounted in turn; a failure on one throws, leaving the boards before it
        // replaced and those after it as they were.
        IBoard[] boards = BoardFindService.findBoards(context);
        for (int i = 0; i < boards.length; i++)
        {
            File dir = null;
            try
            {
                // The listing is fetched into a temporary file, deleted in the finally block
                // whether or not the mount succeeds.
                dir = File.createTempFile("cft", ".dir");
                // No progress is reported while fetching the listing.
                int result = get(context.getNode().getIpAddress(), boards[i].getDirFile(), dir.getPath(),
                        boards[i].getTFTPPort(), null);
                if (result != 0)
                {
                    throw new MountException("Cannot read " + boards[i].getDirFile() + ": error " + result);
                }
                // The board unit keeps the base path and port so later transfers of its files know
                // where to go.
                NodeFileUnit board = new NodeFileUnit(new NodeFile(boards[i].getDisplayName()),
                        new NodeLoadPara(boards[i].getBasePath(), boards[i].getTFTPPort()));
                // Parsed into the new unit before root is touched, so a listing that fails to
                // parse leaves the old tree in place.
                DirParserFactory.createHZDirParser().parseDir(dir.getPath(), board);
                // The earlier board folder of the same name is removed first, so mounting again
                // replaces it instead of adding a second one; NodeFilePane.showMounted then
                // repoints its items to the new units.
                if (root.getChild(boards[i].getDisplayName()) != null)
                {
                    root.removeChild(root.getChild(boards[i].getDisplayName()));
                }
                root.addChild(board);
                // The parent link is set here as well; walks up from a file to its node follow it.
                board.setParent(root);
            }
            catch (IOException e)
            {
                // Also covers a temporary file that cannot be created.
                throw new MountException(e.toString());
            }
            catch (DirParseException e)
            {
                throw new MountException(e.toString());
            }
            finally
            {
                if (dir != null)
                {
                    dir.delete();
                }
            }
        }
    }

    public void injectProcessCallBack(ITFTPProgressNotify notify)
    {
        this.notify = notify;
    }

    public int download(LoadContext context)
    {
        // To the node: put, with the destination as the node's path and the source as the local
        // file.
        return put(context.getIpAddress(), context.getDestPath(), context.getSrcPath(), context.getPort(), notify);
    }

    public int upload(LoadContext context)
    {
        return get(context.getIpAddress(), context.getSrcPath(), context.getDestPath(), context.getPort(), notify);
    }

    public int upload2Proxy(LoadContext context)
    {
        // Server-only mode reports to the context's notify, not to the injected one.
        return get(context.getIpAddress(), context.getSrcPath(), context.getDestPath(), context.getPort(),
                context.getNotify());
    }

    public int downloadFromProxy(LoadContext context)
    {
        return put(context.getIpAddress(), context.getDestPath(), context.getSrcPath(), context.getPort(),
                context.getNotify());
    }

    public int erase(EraseContext context)
    {
        return new DefaultTFTPClient().deleteFile(context.getNode().getIpAddress(), TFTP.BINARY_MODE,
                nodePath(context.getPath()), context.getPort());
    }

    private static int get(String host, String nodeFile, String localFile, int port, ITFTPProgressNotify notify)
    {
        DefaultTFTPClient client = new DefaultTFTPClient();
        client.setProgressNotify(notify);
        return client.getFile(host, TFTP.BINARY_MODE, nodePath(nodeFile), localFile, port);
    }

    private static int put(String host, String nodeFile, String localFile, int port, ITFTPProgressNotify notify)
    {
        DefaultTFTPClient client = new DefaultTFTPClient();
        client.setProgressNotify(notify);
        return client.putFile(host, TFTP.BINARY_MODE, nodePath(nodeFile), localFile, port);
    }

    private static String nodePath(String path)
    {
        // Node paths are relative to the TFTP root: "/dir.txt" becomes "dir.txt". Only one slash
        // is removed, so "//a" becomes "/a".
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
