/*
 * Stand-in for a TACACS+ server (none is packaged for this machine), written from what TacacsPlusClient sends:
 * a TCP server on loopback that speaks TACACS+ authentication (RFC 8907) with the shared secret it is given, bodies
 * obfuscated with the MD5 pad of session id, secret, version and sequence number. An Authentication START for
 * ASCII login is answered GETPASS, and the CONTINUE that carries the password PASS or FAIL against the accounts it is
 * given; a PAP START carries the password and is answered PASS or FAIL at once. Other packet types (authorization,
 * accounting) are answered with an authentication ERROR and the connection closed.
 */
package stubs.tacacsplus;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TacacsPlusStandIn {

	private static final byte AUTHEN = 0x01;
	private static final byte STATUS_PASS = 0x01;
	private static final byte STATUS_FAIL = 0x02;
	private static final byte STATUS_GETPASS = 0x05;
	private static final byte STATUS_ERROR = 0x07;
	private static final byte TYPE_PAP = 0x02;

	private final String secret;
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	private ServerSocket server;

	public TacacsPlusStandIn(String secret, Map<String, String> accounts) {
		this.secret = secret;
		this.accounts.putAll(accounts);
	}

	/** Starts on the given loopback port (0: any free one); returns the port. */
	public int start(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					new Thread(() -> serve(socket), "tacacs+ stand-in session").start();
				} catch (IOException e) {
					return;
				}
			}
		}, "tacacs+ stand-in");
		acceptor.setDaemon(true);
		acceptor.start();
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			String user = null;
			while (true) {
				byte[] header = new byte[12];
				in.readFully(header);
				byte[] body = new byte[((header[8] & 0xff) << 24) | ((header[9] & 0xff) << 16) | ((header[10] & 0xff) << 8) | (header[11] & 0xff)];
				in.readFully(body);
				boolean encrypted = (header[3] & 0x01) == 0;
				if (encrypted) {
					body = pad(header, header[2], body);
				}
				if (header[1] != AUTHEN) {
					reply(out, header, STATUS_ERROR, encrypted);
					return;
				}
				if (header[2] == 1) { // START: action, priv, type, service, user/port/addr/data lengths, fields
					int userLen = body[4] & 0xff, portLen = body[5] & 0xff, addrLen = body[6] & 0xff, dataLen = body[7] & 0xff;
					user = new String(body, 8, userLen, StandardCharsets.UTF_8);
					if (body[2] == TYPE_PAP) {
						String password = new String(body, 8 + userLen + portLen + addrLen, dataLen, StandardCharsets.UTF_8);
						reply(out, header, check(user, password), encrypted);
						return;
					}
					reply(out, header, STATUS_GETPASS, encrypted);
				} else { // CONTINUE: user_msg length, data length, flags, user_msg (the password)
					int msgLen = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
					String password = new String(body, 5, msgLen, StandardCharsets.UTF_8);
					reply(out, header, check(user, password), encrypted);
					return;
				}
			}
		} catch (Exception e) {
			// the client closed the connection
		}
	}

	private byte check(String user, String password) {
		return user != null && password.equals(accounts.get(user)) ? STATUS_PASS : STATUS_FAIL;
	}

	/** Authentication REPLY: status, flags, server_msg length, data length (no message, no data). */
	private void reply(OutputStream out, byte[] request, byte status, boolean encrypted) throws Exception {
		byte seq = (byte) (request[2] + 1);
		byte[] body = { status, 0, 0, 0, 0, 0 };
		if (encrypted) {
			body = pad(request, seq, body);
		}
		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		packet.write(request[0]);
		packet.write(AUTHEN);
		packet.write(seq);
		packet.write(request[3]);
		packet.write(request, 4, 4);
		packet.write(new byte[] { 0, 0, 0, (byte) body.length });
		packet.write(body);
		out.write(packet.toByteArray());
		out.flush();
	}

	/** XOR with the MD5 pad: MD5(session id, secret, version, seq [, previous hash]) repeated. */
	private byte[] pad(byte[] header, byte seq, byte[] body) throws NoSuchAlgorithmException, IOException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		ByteArrayOutputStream pad = new ByteArrayOutputStream();
		byte[] last = null;
		while (pad.size() < body.length) {
			ByteArrayOutputStream input = new ByteArrayOutputStream();
			input.write(header, 4, 4);
			input.write(secret.getBytes(StandardCharsets.UTF_8));
			input.write(header[0]);
			input.write(seq);
			if (last != null) {
				input.write(last);
			}
			last = md5.digest(input.toByteArray());
			pad.write(last);
		}
		byte[] p = pad.toByteArray();
		byte[] result = new byte[body.length];
		for (int i = 0; i < body.length; i++) {
			result[i] = (byte) (body[i] ^ p[i]);
		}
		return result;
	}
}
