/*
 * Turns an upgrade file path into its destination path. A path that names a known board keeps only
 * the part after the board name, prefixed with that board's root folder; any other path just has
 * its backslashes turned into slashes. The constructor runs parsing, then validation, and any
 * exception there sets status to "Error Path" instead of escaping.
 */
package com.fenterix.nfms.core.job.upgrade;

import java.io.File;

public class BoardFileBrowser {

	public static final String ICM3 = "ICM3";

	public static final String ICM1R = "ICM1R";

	public static final String[] BOARDS = { ICM3, ICM1R };

	String boardType = "";

	public static final String TFTPBOOT = "/tftpboot";

	public static final String FLASH = "/flash";

	String destion = "";

	String source = "";

	boolean isBoardFile = false;

	String status = "";

	public BoardFileBrowser( String _source, String _destion ) {
		try {
			source = _source;
			parser( _destion );
			validation();
		} catch ( Exception ex ) {
			status = "Error Path";
		}
	}

	/**
	 * Only board files have their source checked on disk; a missing source sets status to "Error
	 * Path", and success leaves status empty.
	 */
	protected void validation() {

		if ( !isBoardFile )
			return;
		File file = new File( source );
		if ( !file.exists() ) {
			status = "Error Path";
			return;
		}
	}

	protected void parser( String upgradeFile ) {
		isOnBoard( upgradeFile );
		if ( !isBoardFile ) {
			destion = upgradeFile.replace( '\\', '/' );

		} else {
			if ( boardType.equals( ICM1R ) ) {
				// The path up to and including the board name is dropped, and the rest, from the
				// separator after the name, is appended to the board's root folder.
				destion = FLASH + upgradeFile.substring( upgradeFile.indexOf( boardType ) + boardType.length() );
			} else if ( boardType.equals( ICM3 ) ) {
				// Example: "img/ICM3/boot/a.bin" gives "/tftpboot/boot/a.bin".
				destion = TFTPBOOT + upgradeFile.substring( upgradeFile.indexOf( boardType ) + boardType.length() );
			} else {
				destion = upgradeFile.replace( '\\', '/' );
			}

		}

	}

	/**
	 * Board names are tried in BOARDS order and the first substring match wins; the flag is only
	 * ever set here, never cleared.
	 */
	protected void isOnBoard( String upgradeFile ) {

		for ( int i = 0; i < BOARDS.length; i++ ) {
			if ( upgradeFile.indexOf( BOARDS[i] ) != -1 ) {
				isBoardFile = true;
				boardType = BOARDS[i];
				break;
			}
		}
	}

	/**
	 * Sixteen ports per shelf from base 9000, with 1-based ids; shelf 2, slot 3 gives 9000 + 16 +
	 * 2 = 9018.
	 */
	public int calculatePort( int shelfId, int slotId ) {
		return 9000 + ( shelfId - 1 ) * 16 + ( slotId - 1 );
	}

	public String getBoardType() {
		return boardType;
	}

	public void setBoardType( String boardType ) {
		this.boardType = boardType;
	}

	public boolean isBoardFile() {
		return isBoardFile;
	}

	public void setBoardFile( boolean isBoardFile ) {
		this.isBoardFile = isBoardFile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus( String status ) {
		this.status = status;
	}

	public String getDestion() {
		return destion;
	}

	public void setDestion( String destion ) {
		this.destion = destion;
	}

}
