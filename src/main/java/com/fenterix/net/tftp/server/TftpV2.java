/*
 * Shared TFTP constants: opcodes, default port 69, the largest packet size of 516 (4-byte header
 * plus 512 data bytes), and error codes.
 */
package com.fenterix.net.tftp.server;

public interface TftpV2
{

	short READ = 1;
	short WRITE = 2;
	short DATA = 3;
	short ACK = 4;
	short ERROR = 5;

	short PORT = 69;
	int MAX_LENGTH = 516;

	short NOT_DEFINED = 0;
	short FILE_NOT_FOUND = 1;
	short ACCESS_VIOLATION = 2;
	short DISK_FULL = 3;
	short ALLOCATION_EXCEEDED = 3;
	short ILLEGAL_TFTP_OPERATION = 4;
	short UNKNOWN_TRANSFER_ID = 5;
	short FILE_ALREADY_EXISTS = 6;
	short NO_SUCH_USER = 7;


}
