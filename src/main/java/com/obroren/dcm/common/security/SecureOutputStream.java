/*
 * Wraps an output stream and writes name=value& ahead of the first bytes sent through any write
 * method, so a form body a=1 with key name k and value v goes out as k=v&a=1. The prefix is
 * written once per instance, and not at all if nothing is written.
 */
package com.obroren.dcm.common.security;

import java.io.IOException;
import java.io.OutputStream;

public class SecureOutputStream extends OutputStream
{
    private OutputStream m_outputStream = null;
    private String m_keyName = "";
    private String m_keyValue = "";
    private boolean bFirstWrite = true;

    public SecureOutputStream(OutputStream os, String keyName, String keyValue)
    {
        m_outputStream = os;
        m_keyName = keyName;
        m_keyValue = keyValue;
    }

    public void write(int b) throws IOException {
        writeAuthInfo();
        m_outputStream.write(b);
    }

    public void write(byte[] b) throws IOException {
        writeAuthInfo();
        m_outputStream.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        writeAuthInfo();
        m_outputStream.write(b, off, len);
    }

    protected void writeAuthInfo() throws IOException {
        if(bFirstWrite) {
            //write key information out
            String encodedstr = m_keyName + "=" + m_keyValue + "&";
            m_outputStream.write(encodedstr.getBytes());
            bFirstWrite = false;
        }
    }

    public void flush() throws IOException {
        m_outputStream.flush();
    }

    public void close()throws IOException {
        m_outputStream.close();
    }


}
