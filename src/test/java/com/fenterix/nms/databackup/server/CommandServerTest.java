/*
 * Tests CommandServer by running it on the accepted end of a loopback socket pair, driving the
 * client end with object streams and then joining the server thread. One test sends the "delete"
 * command with a BackupInfo for a directory that does not exist and expects null in reply. The
 * other test sends an object of a class the client never sends. A constructor counter then shows
 * that the server did not deserialize it. Flag.isConsole is a static switch that is set for the
 * delete test and restored afterwards.
 */
package com.fenterix.nms.databackup.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterix.nms.databackup.common.Flag;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The data backup server's connection: it reads the backup client's commands and BackupInfo
 * records, and no object of another class.
 */
public class CommandServerTest
{
    /** Counts the objects of Unlisted made, deserialized ones included. */
    static class Counted
    {
        /**
         * Incremented on the server thread and read on the test thread, so volatile makes the
         * server's update visible to the test.
         */
        static volatile int made;

        Counted()
        {
            made++;
        }
    }

    /**
     * Counted is not Serializable, so Java deserialization runs Counted() for every Unlisted it
     * reads, and this raises made.
     */
    static class Unlisted extends Counted implements Serializable
    {
        private static final long serialVersionUID = 1L;
    }

    /** Runs one connection of the server against the given client steps and waits for its end. */
    private static void converse(Step step) throws Exception
    {
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Connecting before accept works because the backlog of 1 holds the pending connection
            // until accept takes it.
            Socket client = new Socket("127.0.0.1", ss.getLocalPort());
            Thread server = new Thread(new CommandServer(ss.accept()));
            server.start();
            try {
                // ObjectOutputStream writes its stream header when it is made, and the flush sends
                // it at once. Otherwise the server's ObjectInputStream constructor, which blocks
                // reading that header, could wait forever.
                ObjectOutputStream oos = new ObjectOutputStream(client.getOutputStream());
                oos.flush();
                step.run(oos, new ObjectInputStream(client.getInputStream()));
            } finally {
                // Closing the client ends the server's reads, so the join can finish; the join
                // gives up after 60 seconds.
                client.close();
                server.join(60000);
            }
        }
    }

    private interface Step
    {
        void run(ObjectOutputStream oos, ObjectInputStream ois) throws Exception;
    }

    @Test
    public void theClientsDeleteOfABackupWithItsItemsIsAnswered() throws Exception
    {
        boolean console = Flag.isConsole;
        Flag.isConsole = true; // no user operation log here
        try {
            converse((oos, ois) -> {
                BackupItem item = new BackupItem();
                item.setName("fm");
                item.setTableNams(new ArrayList<String>(Arrays.asList("alarm")));
                item.setDependModules(new ArrayList<String>());
                List<BackupItem> items = new ArrayList<BackupItem>();
                items.add(item);
                BackupInfo bi = new BackupInfo();
                bi.setBackupItems(items);
                // The nanoTime suffix makes a directory name that does not exist.
                bi.setDirectory(new java.io.File("target", "no-such-backup-" + System.nanoTime()).getPath());
                oos.writeObject("delete");
                oos.reset();
                oos.writeObject(bi);
                oos.flush();
                // A null reply is what this delete request is answered with.
                assertNull(ois.readObject());
            });
        } finally {
            Flag.isConsole = console;
        }
    }

    @Test
    public void anObjectOfAClassTheClientNeverSendsIsNotRead() throws Exception
    {
        Unlisted sent = new Unlisted();
        // Measured after sent is built, because building it already ran Counted() once.
        int before = Counted.made;
        converse((oos, ois) -> {
            oos.writeObject(sent);
            oos.flush();
            // The server may close the connection instead of answering, so an IOException here is
            // expected and ignored.
            try {
                ois.readObject();
            } catch (java.io.IOException closed) {
            }
        });
        // An unchanged count shows that no Unlisted object was created on the server side.
        assertEquals(before, Counted.made);
    }
}
