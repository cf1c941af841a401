package com.obroren.dcm.connector.cal.handler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Files of the mock's AMP flow metrics: where they are written, and read back a page of lines at a time.
 */
public class FileHelpper {

	/**
	 * @return the folder (ending in a separator) that holds the AMP files of the switch: java.io.tmpdir/amp/IP/
	 */
	public String getAMPBaseDir(String ip) {
		File dir = new File(new File(System.getProperty("java.io.tmpdir"), "amp"), ip);
		// The folder is created on every call, so callers can write into the returned path
		// directly.
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/**
	 * @param page the page to read, from 1
	 * @param pageSize lines per page (below 1: the whole file is one page)
	 * @return the page's lines as one string, and the next page's number (-1 when this page is the last)
	 */
	public Object[] getFileAsString(Path path, int page, int pageSize) throws IOException {
		List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
		if (pageSize < 1) {
			page = 1;
			pageSize = Math.max(lines.size(), 1);
		}
		int from = Math.min((page - 1) * pageSize, lines.size());
		int to = Math.min(from + pageSize, lines.size());
		StringBuilder data = new StringBuilder();
		for (String line : lines.subList(from, to)) {
			// Every line, including the last, ends with a newline.
			data.append(line).append('\n');
		}
		return new Object[] { data.toString(), to < lines.size() ? page + 1 : -1 };
	}

	public void deleteFile(Path path) throws IOException {
		Files.deleteIfExists(path);
	}
}
