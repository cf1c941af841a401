package com.obroren.dcm.http;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Writes the Base64 encoding of what is written to it. flush() emits the whole encoding of the
 * bytes written since the last flush, with '=' padding and no line breaks.
 */
public class Base64OutputStream extends FilterOutputStream {

	/**
	 * Everything written is held in memory until flush; nothing reaches out before then.
	 */
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public Base64OutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public void write(int b) throws IOException {
		pending.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		pending.write(b, off, len);
	}

	/**
	 * FilterOutputStream.close calls flush, so pending bytes are still encoded on close.
	 */
	@Override
	public void flush() throws IOException {
		// Each flush is padded on its own: 3 bytes flushed one at a time give 12 characters, not
		// the 4 that a single flush gives.
		if (pending.size() > 0) {
			out.write(Base64.getEncoder().encode(pending.toByteArray()));
			pending.reset();
		}
		out.flush();
	}

} // end
