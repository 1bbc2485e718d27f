/*
 * Collects written bytes in memory and sends them to the device only on flush, as one
 * DeviceIo.write call using the session's handle.
 */
package device.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import device.transport.DeviceIo;
import device.token.core.lib.session.DeviceSession;

public class DeviceOutputStream extends OutputStream {
    private ByteArrayOutputStream buffer;
    private DeviceSession session;
    private DeviceIo device;

    public DeviceOutputStream(DeviceSession session, DeviceIo device) {
        this.buffer = new ByteArrayOutputStream();
        this.session = session;
        this.device = device;
    }

    public void close() throws IOException {
        // Does not flush, so bytes written since the last flush are dropped unless flush is called
        // first.
        this.buffer.reset();
        this.buffer.close();
    }

    public void flush() throws IOException {
        byte[] pending = this.buffer.toByteArray();
        // The buffer is emptied before the device write, so after a nonzero result and IOException
        // those bytes are not kept for a retry.
        this.buffer.reset();
        if (this.device.write(this.session.getHandle(), pending, pending.length) != 0) {
            throw new IOException();
        }
    }

    public void write(int value) throws IOException {
        this.buffer.write(value);
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        this.buffer.write(data, offset, length);
    }

    public void write(byte[] data) throws IOException {
        this.buffer.write(data);
    }
}
