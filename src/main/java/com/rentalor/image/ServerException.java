/*
 * Checked exception for non-200 HTTP replies, keeping the status code as text.
 */
package com.rentalor.image;

public class ServerException extends Exception {

	private String code;
	
	public ServerException(String message, String code) {
		super(message);
		this.code = code;
	}
	
}
