/*
 * Mails alarm notifications on one daemon worker thread. getInstance() creates and starts the
 * single instance, add() queues a rule/alarm pair and wakes the worker, and run() sends one mail
 * per job in the order added. The SMTP settings are read from FMUtil for each mail, so a change
 * there applies from the next mail on.
 */
package com.fenterix.ems.fm.util;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails the alarms handed over to the addresses of the notification rule (property "toAddress", with
 * its "subject"), through the SMTP server and sender of the fault management settings
 * (SMTP_SERVER, SMTP_PORT, MAIL_FROM).
 */
public class SendMailThread extends Thread {

    static String sLogFile = "logs/SendMailThread.txt";
    private static SendMailThread instance = null;
    /**
     * First-in-first-out jobs, each an Object[] of {rule properties, alarm}; its monitor guards it
     * and carries the wait/notify.
     */
    private Vector queue = new Vector();

    private SendMailThread() {
        super("FM_SendMailThread");
        setDaemon(true);
    }

    public static synchronized SendMailThread getInstance() {
        if (instance == null) {
            instance = new SendMailThread();
            // Started here once only, because getInstance() is synchronized and the instance is
            // kept.
            instance.start();
        }
        return instance;
    }

    public void add(Properties ruleProp, Alarm alarm) {
        synchronized (queue) {
            queue.addElement(new Object[] { ruleProp, alarm });
            queue.notifyAll();
        }
    }

    public void run() {
        while (true) {
            Object[] job;
            synchronized (queue) {
                while (queue.isEmpty()) {
                    try {
                        // An interrupt while waiting ends the worker for good.
                        queue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // The lock is released before sending, so add() never waits on the SMTP server.
                job = (Object[]) queue.remove(0);
            }
            Properties rule = (Properties) job[0];
            Alarm alarm = (Alarm) job[1];
            String to = rule.getProperty("toAddress");
            // A rule without an address drops the job without a log entry.
            if (to == null || to.trim().equals("")) {
                continue;
            }
            try {
                Properties mailProps = new Properties();
                mailProps.setProperty("mail.smtp.host", String.valueOf(FMUtil.getParameter("SMTP_SERVER")));
                // Port 25 is used when SMTP_PORT is not set.
                mailProps.setProperty("mail.smtp.port", FMUtil.getParameter("SMTP_PORT") == null ? "25"
                        : FMUtil.getParameter("SMTP_PORT"));
                MimeMessage msg = new MimeMessage(Session.getInstance(mailProps));
                msg.setFrom(new InternetAddress(String.valueOf(FMUtil.getParameter("MAIL_FROM"))));
                // InternetAddress.parse accepts a comma-separated list, so one rule can reach
                // several addresses; a parse error is caught and logged below.
                msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
                // The rule's subject wins; without one, alarm id 42 gives "Alarm 42".
                msg.setSubject(rule.getProperty("subject", "Alarm " + alarm.getAlarmId()));
                msg.setText(FMUtil.getSeverityName(alarm.getSeverity()) + " " + alarm.getSource() + " "
                        + FMUtil.getTimeStr(alarm.getCreateTime()) + "\n" + alarm.getMessage());
                Transport.send(msg);
            } catch (Exception e) {
                // A failed mail is logged and dropped with no retry, and the loop goes on to the
                // next job.
                NmsLog.error(sLogFile, "mail to " + to + ": " + NMSUtil.getExceptionString(e));
            }
        }
    }
}
