/*
 * Adapts a device session to java.io.InputStream by fetching up to 2048 bytes from DeviceIo.read
 * on every read call, and keeping in memory whatever the caller does not take. Each read variant
 * first asks the device for more data using the session's handle and appends it to the buffer. It
 * then serves bytes from the front of the buffer and writes the unconsumed tail back. A nonzero
 * result from DeviceIo.read becomes an IOException. Mark is not supported, and reset just empties
 * the buffer.
 */
package device.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import device.transport.DeviceIo;
import device.token.core.lib.session.DeviceSession;

public class DeviceInputStream extends InputStream {
    /**
     * Holds bytes already fetched from the device but not yet returned; each read appends to it
     * and then rewrites it with the leftover tail.
     */
    private ByteArrayOutputStream buffer;
    private DeviceSession session;
    private DeviceIo device;

    public DeviceInputStream(DeviceSession session, DeviceIo device) {
        this.buffer = new ByteArrayOutputStream();
        this.session = session;
        this.device = device;
    }

    /**
     * Does nothing; markSupported reports false, so no position is ever recorded.
     */
    public void mark(int readLimit) {
    }

    public int available() throws IOException {
        // InputStream.available returns 0, so bytes already buffered are not reported.
        return super.available();
    }

    public void close() throws IOException {
        // Only the local buffer is cleared; the session and device are not touched.
        this.buffer.reset();
        this.buffer.close();
    }

    public int read() throws IOException {
        // The device is read before the buffer is checked, so every call makes a device round trip
        // even when enough bytes are already buffered.
        byte[] chunk = new byte[2048];
        int[] chunkLength = new int[1];
        if (this.device.read(this.session.getHandle(), chunk, chunkLength) != 0) {
            throw new IOException();
        } else {
            this.buffer.write(chunk, 0, chunkLength[0]);
            byte[] pending = this.buffer.toByteArray();
            // Returns -1 only when the device returned no bytes and nothing was left over from
            // earlier reads.
            if (pending.length == 0) {
                return -1;
            }
            // keep only the bytes after the one returned
            this.buffer.reset();
            this.buffer.write(pending, 1, pending.length - 1);
            return pending[0] & 0xFF;
        }
    }

    public synchronized void reset() throws IOException {
        // Discards buffered bytes that had not been returned yet.
        this.buffer.reset();
    }

    public long skip(long count) throws IOException {
        // InputStream.skip discards bytes by calling read(byte[], int, int), so skipping also
        // pulls data from the device.
        return super.skip(count);
    }

    public boolean markSupported() {
        return false;
    }

    public int read(byte[] target, int offset, int count) throws IOException {
        byte[] chunk = new byte[2048];
        int[] chunkLength = new int[1];
        if (this.device.read(this.session.getHandle(), chunk, chunkLength) != 0) {
            throw new IOException();
        } else {
            this.buffer.write(chunk, 0, chunkLength[0]);
            // A zero-length target returns 0, but the bytes just fetched stay buffered for the
            // next call.
            if (target.length <= 0) {
                return 0;
            } else {
                // count is capped at the space after offset. For example, count 100 with a 64-byte
                // target and offset 0 copies at most 64 bytes.
                if (target.length - offset < count) {
                    count = target.length - offset;
                }

                byte[] pending = this.buffer.toByteArray();
                // Example: with 10 bytes pending and count 4, 4 are copied and 6 stay buffered;
                // with count 12, all 10 are copied and 10 is returned.
                if (pending.length >= count) {
                    System.arraycopy(pending, 0, target, offset, count);
                    this.buffer.reset();
                    this.buffer.write(pending, count, pending.length - count);
                    return count;
                } else {
                    System.arraycopy(pending, 0, target, offset, pending.length);
                    this.buffer.reset();
                    return pending.length;
                }
            }
        }
    }

    /**
     * Behaves as read(target, 0, target.length). For example, a 16-byte target with 40 bytes
     * pending is filled and leaves 24 buffered.
     */
    public int read(byte[] target) throws IOException {
        byte[] chunk = new byte[2048];
        int[] chunkLength = new int[1];
        if (this.device.read(this.session.getHandle(), chunk, chunkLength) != 0) {
            throw new IOException();
        } else {
            this.buffer.write(chunk, 0, chunkLength[0]);
            int targetLength = target.length;
            if (targetLength <= 0) {
                return 0;
            } else {
                byte[] pending = this.buffer.toByteArray();
                if (pending.length >= target.length) {
                    System.arraycopy(pending, 0, target, 0, targetLength);
                    this.buffer.reset();
                    this.buffer.write(pending, targetLength, pending.length - targetLength);
                    return targetLength;
                } else {
                    System.arraycopy(pending, 0, target, 0, pending.length);
                    this.buffer.reset();
                    // This can be 0 when nothing was fetched and nothing was buffered, where
                    // read() would return -1.
                    return pending.length;
                }
            }
        }
    }
}
