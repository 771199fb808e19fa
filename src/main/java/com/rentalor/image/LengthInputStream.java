/*
 * Wraps a stream with the byte count the server announced, -1 when unknown, so saveAsImageFile can
 * report progress and check the finished file.
 */
package com.rentalor.image;

import java.io.IOException;
import java.io.InputStream;

class LengthInputStream extends InputStream {

	private InputStream stream;
	private int length;
	
	public LengthInputStream(InputStream stream, int length) {
		this.stream = stream;
		this.length = length;
	}
	
	public int getLength() {
		return length;
	}
	
	@Override
	public int read() throws IOException {
		return stream.read();
	}

	@Override
	public void close() throws IOException {
		stream.close();
	}

}
