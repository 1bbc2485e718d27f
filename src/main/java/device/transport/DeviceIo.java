/*
 * Declares the low-level device transport: calls take an int handle, return an int, and pass
 * lengths back through one-element arrays.
 */
package device.transport;

public interface DeviceIo {
    int check_env(byte[] env);

    int connect(int handle);

    int deviceio(int handle, byte[] command, int commandLength, byte[] response, int[] responseLength);

    int disconnect(int handle);

    int find(int[] found);

    int get_tf_path(byte[] path, int[] pathLength);

    int init(byte[] config);

    int read(int handle, byte[] buffer, int[] length);

    int write(int handle, byte[] data, int length);
}
